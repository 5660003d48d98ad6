package com.gallatia.mobile.ui.announce;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/** Generated entry point to inject the fields and methods defined on this object and its supertypes. */
@OriginatingElement(topLevelClass = AnnounceListActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface AnnounceListActivity_GeneratedInjector {
  /**
   * Called from Hilt_AnnounceListActivity.inject, whose injected2 flag keeps this to a single call
   * per activity instance.
   */
  void injectAnnounceListActivity(AnnounceListActivity announceListActivity);
}
