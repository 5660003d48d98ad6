/*
 * Adds once-only injection to BaseActivity. The first inject() call casts the activity's component
 * to OrderActivity_GeneratedInjector and injects this as OrderActivity; injected16 makes every
 * later call do nothing.
 */
package com.gallatia.mobile.ui.order;

import com.gallatia.mobile.ui.base.BaseActivity;

public abstract class Hilt_OrderActivity extends BaseActivity {
  public boolean injected16 = false;

  // Injects this activity once through its generated component
  @Override
  public final void inject() {
    if (!injected16) {
      injected16 = true;
      ((OrderActivity_GeneratedInjector) this.generatedComponent()).injectOrderActivity((OrderActivity) this);
    }
  }
}
