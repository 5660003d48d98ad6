/*
 * Hilt base for ResetPasswordDialogFragment: attaching builds a ContextWrapper bound to this
 * fragment and then injects the fragment through its Hilt component, guarded so injection happens
 * once. The same wrapper is returned by getContext and used to clone the layout inflater, so code
 * and inflated views both resolve the fragment's component.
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

public abstract class Hilt_ResetPasswordDialogFragment extends BaseDialogFragment {
    public ContextWrapper contextWrapper;

    public boolean contextFixEnabled;

    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws if the fragment is re-attached to another activity; the first attach passes
        // because contextWrapper is still null.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Created once; a later attach reuses this wrapper, which is why the activity check in
            // onAttach compares against it.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // When the base context is null this returns null unless contextFixEnabled holds, and no
        // wrapper is created in that case.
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
            ((ResetPasswordDialogFragment_GeneratedInjector) generatedComponent())
                    .inject((ResetPasswordDialogFragment) this);
        }
    }
}
