/*
 * Base for HomeFragment that lazily creates a FragmentComponentManager, wraps the fragment's
 * context with it and runs Hilt injection once on attach. componentManager() and
 * generatedComponent() share the same double-checked creation under componentLock. The volatile
 * field lets the unlocked first check see a fully built manager. getContext() and
 * onGetLayoutInflater expose the wrapped context, and getDefaultViewModelProviderFactory exposes
 * Hilt's fragment view model factory. Both onAttach overloads call initComponentContext before the
 * injection step.
 */
package com.gallatia.mobile.ui.main.home;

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

public abstract class Hilt_HomeFragment extends BaseFragment implements GeneratedComponentManagerHolder {
  public ContextWrapper componentContext;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean hasFixedContext;

  public boolean injected = false;

  @Override
  public final void onAttach(@androidx.annotation.NonNull
  Activity activity) {
    super.onAttach(activity);

    ContextWrapper wrappedContext = componentContext;
    // A re-attach must be to the same activity the existing wrapper found; the first attach passes
    // because componentContext is still null.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    initComponentContext();
    // The injector has no members to inject; only the component lookup and cast remain.
    if (!injected) {
      // Setting the flag before the component is fetched means a later onAttach, through either
      // overload, skips this block.
      injected = true;
      HomeFragment_GeneratedInjector injector = (HomeFragment_GeneratedInjector) generatedComponent();
      HomeFragment fragment = (HomeFragment) this;
      injector.getClass();
    }
  }

  @Override
  public final void onAttach(@androidx.annotation.NonNull
  Context context) {
    super.onAttach(context);
    initComponentContext();
    if (!injected) {
      injected = true;
      HomeFragment_GeneratedInjector injector = (HomeFragment_GeneratedInjector) generatedComponent();
      HomeFragment fragment = (HomeFragment) this;
      injector.getClass();
    }
  }

  @androidx.annotation.NonNull
  @Override
  public final LayoutInflater onGetLayoutInflater(@androidx.annotation.Nullable
  Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked creation: the unlocked read avoids taking the lock once the manager exists,
    // and the second read inside the lock stops two threads from each building one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    // Same creation as componentManager(), so whichever of the two runs first builds the single
    // manager that both then use.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is passed in as the delegate that Hilt's fragment factory wraps.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void initComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // hasFixedContext is read only when the wrapper is first created, since the null check above
      // keeps this block from running twice.
      this.hasFixedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  @androidx.annotation.Nullable
  public final Context getContext() {
    if (super.getContext() == null && !hasFixedContext) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }
}
