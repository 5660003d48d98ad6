/*
 * Dialog click listener whose action is fixed at construction by type: 2 ends the process, 0 and 1
 * log a debug line, and any other value does nothing. The clicked button index is ignored.
 */
package com.gallatia.mobile.ui.debug;

import android.content.DialogInterface;

import timber.log.Timber;

/**
 * Debug callback for dialogs
 * <b>FOR DEBUGGING ONLY</b>
 * */

public final class DebugDialogClickListener implements DialogInterface.OnClickListener {

    // 0: force logout callback, 1: click callback, 2: close the app
    public final int type;

    public DebugDialogClickListener(int type) {
        this.type = type;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (type){
            case 2:
                System.exit(0);
                // This line runs only if exit returns, and it stops control from falling through
                // into case 0.
                throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");

            case 0:
                Timber.d("Call back on forceLogoutCallback");
            break;

            case 1:
                Timber.d("Call back on click");
            break;
        }
    }
}
