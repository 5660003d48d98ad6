/*
 * Context-available listener bound to one Hilt_InAppWebActivity. When a context becomes available,
 * it calls the activity's inject(), and that method ignores repeat calls.
 */
package com.gallatia.mobile.ui.inappweb;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_InAppWebActivity$1 implements OnContextAvailableListener {

    public Hilt_InAppWebActivity$1(Hilt_InAppWebActivity activity) {
        this.activity = activity;
    }

    public final Hilt_InAppWebActivity activity;

    @Override
    public final void onContextAvailable(Context context) {
        activity.inject();
    }
}
