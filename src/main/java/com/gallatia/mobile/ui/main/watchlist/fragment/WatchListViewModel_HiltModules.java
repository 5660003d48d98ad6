package com.gallatia.mobile.ui.main.watchlist.fragment;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = WatchListViewModel.class
)
public final class WatchListViewModel_HiltModules {
  /**
   * Key and binding modules for WatchListViewModel; both are empty here.
   */
  @Module
  @InstallIn
  public static final class KeyModule {
  }

  @Module
  @InstallIn
  public abstract static class BindsModule {
  }
}
