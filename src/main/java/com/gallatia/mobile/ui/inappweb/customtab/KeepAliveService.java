/*
 * Bound service whose onBind hands every client the same static Binder. That Binder defines no
 * transactions of its own, so binding yields a connection but no calls.
 */
package com.gallatia.mobile.ui.inappweb.customtab;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

/**
 * Bound service that returns an empty Binder.
 */
public class KeepAliveService extends Service {
    public static final Binder binder = new Binder();

    @Override
    public final IBinder onBind(Intent intent) {
        return binder;
    }
}
