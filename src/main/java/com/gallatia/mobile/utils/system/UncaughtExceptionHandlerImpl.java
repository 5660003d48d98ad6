/*
 * Crash handler for the process: it logs the exception with Timber, shows a toast over the newest
 * tracked activity from a separate thread, waits two seconds, finishes each tracked activity with
 * finishAffinity, then passes the exception on to defaultHandler.
 */
package com.gallatia.mobile.utils.system;

import android.content.Context;

import com.gallatia.mobile.MainApplication;
import com.gallatia.mobile.ui.base.BaseActivity;

import java.lang.ref.WeakReference;

import kotlin.collections.CollectionsKt;

import timber.log.Timber;

public class UncaughtExceptionHandlerImpl implements Thread.UncaughtExceptionHandler {

    /**
     * Both context and defaultHandler must be set before a crash arrives, because
     * uncaughtException uses them without a null check.
     */
    public Context context;
    public Thread.UncaughtExceptionHandler defaultHandler;
    public static UncaughtExceptionHandlerImpl instance;

    /** The process's one handler, made on first use. */
    public static synchronized UncaughtExceptionHandlerImpl getInstance() {
        if (instance == null) {
            instance = new UncaughtExceptionHandlerImpl();
        }
        return instance;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        Timber.e(throwable);

        MainApplication application = (MainApplication) context.getApplicationContext();
        // No activity may be open (a crash in a service or while starting); then there is no toast.
        WeakReference lastReference = (WeakReference) CollectionsKt.lastOrNull(application.getActivityList());
        BaseActivity lastActivity = lastReference == null ? null : (BaseActivity) lastReference.get();
        if (lastActivity != null) {
            new UncaughtExceptionHandlerImpl$1(lastActivity).start();
        }

        try {
            // Gives the toast thread 2000 ms to show its message before the activities close.
            Thread.sleep(2000);
        } catch (InterruptedException e) {
            //ignore
        }

        for (WeakReference<BaseActivity> weakReference : application.getActivityList()) {
            BaseActivity activity = weakReference.get();
            if (activity != null) {
                activity.finishAffinity();
            }
        }

        // Passing the exception on last lets the earlier handler finish the crash after the
        // cleanup above.
        defaultHandler.uncaughtException(thread, throwable);
    }
}
