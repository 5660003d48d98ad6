/*
 * Entry point installed in FragmentComponent for WatchListGroupFragment. It declares no methods,
 * so casting the component to it exposes nothing to inject.
 */
package com.gallatia.mobile.ui.main.watchlist;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WatchListGroupFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface WatchListGroupFragment_GeneratedInjector {
}
