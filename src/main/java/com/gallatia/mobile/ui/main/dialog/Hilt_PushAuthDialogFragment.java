/*
 * Base for PushAuthDialogFragment that wraps the fragment's context with FragmentComponentManager
 * and runs Hilt member injection once on attach. Both onAttach overloads build the wrapped context
 * before calling inject(). getContext() and onGetLayoutInflater then hand out that wrapped
 * context, so views and lookups see it. componentContext is created once and kept, and the
 * injected flag stops a second injection.
 */
package com.gallatia.mobile.ui.main.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.gallatia.mobile.ui.base.BaseDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_PushAuthDialogFragment extends BaseDialogFragment {
  public ContextWrapper componentContext;

  public boolean injected = false;

  public boolean hasFixedContext;

  @Override
  public final void onAttach(@androidx.annotation.NonNull
  Activity activity) {
    super.onAttach(activity);

    ContextWrapper wrappedContext = componentContext;
    // Attaching again to an activity other than the one the existing wrapper was built on fails
    // here; a first attach always passes because componentContext is still null.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    initComponentContext();
    inject();
  }

  @Override
  public final void onAttach(@androidx.annotation.NonNull
  Context context) {
    super.onAttach(context);
    initComponentContext();
    inject();
  }

  @androidx.annotation.NonNull
  @Override
  public final LayoutInflater onGetLayoutInflater(@androidx.annotation.Nullable
  Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  @androidx.annotation.Nullable
  public final Context getContext() {
    // Before attach, super.getContext() is null, and null is returned unless hasFixedContext was
    // set by an earlier initComponentContext call.
    if (super.getContext() == null && !hasFixedContext) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public final void inject() {
    if (!injected) {
      injected = true;
      ((PushAuthDialogFragment_GeneratedInjector) this.generatedComponent()).injectPushAuthDialogFragment((PushAuthDialogFragment) this);
    }
  }

  public final void initComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.hasFixedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
}
