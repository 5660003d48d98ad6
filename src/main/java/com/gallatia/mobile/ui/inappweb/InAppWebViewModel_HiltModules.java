/*
 * Holds two Dagger modules for InAppWebViewModel, linked to it by @OriginatingElement. Both are
 * installed in ViewModelComponent, so anything they bind belongs to a single view model's
 * component.
 */
package com.gallatia.mobile.ui.inappweb;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
        topLevelClass = InAppWebViewModel.class
)
public final class InAppWebViewModel_HiltModules {

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
  }
}
