/*
 * Entry point on the singleton component that Hilt_MainApplication casts to and injects through.
 */
package com.gallatia.mobile;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MainApplication.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface MainApplication_GeneratedInjector {
  /**
   * Called once, from Hilt_MainApplication.onCreate.
   */
  void inject(MainApplication mainApplication);
}
