package com.gallatia.mobile.ui.order.fragment;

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

/**
 * Base of OrderFragment. Its overrides are final, so OrderFragment cannot skip the context
 * wrapping or the component setup.
 */
public abstract class Hilt_OrderFragment extends BaseFragment implements GeneratedComponentManagerHolder {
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
        // Passes on the first attach, when no wrapper exists yet, or when findActivity(wrapper) is the very
        // same activity object, since == compares references.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,  "onAttach called multiple times with different Context! Hilt Fragments"
                + " should not be retained.");
        // Must come after super.onAttach, so that super.getContext() already returns the host
        // context being wrapped.
        initContextWrapper();
        // Both onAttach overloads can run for one attach, and the flag keeps this step to a single
        // run.
        if (!this.injected) {
            this.injected = true;
            // No members to inject; only the component type is checked.
            OrderFragment_GeneratedInjector injector = (OrderFragment_GeneratedInjector) generatedComponent();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Unlike the Activity overload, this one does no same-context check before reusing an
        // existing wrapper.
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // No members to inject; only the component type is checked.
            OrderFragment_GeneratedInjector injector = (OrderFragment_GeneratedInjector) generatedComponent();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Each call builds a fresh wrapper around the inflater, while getContext() reuses one
        // cached wrapper.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public final android.content.Context getContext() {
        // The flag stays false until initContextWrapper first runs, so a fragment that was never
        // attached gets null here.
        if (super.getContext() == null && !getContextFixEnabled) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The volatile field lets this unlocked read see a fully built manager. The second check
        // inside the lock stops two threads from creating two managers.
        if (componentManager == null) {

            synchronized ((componentManagerLock)) {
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

    public final void initContextWrapper() {
        // Built only once. A later attach keeps the first wrapper and the first flag value.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            getContextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
