/*
 * Attaches a Hilt fragment component to a BaseFragment subclass and makes its context, layout
 * inflater and default ViewModel factory go through it. The first onAttach, by either overload,
 * creates the context wrapper through initContextWrapper and looks up the component via
 * componentManager, which builds its FragmentComponentManager lazily under a lock; the component
 * is cast to TradedListFragment_GeneratedInjector. Later getContext calls return that same
 * wrapper. The Activity overload refuses to attach to an activity other than the one the wrapper
 * was built for.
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

public abstract class Hilt_TradedListFragment extends BaseFragment implements GeneratedComponentManagerHolder {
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
        // Hilt_TradedListFragment.this names the same object as this, because the class is
        // top-level; the qualified form changes nothing in this class.
        ContextWrapper wrapper = Hilt_TradedListFragment.this.contextWrapper;
        // Holds when no wrapper exists yet or when findActivity on the wrapper yields this same
        // activity object, compared by reference; otherwise checkState throws and attachment
        // stops.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,  "onAttach called multiple times with different Context! Hilt Fragments"
                + " should not be retained.");
        Hilt_TradedListFragment.this.initContextWrapper();
        if (!Hilt_TradedListFragment.this.injected) {
            // Setting the flag first means a second onAttach, whether from the other overload or a
            // re-attach, skips the component lookup.
            Hilt_TradedListFragment.this.injected = true;
            // No members to inject; only the component type is checked.
            TradedListFragment_GeneratedInjector injector =
                    (TradedListFragment_GeneratedInjector) Hilt_TradedListFragment.this.generatedComponent();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        Hilt_TradedListFragment.this.initContextWrapper();
        if (!Hilt_TradedListFragment.this.injected) {
            Hilt_TradedListFragment.this.injected = true;
            // No members to inject; only the component type is checked.
            TradedListFragment_GeneratedInjector injector =
                    (TradedListFragment_GeneratedInjector) Hilt_TradedListFragment.this.generatedComponent();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // The returned inflater's context wraps this fragment, so views inflated through it reach
        // the fragment component rather than the plain host context.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public final android.content.Context getContext() {
        // null comes back only while the host context is null and the flag is false; for example,
        // a fragment not yet attached, with no wrapper built, gets null.
        if (super.getContext() == null && !Hilt_TradedListFragment.this.getContextFixEnabled) {
            return null;
        }
        Hilt_TradedListFragment.this.initContextWrapper();
        return Hilt_TradedListFragment.this.contextWrapper;
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The unlocked null check keeps later calls cheap; the locked recheck keeps a thread that
        // waited on the lock from replacing a manager another thread just created.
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
        // Goes through componentManager() rather than the field, so the manager exists even if
        // this is the first request.
        return componentManager().generatedComponent();
    }

    public final void initContextWrapper() {
        // Only the first call does any work; after that contextWrapper is non-null, so the wrapper
        // and the flag keep whatever values that call produced.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.getContextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass's default factory is passed in, so the returned factory builds on it
        // rather than discarding it.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
