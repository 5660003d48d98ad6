/*
 * Forwards the context-available callback to inject on the activity given at construction and
 * ignores the Context argument; inject's own flag stops a second injection.
 */
package com.gallatia.mobile.ui.orderdetail;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_OrderDetailActivity_ContextListener implements OnContextAvailableListener {
    public final Hilt_OrderDetailActivity activity;

    public Hilt_OrderDetailActivity_ContextListener(Hilt_OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override public final void onContextAvailable(Context context) { activity.inject(); }
}
