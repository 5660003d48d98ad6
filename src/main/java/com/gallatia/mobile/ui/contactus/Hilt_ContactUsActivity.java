/*
 * Injects ContactUsActivity's members through its Hilt entry point; because inject casts this to
 * ContactUsActivity, only that class may extend this one.
 */
package com.gallatia.mobile.ui.contactus;

import com.gallatia.mobile.ui.base.BaseActivity;

public abstract class Hilt_ContactUsActivity extends BaseActivity {  public boolean injected = false;

  public Hilt_ContactUsActivity() {
    super();
  }

  @Override
  public final void inject() {
    // The flag turns later calls into no-ops, so repeated callbacks never inject twice.
    if (!injected) {
      injected = true;
      ((ContactUsActivity_GeneratedInjector) generatedComponent()).injectContactUsActivity((ContactUsActivity) this);
    }
  }
}
