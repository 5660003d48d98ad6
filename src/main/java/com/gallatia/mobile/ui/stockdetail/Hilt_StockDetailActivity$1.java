/*
 * Context-available listener for the stock detail activity. It calls the activity's inject(),
 * whose injected flag makes any later callback a no-op.
 */
package com.gallatia.mobile.ui.stockdetail;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_StockDetailActivity$1 implements OnContextAvailableListener {
    public final Hilt_StockDetailActivity activity;

    public Hilt_StockDetailActivity$1(Hilt_StockDetailActivity hilt_StockDetailActivity) {
        this.activity = hilt_StockDetailActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this.activity.inject();
    }
}
