/*
 * Attaches SearchFragment to Hilt. A lazily built FragmentComponentManager owns the generated
 * component. On attach, injectIfNeeded wraps the host context once, a state check rejects a later
 * attach to a different activity, and a flag makes the entry-point lookup happen only once. After
 * that, getContext and the layout inflater hand out Hilt context wrappers, and Hilt's fragment
 * factory wraps the default ViewModel factory.
 */
package com.gallatia.mobile.ui.search.fragment;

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

/** Generated Hilt base class -- do not modify! */
public abstract class Hilt_SearchFragment extends BaseFragment implements GeneratedComponentManagerHolder
{
    public ContextWrapper contextWrapper;
    public boolean injected = false;
    /**
     * Volatile, so a thread that reads a non-null manager outside the lock also sees it fully
     * built.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();
    public boolean needsContextFix;

    @Override
  public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                // Checked again inside the lock because another thread may have created the
                // manager after the first check.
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

    @Override public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // On the first attach this passes because the wrapper is still null; on a later attach the
        // cached wrapper must resolve to this same activity.
        Preconditions.checkState(contextWrapper == null
                || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be "
                        + "retained.");
        injectIfNeeded();
        // Both onAttach overloads can run for one attach, and the flag keeps this step to one
        // pass.
        if (!injected) {
            injected = true;
            // SearchFragment has no injected members, so the entry point is only looked up.
            SearchFragment_GeneratedInjector injector = (SearchFragment_GeneratedInjector) generatedComponent();
        }
    }

    @Override public final void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
        if (!injected) {
            injected = true;
            // SearchFragment has no injected members, so the entry point is only looked up.
            SearchFragment_GeneratedInjector injector = (SearchFragment_GeneratedInjector) generatedComponent();
        }
    }

    @Override public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override public final Context getContext() {
        // Returns null when there is no host context, unless the flag from injectIfNeeded is true;
        // then the cached wrapper is returned.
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
        // The wrapper is built on the first call only and then reused; the attach methods call
        // this after super.onAttach, when the base context is set.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
