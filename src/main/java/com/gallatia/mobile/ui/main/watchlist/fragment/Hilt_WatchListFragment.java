/*
 * Abstract BaseFragment subclass that injects WatchListFragment through a Hilt fragment component.
 * The volatile componentManager is created lazily under a lock and shared by every component
 * accessor and both onAttach overloads. The first attach wraps the host context and injects the
 * fragment. Later calls to getContext and onGetLayoutInflater hand out wrappers bound to this
 * fragment, and the default ViewModel factory goes through Hilt.
 */
package com.gallatia.mobile.ui.main.watchlist.fragment;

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

public abstract class Hilt_WatchListFragment extends BaseFragment implements GeneratedComponentManagerHolder {
  /**
   * Null until initComponentContext first runs, then reused for the life of the fragment.
   */
  public ContextWrapper componentContext;

  /**
   * Recorded once alongside componentContext. getContext uses it to choose null or the wrapper
   * when the host context is null.
   */
  public boolean contextFixApplied;

  /**
   * Makes injection happen once, even if the fragment is attached again or both overloads run.
   */
  public boolean injected = false;

  // Generated Component Manager-related code
  public volatile FragmentComponentManager componentManager;

  /**
   * Lock for the lazy creation of componentManager, paired with the volatile field for the
   * unlocked first read.
   */
  public final Object componentManagerLock = new Object();

  /**
   * Returns the fragment's component, creating its manager on first use.
   */
  @Override
  public final FragmentComponentManager componentManager() {
    // The inner recheck keeps two threads that both saw null from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  /**
   * Shares componentManager's lazy setup, then returns the component used for injection.
   */
  @Override
  public final Object generatedComponent() {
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
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // A repeat attach must come from the activity behind the first wrapper, or the state check
    // fails.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    // On the first attach, casts the component to WatchListFragment_GeneratedInjector and injects
    // this instance cast to WatchListFragment. A class that is not a WatchListFragment fails the
    // cast.
    if (!injected) {
      injected = true;
      ((WatchListFragment_GeneratedInjector) generatedComponent()).injectWatchListFragment((WatchListFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    if (!injected) {
      injected = true;
      ((WatchListFragment_GeneratedInjector) generatedComponent()).injectWatchListFragment((WatchListFragment) this);
    }
  }

  /**
   * Inflated views get a clone of the inflater whose context is wrapped for this fragment.
   */
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Only the first call, made while componentContext is null, creates the wrapper and stores the
   * flag.
   */
  public final void initComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Before attach the flag is false and the host context is null, so callers get null.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    // Otherwise builds the wrapper on first use and returns that same instance afterwards.
    initComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
