/*
 * Entry point installed in FragmentComponent. Its single method injects a WatchListFragment, and
 * Hilt_WatchListFragment reaches it by casting the fragment component.
 */
package com.gallatia.mobile.ui.main.watchlist.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WatchListFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface WatchListFragment_GeneratedInjector {
  void injectWatchListFragment(WatchListFragment watchListFragment);
}
