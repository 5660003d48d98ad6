/*
 * Injects SplashActivity once its context becomes available: it checks and then sets the
 * activity's injected flag, and casts the activity's generated component to the injector to call
 * injectSplashActivity, so a repeated callback injects nothing.
 */
package com.gallatia.mobile.ui.splash;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_SplashActivity$1 implements OnContextAvailableListener {
    public final Hilt_SplashActivity activity;

    public Hilt_SplashActivity$1(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_SplashActivity activity = this.activity;
        if (!activity.injected) {
            activity.injected = true;
            ((SplashActivity_GeneratedInjector) activity.generatedComponent()).injectSplashActivity((SplashActivity) activity);
        }
    }
}
