package com.gallatia.mobile.ui.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_BaseDialogFragment extends DialogFragment implements GeneratedComponentManagerHolder {
    public volatile FragmentComponentManager componentManager2;
    public final Object lock = new Object();
    public boolean injected;
    public ViewComponentManager.FragmentContextWrapper fragmentContext;
    public boolean contextFixEnabled;

    public Hilt_BaseDialogFragment() {
        injected = false;
    }

    @Override
    public Context u() {
        // Returns null only when there is no base context and contextFixEnabled is false.
        // Otherwise it returns the cached wrapper, even after the base context is gone.
        if (super.u() == null && !contextFixEnabled) {
            return null;
        }
        ensureFragmentContext();
        return fragmentContext;
    }

    /**
     * Builds the wrapper only once. contextFixEnabled is read from the base context at that moment
     * and is never updated afterwards.
     */
    public final void ensureFragmentContext() {
        if (fragmentContext == null) {
            Context superContext = super.u();
            fragmentContext = new ViewComponentManager.FragmentContextWrapper(superContext, this);
            contextFixEnabled = FragmentGetContextFix.a(super.u());
        }
    }

    @Override
    public final Object d() {
        // Double-checked under lock, so concurrent d() calls create one manager.
        if (componentManager2 == null) {
            synchronized (lock) {
                if (componentManager2 == null) {
                    componentManager2 = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager2.d();
    }

	public void inject() {
		if(!injected) {
			injected = true;
			((BaseDialogFragment_GeneratedInjector) d()).injectBaseDialogFragment((BaseDialogFragment) this);
		}
	}
    
    @Override
    public final ViewModelProvider.Factory g() {
        return DefaultViewModelFactories.a(this, super.g());
    }

    @Override
    public void I(Activity activity) {
        S = true;
        ViewComponentManager.FragmentContextWrapper wrapper = fragmentContext;
        // A second attach must come from the same activity the wrapper already holds; a fragment
        // reused across activities fails here.
        Preconditions.a(wrapper == null || FragmentComponentManager.b(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureFragmentContext();
        // Both attach paths call inject(); the injected flag makes the second call a no-op.
        inject();
    }

    @Override
    public void J(Context context) {
        super.J(context);
        ensureFragmentContext();
        inject();
    }

    @Override
    public LayoutInflater Q(Bundle bundle) {
        LayoutInflater baseLayoutInflater = super.Q(bundle);
        // Views inflated with this inflater get a context tied to this fragment, so view-level
        // injection can find the fragment's component.
        return baseLayoutInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(baseLayoutInflater, this));
    }
}
