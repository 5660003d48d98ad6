/*
 * Gives SettingsFragment, a preference fragment, its Hilt wiring. A double-checked, lazily created
 * FragmentComponentManager supplies the generated component, and the fragment is injected through
 * its entry point on the first onAttach. Before that, injectIfNeeded caches a Hilt wrapper around
 * the host context, which getContext later returns. Inflated views get a wrapped context, and
 * ViewModels come from Hilt's fragment factory layered over the superclass default.
 */
package com.gallatia.mobile.ui.setting.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceFragmentCompat;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

/** Generated Hilt base class -- do not modify! */
public abstract class Hilt_SettingsFragment extends PreferenceFragmentCompat implements GeneratedComponentManagerHolder
{
    public ContextWrapper contextWrapper;
    public boolean injected = false;
    /**
     * Volatile, so the unlocked null check never sees a partly constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();
    public boolean needsContextFix;

    @Override public final FragmentComponentManager componentManager()  {
        if (componentManager == null) {
            synchronized (lock) {
                // Another thread may have won the race between the outer check and the lock, so
                // the null check is repeated here.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A null wrapper means this is the first attach; otherwise the earlier wrapper must belong
        // to the activity now being attached.
        Preconditions.checkState(contextWrapper == null
                || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be "
                        + "retained.");
        injectIfNeeded();
        if (!injected) {
            // Set before injecting, so a second overload running for the same attach skips the
            // injection.
            injected = true;
            ((SettingsFragment_GeneratedInjector) generatedComponent()).inject((SettingsFragment) this);
        }
    }

    @Override public final void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
        if (!injected) {
            injected = true;
            ((SettingsFragment_GeneratedInjector) generatedComponent()).inject((SettingsFragment) this);
        }
    }

    @Override public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a Hilt context wrapper, so views it inflates resolve through
        // Hilt.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override public final Context getContext() {
        // With no host context, this returns null only while the injectIfNeeded flag is false;
        // when it is true, the old wrapper is returned.
        if (super.getContext() == null && !needsContextFix) {
            return null;
        }
        injectIfNeeded();
        return contextWrapper;
    }

    @Override public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    public final void injectIfNeeded() {
        // Runs once: the wrapper and flag are fixed on the first call, which the attach methods
        // make after the superclass has set the context.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
