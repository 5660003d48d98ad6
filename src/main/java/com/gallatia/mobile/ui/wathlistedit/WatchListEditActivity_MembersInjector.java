/*
 * Members injector for WatchListEditActivity whose injectMembers has an empty body, so calling it
 * sets nothing on the instance.
 */
package com.gallatia.mobile.ui.wathlistedit;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class WatchListEditActivity_MembersInjector
    implements MembersInjector<WatchListEditActivity> {

  @Override
  public void injectMembers(WatchListEditActivity instance) {}
}
