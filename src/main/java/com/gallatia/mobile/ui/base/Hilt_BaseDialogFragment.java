/*
 * Base dialog fragment that wires Hilt injection: either onAttach overload builds a ContextWrapper
 * around the host context through FragmentComponentManager, then injects once through the
 * BaseDialogFragment entry point of the lazily created fragment component. getContext() and the
 * layout inflater both expose the wrapped context instead of the raw one. View models come from
 * Hilt's fragment factory layered over the default factory.
 */
package com.gallatia.mobile.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_BaseDialogFragment extends DialogFragment implements GeneratedComponentManagerHolder {
    public volatile FragmentComponentManager componentManager2;
    public final Object lock = new Object();
    public boolean injected;
    public ContextWrapper fragmentContext;
    /**
     * Can only become true inside ensureFragmentContext, at the same moment fragmentContext is
     * set.
     */
    public boolean contextFixEnabled;

    public Hilt_BaseDialogFragment() {
        injected = false;
    }

    @Override
    public Context getContext() {
        // With no host context this returns null while contextFixEnabled is false; once it is true
        // the wrapper has already been built, so that earlier wrapper is returned even after
        // detach.
        if (super.getContext() == null && !contextFixEnabled) {
            return null;
        }
        ensureFragmentContext();
        return fragmentContext;
    }

    public final void ensureFragmentContext() {
        // The wrapper is built once per instance: the wrapper and the flag both come from the
        // first host context seen, and nothing here resets them.
        if (fragmentContext == null) {
            Context superContext = super.getContext();
            fragmentContext = FragmentComponentManager.createContextWrapper(superContext, this);
            contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(superContext);
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked under lock, so concurrent calls create one manager.
        if (componentManager2 == null) {
            synchronized (lock) {
                if (componentManager2 == null) {
                    componentManager2 = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager2;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

	public void inject() {
		if(!injected) {
			injected = true;
			((BaseDialogFragment_GeneratedInjector) generatedComponent()).injectBaseDialogFragment((BaseDialogFragment) this);
		}
	}
    
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = fragmentContext;
        // On a repeat attach the existing wrapper must resolve to the same activity; a different
        // activity fails checkState, because the wrapper and component from the first attach are
        // kept.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureFragmentContext();
        // Both overloads run ensureFragmentContext() and inject(); their guards make a second run
        // from either overload do nothing.
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureFragmentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned over a wrapper of the base inflater from
        // FragmentComponentManager, so views inflated for the dialog see the wrapped context.
        return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }
}
