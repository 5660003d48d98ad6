package com.gallatia.mobile.ui.main.more;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_MoreFragment extends com.gallatia.mobile.ui.base.BaseFragment implements
        GeneratedComponentManagerHolder {
    /**
     * volatile so the unlocked null check in d() sees a manager fully built by another thread.
     */
    public volatile FragmentComponentManager componentManager;

    public ContextWrapper contextWrapper;

    public boolean injected = false;

    public boolean fragmentGetContextFix;

    public final Object componentManagerLock = new Object();

    @Override
    public final void I(Activity activity) {
        S = true;

        ContextWrapper contextWrapper = this.contextWrapper;
        // Fails when a wrapper already exists for a different activity, so one instance is never
        // reattached with a stale wrapper.
        Preconditions.a(contextWrapper == null || FragmentComponentManager.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        if (!injected) {
            // Set before injecting so the other attach path skips a second inject.
            injected = true;
            ((MoreFragment_GeneratedInjector) d()).inject(((MoreFragment) this));
        }
    }

    @Override
    public final void J(Context context) {
        super.J(context);
        initializeContext();
        if (!injected) {
            injected = true;
            ((MoreFragment_GeneratedInjector) d()).inject(((MoreFragment) this));
        }
    }

    @Override
    public final LayoutInflater Q(Bundle savedInstanceState) {
        LayoutInflater inflater = super.Q(savedInstanceState);
        // The cloned inflater carries the fragment wrapper, so views inflated from it can reach
        // the fragment's component.
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Object d() {
        // Double-checked locking builds the manager at most once, even under concurrent calls.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.d();
    }

    @Override
    public final ViewModelProvider.Factory g() {
        return DefaultViewModelFactories.a(this, super.g());
    }

    public final void initializeContext() {
        // Only the first call builds the wrapper and reads the flag; later changes to the base
        // context are not picked up.
        if (contextWrapper == null) {
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.u(), this);
            fragmentGetContextFix = FragmentGetContextFix.a(super.u());
        }
    }

    @Override
    public final Context u() {
        // Returns null only while the base context is null and the flag is unset. Otherwise the
        // wrapper is built if needed and returned.
        if (super.u() == null && !fragmentGetContextFix) {
            return null;
        }
        initializeContext();
        return contextWrapper;
    }
}
