/*
 * Hilt base class for ChartSettingDialogFragment, a bottom sheet. Attaching builds a
 * ContextWrapper once and rejects a reattach to a different activity, then marks injection done. A
 * FragmentComponentManager created on first use provides the generated component and, through
 * Hilt's default factories, the ViewModel factory. getContext and the layout inflater both expose
 * the wrapper, so callers and inflated views see the same fragment-bound context.
 */
package com.gallatia.mobile.ui.stockdetail.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.gallatia.mobile.ui.base.BaseBottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_ChartSettingDialogFragment extends BaseBottomSheetDialogFragment implements GeneratedComponentManagerHolder {
    /**
     * Built by the first ensureContextWrapper call and never replaced; onAttach(Activity) uses its
     * activity to detect a change of host.
     */
    public ContextWrapper fragmentContext;
    /**
     * Records the get-context flag at wrap time. When it is true, getContext returns the old
     * wrapper even after super.getContext() becomes null.
     */
    public boolean contextFixed;
    /**
     * This is a dagger.hilt.android.internal.managers.FragmentComponentManager
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards the injection block so it runs once across both onAttach overloads and any repeat
     * attaches.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean z = true;
        // The check is true when no wrapper exists yet, or when the wrapper resolves to this exact
        // activity. If a different activity instance arrives after wrapping, checkState throws.
        if (!(this.fragmentContext == null || FragmentComponentManager.findActivity(this.fragmentContext) == activity)) {
            z = false;
        }
        Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The wrapper is built after the check, so the first attach sets the activity that later
        // attaches are compared with.
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // The injector declares no members for this fragment; only the casts remain.
            ChartSettingDialogFragment_GeneratedInjector injector = (ChartSettingDialogFragment_GeneratedInjector) generatedComponent();
            ChartSettingDialogFragment fragment = (ChartSettingDialogFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // In AndroidX, super.onAttach(context) can call onAttach(Activity) itself, which then sets
        // injected first, so the block below is skipped.
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ChartSettingDialogFragment_GeneratedInjector injector = (ChartSettingDialogFragment_GeneratedInjector) generatedComponent();
            ChartSettingDialogFragment fragment = (ChartSettingDialogFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Returns a clone of the inflater whose context is Hilt's wrapper around the original, so
        // views in the sheet inflate against the fragment-bound context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
  public final FragmentComponentManager componentManager() {
        // Double-checked locking on componentLock: the volatile field makes the fast path safe to
        // read, and the inner check keeps the manager to one instance.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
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
        // Wraps the superclass default factory with Hilt's fragment factory, passing the default
        // in as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        // Runs only while no wrapper exists. Later calls keep the first wrapper and flag, even if
        // super.getContext() has changed.
        if (this.fragmentContext == null) {
            this.fragmentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach, or after detach with the flag false, this returns null. With the flag
        // true, it returns the wrapper that was created earlier.
        if (super.getContext() == null && !this.contextFixed) {
            return null;
        }
        ensureContextWrapper();
        return this.fragmentContext;
    }
}
