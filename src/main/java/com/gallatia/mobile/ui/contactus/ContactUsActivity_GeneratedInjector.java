/*
 * Hilt entry point in ActivityComponent that performs members injection on ContactUsActivity.
 */
package com.gallatia.mobile.ui.contactus;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = ContactUsActivity.class
)
public interface ContactUsActivity_GeneratedInjector {
  /**
   * Called at most once per activity instance, from Hilt_ContactUsActivity.inject.
   */
  void injectContactUsActivity(ContactUsActivity contactUsActivity);
}
