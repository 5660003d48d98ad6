/*
 * Dagger's members injector for MainApplication; injectMembers has an empty body, so it sets
 * nothing on the instance.
 */
package com.gallatia.mobile;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class MainApplication_MembersInjector implements MembersInjector<MainApplication> {
  @Override
  public void injectMembers(MainApplication instance) {
  }
}
