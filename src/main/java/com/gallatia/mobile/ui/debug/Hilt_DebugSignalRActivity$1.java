/*
 * Listener registered by the Hilt_DebugSignalRActivity constructor. When a context becomes
 * available, it injects the activity's dependencies through its component, once per activity.
 */
package com.gallatia.mobile.ui.debug;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_DebugSignalRActivity$1 implements OnContextAvailableListener {

    public Hilt_DebugSignalRActivity$1(DebugSignalRActivity activity) {
        this.activity = activity;
    }

    public final Hilt_DebugSignalRActivity activity;

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_DebugSignalRActivity activity = this.activity;
        // The activity's public injected flag is the shared guard, so later context callbacks skip
        // injection.
        if (!activity.injected) {
            activity.injected = true;
            ((DebugSignalRActivity_GeneratedInjector) activity.generatedComponent()).inject((DebugSignalRActivity) activity);
        }
    }
}
