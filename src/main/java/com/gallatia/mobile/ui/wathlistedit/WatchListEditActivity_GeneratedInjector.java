/*
 * Entry point installed in the activity component; Hilt_WatchListEditActivity calls its
 * injectActivity method, passing itself cast to WatchListEditActivity, to inject the activity.
 */
package com.gallatia.mobile.ui.wathlistedit;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
@OriginatingElement(topLevelClass = WatchListEditActivity.class)
public interface WatchListEditActivity_GeneratedInjector {
    void injectActivity(WatchListEditActivity watchListEditActivity);
}
