/*
 * Abstract BaseFragment subclass that connects a fragment to a Hilt fragment component. On attach
 * it wraps the host context, gets the component once and sets injected. The volatile
 * componentManager is built lazily under componentManagerLock, and componentManager(),
 * generatedComponent() and both onAttach overloads share it. getContext and onGetLayoutInflater
 * return context wrappers tied to this fragment. ViewModel lookups go through Hilt's fragment
 * factory.
 */
package com.gallatia.mobile.ui.main.watchlist;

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

public abstract class Hilt_WatchListGroupFragment extends BaseFragment implements GeneratedComponentManagerHolder {
  /**
   * Stays null until initComponentContext first runs; after that it is reused for every getContext
   * call and every later attach.
   */
  public ContextWrapper componentContext;

  /**
   * Written only together with componentContext. getContext reads it to decide between null and
   * the wrapper once the host context is gone.
   */
  public boolean contextFixApplied;

  /**
   * Prevents a second injection when the fragment is attached again or both onAttach overloads
   * run.
   */
  public boolean injected = false;

  // Generated Component Manager-related code
  public volatile FragmentComponentManager componentManager;

  /**
   * Monitor for creating componentManager. Because the field is volatile, a thread that passes the
   * unlocked null check sees a fully built manager.
   */
  public final Object componentManagerLock = new Object();

  /**
   * Returns the fragment's component, creating its manager on first use.
   */
  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the outer check skips the lock once the manager exists. The inner
    // check stops two threads that both saw null from building two managers.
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
   * Lazily creates the manager in the same way as componentManager(), then returns the component
   * object that the attach callbacks cast to the injector interface.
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
    // Read before initComponentContext runs, so on the first attach it is null and the check below
    // passes.
    ContextWrapper wrapper = componentContext;
    // On a repeat attach, the activity behind the existing wrapper must be the one passed in. A
    // different activity fails the state check with this message.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // Does nothing if a wrapper already exists, so a repeat attach keeps the first wrapper.
    initComponentContext();
    if (!injected) {
      injected = true;
      // The injector has no members to inject; the component is only checked for null
      WatchListGroupFragment_GeneratedInjector injector = (WatchListGroupFragment_GeneratedInjector) generatedComponent();
      injector.getClass();
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    if (!injected) {
      injected = true;
      // The injector has no members to inject; the component is only checked for null
      WatchListGroupFragment_GeneratedInjector injector = (WatchListGroupFragment_GeneratedInjector) generatedComponent();
      injector.getClass();
    }
  }

  /**
   * Clones the inflater with a wrapper around it, so views inflated for this fragment get a
   * context bound to the fragment.
   */
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Only the first call, made while componentContext is null, builds the wrapper and records the
   * flag; later calls leave both as they are.
   */
  public final void initComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Before the first attach the flag is still false and the host context is null, so this
    // returns null instead of building a wrapper around no context.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    // Reached either with a host context or with the flag set. The wrapper is built on the first
    // such call and the same instance is returned afterwards.
    initComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the superclass's default factory to Hilt's fragment factory helper, which returns the
    // factory that the fragment's ViewModel lookups use.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
