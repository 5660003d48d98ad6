/*
 * Hilt base class for StatementFragment. On attach it wraps the host context in a fragment-bound
 * ContextWrapper and checks that the fragment is not being attached to a different activity, then
 * runs the injection step once. The lazily created FragmentComponentManager supplies the component
 * used for injection and, through Hilt's default factories, the ViewModel factory. getContext and
 * onGetLayoutInflater hand out the wrapped context instead of the raw host context.
 */
package com.gallatia.mobile.ui.statement;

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

public abstract class Hilt_StatementFragment extends BaseFragment implements GeneratedComponentManagerHolder {
    /**
     * Created by the first ensureContextWrapper call and kept afterwards; onAttach(Activity)
     * compares its activity with the new one.
     */
    public ContextWrapper fragmentContext;
    /**
     * Holds the get-context flag read when the wrapper was built. When it is true, getContext
     * keeps returning the wrapper even after super.getContext() turns null.
     */
    public boolean contextFixed;
    /**
     * This is a dagger.hilt.android.internal.managers.FragmentComponentManager
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean z = true;
        // Passes on the first attach, because no wrapper exists yet, or when the wrapper's
        // activity is the same instance. A reattach to a new activity after the wrapper was built
        // fails, and checkState throws.
        if (!(this.fragmentContext == null || FragmentComponentManager.findActivity(this.fragmentContext) == activity)) {
            z = false;
        }
        Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The wrapper is created only after the check, so the first attach records the activity
        // that later attaches are compared against.
        ensureContextWrapper();
        // The flag stops a second injection when both onAttach overloads run for one attach.
        if (!this.injected) {
            this.injected = true;
            // The injector declares no members for this fragment; only the casts remain.
            StatementFragment_GeneratedInjector injector = (StatementFragment_GeneratedInjector) generatedComponent();
            StatementFragment fragment = (StatementFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // In AndroidX, super.onAttach(context) can call onAttach(Activity) itself. That call then
        // does the check and sets injected first, which leaves both steps below as no-ops.
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            StatementFragment_GeneratedInjector injector = (StatementFragment_GeneratedInjector) generatedComponent();
            StatementFragment fragment = (StatementFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater around a Hilt wrapper of its own context, so views inflated for this
        // fragment see the fragment-bound context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking on componentLock: the volatile field lets later calls skip the
        // lock, and the inner check keeps the manager to one instance.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory is built around the superclass default factory, which it
        // receives as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Only the first call does any work. Later calls keep the first wrapper and flag, even if
     * super.getContext() has changed since.
     */
    public final void ensureContextWrapper() {
        if (this.fragmentContext == null) {
            this.fragmentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no host context and the flag false, this returns null like a plain fragment. With
        // the flag true, it returns the wrapper that was built earlier.
        if (super.getContext() == null && !this.contextFixed) {
            return null;
        }
        ensureContextWrapper();
        return this.fragmentContext;
    }
}
