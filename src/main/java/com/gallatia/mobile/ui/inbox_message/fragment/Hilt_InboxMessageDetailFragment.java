/*
 * Connects a fragment to Hilt. It lazily builds one FragmentComponentManager, resolves the
 * generated component on first attach, and wraps both the host context and the layout inflater in
 * a wrapper tied to this fragment. It also routes default view-model creation through Hilt's
 * fragment factory. The wrapper is built by whichever of onAttach or getContext runs first, and is
 * reused from then on.
 */
package com.gallatia.mobile.ui.inbox_message.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.gallatia.mobile.ui.base.BaseFragment;

import java.util.Objects;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_InboxMessageDetailFragment extends BaseFragment implements GeneratedComponentManagerHolder {

    public ContextWrapper contextWrapper;
    public boolean contextFixApplied;
    /**
     * Volatile so that the unlocked null check in componentManager() never sees a half-built
     * manager published by another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Re-attaching is allowed only to the activity the existing wrapper already resolves to,
        // because initContext never rebuilds the wrapper for a new host.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        // The flag keeps the component lookup to one run, however many times either onAttach
        // overload fires.
        if (!injected) {
            injected = true;
            // The injector declares no members, so only the component is resolved.
            Objects.requireNonNull((InboxMessageDetailFragment_GeneratedInjector) generatedComponent());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        if (!injected) {
            injected = true;
            // The injector declares no members, so only the component is resolved.
            Objects.requireNonNull((InboxMessageDetailFragment_GeneratedInjector) generatedComponent());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the outer test skips the lock once the field is set, and the
        // inner test stops two threads that both saw null from building two managers.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Stores the FragmentGetContextFix flag read from the host context, which getContext
            // consults after the host context is gone.
            contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no host context and the flag false, this returns null like a plain fragment; with
        // the flag true, it keeps returning the cached wrapper.
        if (super.getContext() == null && !contextFixApplied) {
            return null;
        }
        initContext();
        return contextWrapper;
    }
}
