/*
 * Listener that hands the context-available callback to the owning Hilt_MainActivity's inject(),
 * so member injection can run once a Context exists for that activity.
 */
package com.gallatia.mobile.ui.main;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_MainActivity$1 implements OnContextAvailableListener {

    public final Hilt_MainActivity this$0;

    public Hilt_MainActivity$1(Hilt_MainActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this$0.inject();
    }
}
