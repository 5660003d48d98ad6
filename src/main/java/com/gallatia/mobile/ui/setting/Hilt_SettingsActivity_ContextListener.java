/*
 * Calls inject on the wrapped settings activity when its context becomes available; the Context
 * argument goes unused, and inject guards against repeats.
 */
package com.gallatia.mobile.ui.setting;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_SettingsActivity_ContextListener implements OnContextAvailableListener {
    public final Hilt_SettingsActivity activity;

    public Hilt_SettingsActivity_ContextListener(Hilt_SettingsActivity activity) {
        this.activity = activity;
    }

    @Override public final void onContextAvailable(Context context) { activity.inject(); }
}
