/*
 * Base activity that injects CashDepositActivity members once: its constructor registers a
 * listener calling inject when a context becomes available, and the injected3 flag makes later
 * calls return early.
 */
package com.gallatia.mobile.ui.cashdeposit;

import com.gallatia.mobile.ui.base.BaseActivity;

public abstract class Hilt_CashDepositActivity extends BaseActivity {
  public boolean injected3 = false;

  Hilt_CashDepositActivity() {
    addOnContextAvailableListener(new Hilt_CashDepositActivity$1(this));
  }

  @Override
  public final void inject() {
    if (injected3) {
      return;
    }
    injected3 = true;
    ((CashDepositActivity_GeneratedInjector) generatedComponent()).injectActivity((CashDepositActivity) this);
  }
}
