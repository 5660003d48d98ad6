/*
 * Context-available listener bound to one Hilt_DebugFIDOActivity. When a context becomes
 * available, it calls the activity's inject(), and that method ignores repeat calls.
 */
package com.gallatia.mobile.ui.debug;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_DebugFIDOActivity$1 implements OnContextAvailableListener {

    public Hilt_DebugFIDOActivity$1(Hilt_DebugFIDOActivity activity) {
        this.activity = activity;
    }

    public final Hilt_DebugFIDOActivity activity;

    @Override
    public final void onContextAvailable(Context context) {
        activity.inject();
    }
}
