/*
 * Base for RegisterNewBankFragment, extending androidx Fragment directly, that connects it to
 * Hilt's fragment component. Attach builds a ContextWrapper from the host context and then
 * resolves the component through a lazily created FragmentComponentManager, only on the first
 * attach. The same wrapper backs getContext and the inflater from onGetLayoutInflater, so views
 * inflated here see this fragment's context, and ViewModel creation goes through Hilt's fragment
 * factory.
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
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_RegisterNewBankFragment extends Fragment implements GeneratedComponentManagerHolder { public volatile FragmentComponentManager componentManager;

  /**
   * Guards the one-time creation of componentManager.
   */
  public final Object componentManagerLock = new Object();

  public ContextWrapper componentContext;

  public boolean fragmentGetContextFix;

  public boolean injected = false;

  public Hilt_RegisterNewBankFragment() {
    super();
  }

  @Override
  @CallSuper
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    final ContextWrapper componenetContext = componentContext;
    // A second attach is allowed only to the same activity the cached wrapper came from; otherwise
    // IllegalStateException stops a retained fragment.
    Preconditions.checkState(componenetContext == null
        || FragmentComponentManager.findActivity(componenetContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    ensureComponentContext();
    if (!injected) {
      injected = true;
      // The entry point declares no members to inject.
      RegisterNewBankFragment_GeneratedInjector injector =
          (RegisterNewBankFragment_GeneratedInjector) generatedComponent();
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
      RegisterNewBankFragment_GeneratedInjector injector =
          (RegisterNewBankFragment_GeneratedInjector) generatedComponent();
    }
  }

  @Override
  @NonNull
  @CallSuper
  public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries a wrapper bound to this fragment, so views it inflates can reach
    // the fragment's Hilt component instead of the activity's.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  @Nullable
  public final Context getContext() {
    // Returns null only when the host context is gone and the fix is active; otherwise returns the
    // cached wrapper, creating it if needed.
    if (super.getContext() == null && !fragmentGetContextFix) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  public final void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      fragmentGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  @NonNull
  public final FragmentComponentManager componentManager() {
    // Checked again inside the lock so two threads racing here still build a single manager.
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
    // Hilt's factory serves the view models it knows and falls back to the superclass factory for
    // the rest.
    return DefaultViewModelFactories.getFragmentFactory(
      this,  super.getDefaultViewModelProviderFactory());
  }
}
