/*
 * Hilt entry point installed in ActivityComponent. Hilt_DebugFIDOActivity casts its component to
 * this interface and calls inject to supply the activity's dependencies.
 */
package com.gallatia.mobile.ui.debug;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = DebugFIDOActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface DebugFIDOActivity_GeneratedInjector {
  void inject(DebugFIDOActivity debugFIDOActivity);
}
