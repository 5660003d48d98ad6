/*
 * Holds two empty Dagger modules tied to AnnounceListViewModel: BindsModule is installed in the
 * activity-retained component and KeyModule in the singleton component, and neither declares a
 * binding here.
 */
package com.gallatia.mobile.ui.announce;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(topLevelClass = AnnounceListViewModel.class)
public final class AnnounceListViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }
}
