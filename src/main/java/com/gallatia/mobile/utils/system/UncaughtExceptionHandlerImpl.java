package com.gallatia.mobile.utils.system;

import android.content.Context;

import com.gallatia.mobile.MainApplication;
import com.gallatia.mobile.ui.base.BaseActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import timber.log.Timber;

public class UncaughtExceptionHandlerImpl implements Thread.UncaughtExceptionHandler {

    public Context context;
    public Thread.UncaughtExceptionHandler defaultHandler;
    public static UncaughtExceptionHandlerImpl instance;

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        Timber.a.c(throwable);

        MainApplication application = (MainApplication) context.getApplicationContext();
        BaseActivity lastActivity = (BaseActivity) ((WeakReference) CollectionsKt.u(application.activityList)).get();
        if (lastActivity != null) {
            new UncaughtExceptionHandlerImpl$1(lastActivity).start();
        }

        try {
            // Gives the toast thread two seconds before activities are finished; an interrupt just
            // shortens the wait.
            Thread.sleep(2000);
        } catch (InterruptedException e) {
            //ignore
        }

        // Entries whose activity has already been collected are skipped.
        for (WeakReference weakReference : (ArrayList<WeakReference>) application.activityList) {
            BaseActivity activity = (BaseActivity) weakReference.get();
            if (activity != null) {
                activity.finishAffinity();
            }
        }

        // The previous handler still receives the crash after the cleanup above.
        defaultHandler.uncaughtException(thread, throwable);
    }
}
