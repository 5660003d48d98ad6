/*
 * Hilt base class for FavEditDialog. Both onAttach overloads first make sure the context wrapper
 * exists, then call inject(). inject() runs the generated injector once, guarded by injected20.
 * generatedComponent() is inherited rather than defined in this class.
 */
package com.gallatia.mobile.ui.stockdetail.dialog;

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

public abstract class Hilt_FavEditDialog extends BaseDialogFragment {
    public ContextWrapper fragmentContext2;
    public boolean contextFixed;
    /**
     * Set to true before the injector runs, so a second inject() from the other onAttach overload
     * or a reattach does nothing.
     */
    public boolean injected20;

    public Hilt_FavEditDialog() {
        injected20 = false;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean z = true;
        // Passes on the first attach or when the wrapper's activity is the same instance. A later
        // attach to another activity makes checkState throw.
        if (!(this.fragmentContext2 == null || FragmentComponentManager.findActivity(this.fragmentContext2) == activity)) {
            z = false;
        }
        Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        // super.onAttach(context) can reach onAttach(Activity) first. The flag in inject() then
        // turns this call into a no-op.
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater around a Hilt wrapper of its context, so views inflated by the
        // dialog get the fragment-bound context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Context getContext() {
        // If there is no host context and the flag is false, this returns null; if the flag is
        // true, it returns the previously built wrapper.
        if (super.getContext() == null && !this.contextFixed) {
            return null;
        }
        ensureContextWrapper();
        return this.fragmentContext2;
    }

    @Override
    public final void inject() {
        if (!this.injected20) {
            this.injected20 = true;
            ((FavEditDialog_GeneratedInjector) generatedComponent()).injectFavEditDialog((FavEditDialog) this);
        }
    }

    public final void ensureContextWrapper() {
        // Only the first call wraps super.getContext() and reads the flag. After that, both values
        // stay fixed.
        if (this.fragmentContext2 == null) {
            this.fragmentContext2 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
