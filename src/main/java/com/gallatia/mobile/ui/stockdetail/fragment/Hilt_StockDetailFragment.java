/*
 * Ties the stock detail fragment to a Hilt fragment component: onAttach wraps the host context
 * once and marks injection, componentManager lazily builds the FragmentComponentManager that
 * generatedComponent reads, and getContext and the layout inflater hand out the wrapped context. A
 * second attach to a different activity is rejected, since the wrapper stays bound to the first
 * one.
 */
package com.gallatia.mobile.ui.stockdetail.fragment;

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

public abstract class Hilt_StockDetailFragment extends BaseFragment implements GeneratedComponentManagerHolder {

  public ContextWrapper contextWrapper;
  public boolean contextFixEnabled;
  /**
   * Volatile so the unlocked first check in componentManager sees a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentManagerLock = new Object();
  /**
   * Keeps the component lookup to one run even if both onAttach overloads are called for the same
   * attach.
   */
  public boolean injected = false;

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // An existing wrapper must come from this same activity; a retained fragment reattached to
    // another activity fails here with IllegalStateException.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!this.injected) {
      this.injected = true;
      StockDetailFragment_GeneratedInjector stockDetailFragment_GeneratedInjector = (StockDetailFragment_GeneratedInjector) generatedComponent();
      StockDetailFragment stockDetailFragment = (StockDetailFragment) this;
      stockDetailFragment_GeneratedInjector.getClass();
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!this.injected) {
      this.injected = true;
      StockDetailFragment_GeneratedInjector stockDetailFragment_GeneratedInjector = (StockDetailFragment_GeneratedInjector) generatedComponent();
      StockDetailFragment stockDetailFragment = (StockDetailFragment) this;
      stockDetailFragment_GeneratedInjector.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
    // Views inflated through this clone get a context wrapper bound to this fragment, so they can
    // reach the fragment's component.
    return onGetLayoutInflater
        .cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The lock is taken only while the field is still null; the inner check stops two threads from
    // each building a manager.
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
    return componentManager().generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void ensureContextWrapper() {
    // Reads super.getContext(), so it must run after super.onAttach has set the host context.
    if (this.contextWrapper == null) {
      Context context = super.getContext();
      this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
      this.contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Before attach the host context is null, and null is returned unless contextFixEnabled is
    // true.
    if (super.getContext() == null && !this.contextFixEnabled) {
      return null;
    }
    ensureContextWrapper();
    return this.contextWrapper;
  }
}
