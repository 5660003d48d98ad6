/*
 * Hilt entry point installed in ActivityComponent. The context-available listener casts the
 * activity's component to this interface and calls inject on the activity.
 */
package com.gallatia.mobile.ui.debug;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = DebugSignalRActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface DebugSignalRActivity_GeneratedInjector {
  void inject(DebugSignalRActivity debugSignalRActivity);
}
