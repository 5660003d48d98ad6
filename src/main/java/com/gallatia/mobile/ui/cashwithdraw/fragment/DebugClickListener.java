/*
 * Click handler whose action code picks what a tap does: 0 does nothing, and any other value
 * records a test exception in Crashlytics as a non-fatal report.
 */
package com.gallatia.mobile.ui.cashwithdraw.fragment;

import android.view.View;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class DebugClickListener implements View.OnClickListener {

    /**
     * Set once at construction; only whether it is 0 or not changes the behaviour.
     */
    public final int action;

    public DebugClickListener(final int action) {
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                // No action.
                break;
            default:
                // Reports a test exception to Crashlytics.
                try {
                    throw new RuntimeException("This is a test runtime exception");
                } catch (Exception e) {
                    // The catch keeps the click from crashing the app, and recordException sends
                    // the exception as a non-fatal event.
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
                break;
        }
    }
}
