/*
 * Thread that shows the crash tip toast for the uncaught-exception handler: it prepares its own
 * Looper because a Toast needs one on the calling thread, then loops so the thread stays alive
 * while the toast shows.
 */
package com.gallatia.mobile.utils.system;

import android.content.Context;
import android.os.Looper;
import android.widget.Toast;

import com.gallatia.mobile.android.prod.R;
import com.gallatia.mobile.ui.base.BaseActivity;

class UncaughtExceptionHandlerImpl$1 extends Thread {
    public final Context context;

    public UncaughtExceptionHandlerImpl$1(BaseActivity lastActivity) {
        this.context = lastActivity;
    }

    @Override
    public final void run() {
        Looper.prepare();
        Toast.makeText(context, R.string.common_crash_tips, Toast.LENGTH_LONG).show();
        Looper.loop();
    }
}
