/*
 * Connects PortfolioFragment to a fragment-scoped Hilt component. Attaching wraps the host
 * context, lazily builds one FragmentComponentManager, and on the first attach checks that the
 * generated component is the PortfolioFragment entry point. getContext and onGetLayoutInflater
 * return wrapped contexts so views inflated here reach the same component. ViewModels come from
 * Hilt's fragment factory. Every override is final, so subclasses keep this order: super.onAttach,
 * then initializeContext, then the one-time component check.
 */
package com.gallatia.mobile.ui.main.portfolio;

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

public abstract class Hilt_PortfolioFragment extends com.gallatia.mobile.ui.base.BaseFragment implements
        GeneratedComponentManagerHolder {
    /**
     * Volatile so the unlocked null tests in componentManager and generatedComponent never read a
     * half-built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public ContextWrapper contextWrapper;

    public boolean injected = false;

    /**
     * True when the getContext fix is disabled. In that case getContext keeps returning the cached
     * wrapper once the host context is null.
     */
    public boolean fragmentGetContextFix;

    public final Object componentManagerLock = new Object();

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper contextWrapper = this.contextWrapper;
        // Throws IllegalStateException if an existing wrapper belongs to a different activity,
        // since the wrapper and component would still be tied to the previous host.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        // Set before the cast so a repeat attach through either overload skips the check. A
        // ClassCastException here means the component does not implement the entry point.
        if (!injected) {
            injected = true;
            PortfolioFragment_GeneratedInjector injector = (PortfolioFragment_GeneratedInjector) generatedComponent();
            com.gallatia.mobile.ui.main.portfolio.PortfolioFragment fragment = (com.gallatia.mobile.ui.main.portfolio.PortfolioFragment) this;
            // The entry point has no members to inject; only the component is checked.
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        if (!injected) {
            injected = true;
            PortfolioFragment_GeneratedInjector injector = (PortfolioFragment_GeneratedInjector) generatedComponent();
            com.gallatia.mobile.ui.main.portfolio.PortfolioFragment fragment = (com.gallatia.mobile.ui.main.portfolio.PortfolioFragment) this;
            // The entry point has no members to inject; only the component is checked.
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with the wrapped context lets inflated views find this fragment's
        // component from their own context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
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
        // Repeats componentManager's lazy creation using the same lock and field, so whichever
        // method runs first builds the only manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory builds Hilt-annotated ViewModels and passes other classes to the
        // superclass's default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            fragmentGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Example: after detach, super.getContext() is null. With the flag false this returns
        // null; with it true it returns the wrapper from the first attach.
        if (super.getContext() == null && !fragmentGetContextFix) {
            return null;
        }
        initializeContext();
        return contextWrapper;
    }
}
