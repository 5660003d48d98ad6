/*
 * Listener that runs the activity's one-time injection as soon as a context becomes available; it
 * ignores the context argument and leaves the work to Hilt_ResetPasswordActivity.inject.
 */
package com.gallatia.mobile.ui.login;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_ResetPasswordActivity$1 implements OnContextAvailableListener {
    public final Hilt_ResetPasswordActivity activity;

    public Hilt_ResetPasswordActivity$1(Hilt_ResetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this.activity.inject();
    }
}
