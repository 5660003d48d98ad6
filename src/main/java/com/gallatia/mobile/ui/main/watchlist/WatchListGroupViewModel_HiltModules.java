/*
 * Holds two Dagger modules for WatchListGroupViewModel. KeyModule is installed in
 * ActivityRetainedComponent and BindsModule in ViewModelComponent; neither body declares a
 * binding.
 */
package com.gallatia.mobile.ui.main.watchlist;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = WatchListGroupViewModel.class
)
public final class WatchListGroupViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
