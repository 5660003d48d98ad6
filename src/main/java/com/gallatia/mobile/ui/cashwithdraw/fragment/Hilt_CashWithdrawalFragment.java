/*
 * Base for CashWithdrawalFragment that ties it into Hilt's fragment component on top of
 * BaseFragment. On attach it first builds a ContextWrapper around the host context, then lazily
 * creates the FragmentComponentManager and fetches the component once, guarded by the injected
 * flag. getContext and onGetLayoutInflater hand out that wrapper instead of the raw context, and
 * the default ViewModel factory is routed through Hilt.
 */
package com.gallatia.mobile.ui.cashwithdraw.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.gallatia.mobile.ui.base.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

/**
 * Volatile so the double-checked locking in componentManager publishes a fully built manager to
 * other threads.
 */
public abstract class Hilt_CashWithdrawalFragment extends BaseFragment implements GeneratedComponentManagerHolder { public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Created on first attach or first getContext call and reused afterwards; null until then.
   */
  public ContextWrapper componentContext;

  /**
   * True when the get-context fix is disabled, in which case getContext still returns the wrapper
   * after the host context is gone.
   */
  public boolean fragmentGetContextFix;

  public boolean injected = false;

  public Hilt_CashWithdrawalFragment() {
    super();
  }

  @Override
  @CallSuper
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    final ContextWrapper componenetContext = componentContext;
    // Throws IllegalStateException when an earlier wrapper belongs to another activity, for
    // example a retained fragment reattached after its activity is recreated.
    Preconditions.checkState(componenetContext == null
        || FragmentComponentManager.findActivity(componenetContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    ensureComponentContext();
    // Both overloads can run for one attach, since the Context version may call the Activity
    // version, so this flag keeps the component lookup to one.
    if (!injected) {
      injected = true;
      // The entry point declares no members to inject.
      CashWithdrawalFragment_GeneratedInjector injector =
          (CashWithdrawalFragment_GeneratedInjector) generatedComponent();
    }
  }

  @Override
  @CallSuper
  public final void onAttach(@NonNull Context context) {
    super.onAttach(context);
    ensureComponentContext();
    if (!injected) {
      injected = true;
      // The entry point declares no members to inject.
      CashWithdrawalFragment_GeneratedInjector injector =
          (CashWithdrawalFragment_GeneratedInjector) generatedComponent();
    }
  }

  @Override
  @NonNull
  @CallSuper
  public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  @Nullable
  public final Context getContext() {
    // Example: after detach super.getContext() is null; with the fix enabled (flag false) this
    // returns null, and with it disabled it returns the cached wrapper.
    if (super.getContext() == null && !fragmentGetContextFix) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  public final void ensureComponentContext() {
    if (componentContext == null) {
      // Uses super.getContext() rather than getContext(), which would call back into this method.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      fragmentGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  @NonNull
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
    return componentManager().generatedComponent();
  }

  @Override
  @NonNull
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
      this,  super.getDefaultViewModelProviderFactory());
  }
}
