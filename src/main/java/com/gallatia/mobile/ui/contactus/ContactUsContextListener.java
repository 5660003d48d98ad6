/*
 * Forwards the androidx context-available callback to Hilt_ContactUsActivity.inject, so injection
 * runs once the activity has a context.
 */
package com.gallatia.mobile.ui.contactus;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class ContactUsContextListener implements OnContextAvailableListener {
  public final Hilt_ContactUsActivity activity;

  public ContactUsContextListener(Hilt_ContactUsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    activity.inject();
  }
}
