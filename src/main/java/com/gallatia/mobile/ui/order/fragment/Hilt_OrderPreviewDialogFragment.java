/*
 * Gives a bottom-sheet dialog fragment a Hilt fragment component, plus contexts, an inflater and a
 * ViewModel factory tied to that component. Either onAttach overload builds the context wrapper
 * through initContextWrapper and, on the first attach only, fetches the component from the lazily
 * created FragmentComponentManager and casts it to OrderPreviewDialogFragment_GeneratedInjector.
 * getContext and onGetLayoutInflater then hand out wrapped contexts, so the fragment's context and
 * its inflated views carry the component. The Activity overload also rejects attaching to an
 * activity other than the one the existing wrapper belongs to.
 */
package com.gallatia.mobile.ui.order.fragment;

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

public abstract class Hilt_OrderPreviewDialogFragment extends BaseBottomSheetDialogFragment implements GeneratedComponentManagerHolder {
    // Context wrapper returned by getContext().
    public ContextWrapper contextWrapper;

    // Lazily initialized component manager.
    public volatile FragmentComponentManager componentManager;

    // Lock for ensuring thread safety in the componentManager getter.
    public final Object componentManagerLock = new Object();

    // Whether getContext() returns the wrapper even when the fragment itself has no context.
    public boolean getContextFixEnabled;

    // Ensures the injection step runs only once.
    public boolean injected = false;

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        // Passes on the first attach, when no wrapper exists yet, or when the wrapper resolves to
        // this very activity instance; any other activity makes checkState throw rather than keep
        // a wrapper built for an earlier host.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity,  "onAttach called multiple times with different Context! Hilt Fragments"
                + " should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            // The flag is set before the lookup, so if both onAttach overloads run for one
            // instance, only the first one fetches and casts the component.
            this.injected = true;
            // No members to inject; only the component type is checked.
            OrderPreviewDialogFragment_GeneratedInjector injector =
                    (OrderPreviewDialogFragment_GeneratedInjector) this.generatedComponent();
        }
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        this.initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // No members to inject; only the component type is checked.
            OrderPreviewDialogFragment_GeneratedInjector injector =
                    (OrderPreviewDialogFragment_GeneratedInjector) this.generatedComponent();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
        final LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the returned inflater get a context wrapped around this fragment
        // instead of the inflater's plain context.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public final android.content.Context getContext() {
        // Before initContextWrapper has run, the flag is still false, so a fragment with no host
        // context gets null; once the flag is true, the stored wrapper is returned even when the
        // host context is gone.
        if (super.getContext() == null && !this.getContextFixEnabled) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the volatile read skips the lock once the manager exists, and
        // the second check inside the lock keeps two racing threads from each creating one.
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

    public final void initContextWrapper() {
        // The body runs at most once per instance; after it, contextWrapper is non-null, so later
        // attaches and getContext calls reuse the same wrapper and the flag keeps its first value.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.getContextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands back a factory built over the superclass's default one, so ViewModels requested
        // without an explicit factory go through the fragment's component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
