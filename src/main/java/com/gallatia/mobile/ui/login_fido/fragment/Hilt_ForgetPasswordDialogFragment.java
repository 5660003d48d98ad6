/*
 * Hilt base for the forget-password dialog fragment: attaching builds a fragment-bound context
 * wrapper once through ensureContextWrapper and injects members once through the inherited
 * generatedComponent(). getContext and a cloned layout inflater both expose that wrapper. Unlike
 * its sibling classes, this one keeps its fields and its helper private.
 */
package com.gallatia.mobile.ui.login_fido.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.gallatia.mobile.ui.base.BaseDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_ForgetPasswordDialogFragment extends BaseDialogFragment {

    private ContextWrapper contextWrapper;
    private boolean contextFixEnabled;
    /**
     * Flipped before the injector call so repeated inject() calls, from either onAttach overload,
     * do nothing.
     */
    private boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Checked against the wrapper saved before this attach: null on the first attach,
        // otherwise it must resolve to this same activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The clone makes inflated views see the fragment-bound wrapper as their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Context getContext() {
        // Returns null for a missing host only while contextFixEnabled is false; otherwise the
        // cached wrapper is returned.
        if (super.getContext() == null && !contextFixEnabled) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            ((ForgetPasswordDialogFragment_GeneratedInjector) generatedComponent()).inject((ForgetPasswordDialogFragment) this);
        }
    }

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // contextFixEnabled receives the isFragmentGetContextFixDisabled result; when that is
            // true, getContext keeps returning the wrapper after the host context is gone.
            contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
