/*
 * Dagger members injector for SplashActivity; injectMembers does nothing, so injecting through it
 * sets no fields.
 */
package com.gallatia.mobile.ui.splash;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  @Override
  public void injectMembers(SplashActivity instance) {
  }
}
