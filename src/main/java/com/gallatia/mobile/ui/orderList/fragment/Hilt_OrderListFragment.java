/*
 * Equips a BaseFragment subclass with a Hilt fragment component and routes its context, layout
 * inflater and default ViewModel factory through that component. Attachment drives the sequence:
 * onAttach builds the context wrapper via initContextWrapper, then, on the first attach only,
 * obtains the component from the FragmentComponentManager, which componentManager creates lazily
 * under a lock. getContext and onGetLayoutInflater return contexts wrapped around this fragment.
 * Once set, the wrapper, the context flag and the injected flag stay for the life of the instance.
 */
package com.gallatia.mobile.ui.orderList.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.gallatia.mobile.ui.base.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_OrderListFragment extends BaseFragment implements GeneratedComponentManagerHolder {
    // Context wrapper returned by getContext().
    public ContextWrapper contextWrapper;
    // Lazily initialized component manager.
    public volatile FragmentComponentManager componentManager;

    // Lock for ensuring thread safety in the componentManager getter.
    public final Object componentManagerLock = new Object();

    // Whether getContext() returns the wrapper even when the fragment itself has no context.
    public boolean getContextFixEnabled;

    // Ensures the injection step runs only once.
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // The check holds when nothing is wrapped yet or when findActivity on the existing wrapper
        // returns exactly this activity object; attaching the same instance to a different
        // activity throws instead of reusing the old wrapper.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,  "onAttach called multiple times with different Context! Hilt Fragments"
                + " should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            // The flag flips before the component lookup, so whichever onAttach overload runs
            // later for this instance skips the lookup.
            this.injected = true;
            // No members to inject; only the component type is checked.
            OrderListFragment_GeneratedInjector injector = (OrderListFragment_GeneratedInjector) generatedComponent();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // No members to inject; only the component type is checked.
            OrderListFragment_GeneratedInjector injector = (OrderListFragment_GeneratedInjector) generatedComponent();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // The clone keeps the inflater's settings but swaps in a context wrapped around this
        // fragment, so views inflated through it see the fragment component.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public final android.content.Context getContext() {
        // Example: before any attach, super.getContext() is null and the flag is still false, so
        // this returns null rather than building a wrapper with no base context.
        if (super.getContext() == null && !getContextFixEnabled) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // A volatile field plus a second null check inside the lock means at most one
        // FragmentComponentManager is created, even if two threads call this at once.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        // The manager is created on first use here if nothing has asked for it yet, so onAttach
        // and any later caller share the same component.
        return componentManager().generatedComponent();
    }

    public final void initContextWrapper() {
        // The guard makes the wrapper one per instance: the first call fixes both contextWrapper
        // and the flag, and later calls change neither.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.getContextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
