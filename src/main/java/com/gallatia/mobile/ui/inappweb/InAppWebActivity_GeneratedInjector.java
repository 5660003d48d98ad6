/*
 * Hilt entry point installed in ActivityComponent. Hilt_InAppWebActivity casts its component to
 * this interface and calls inject to supply the activity's dependencies.
 */
package com.gallatia.mobile.ui.inappweb;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = InAppWebActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface InAppWebActivity_GeneratedInjector {
    void inject(InAppWebActivity inAppWebActivity);
}
