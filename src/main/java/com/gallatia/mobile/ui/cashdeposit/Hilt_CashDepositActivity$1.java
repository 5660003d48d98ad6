/*
 * Context-available listener that triggers injection of its owning activity;
 * Hilt_CashDepositActivity registers it in its constructor, so injection runs once a context
 * exists.
 */
package com.gallatia.mobile.ui.cashdeposit;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_CashDepositActivity$1 implements OnContextAvailableListener {
  public final Hilt_CashDepositActivity activity;

  public Hilt_CashDepositActivity$1(Hilt_CashDepositActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    activity.inject();
  }
}
