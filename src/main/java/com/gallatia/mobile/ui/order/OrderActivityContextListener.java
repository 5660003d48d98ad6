/*
 * Context-available listener that holds a Hilt_OrderActivity and calls its inject() on each
 * callback. The activity's own flag limits injection to one pass.
 */
package com.gallatia.mobile.ui.order;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class OrderActivityContextListener implements OnContextAvailableListener {
  public final Hilt_OrderActivity activity;

  public OrderActivityContextListener(Hilt_OrderActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    activity.inject();
  }
}
