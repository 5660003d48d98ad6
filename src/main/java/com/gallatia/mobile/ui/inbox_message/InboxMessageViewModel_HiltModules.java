/*
 * Holds two Dagger modules for InboxMessageViewModel, linked to it by @OriginatingElement. Both
 * are installed in ViewModelComponent, so anything they bind belongs to a single view model's
 * component.
 */
package com.gallatia.mobile.ui.inbox_message;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
        topLevelClass = InboxMessageViewModel.class
)
public final class InboxMessageViewModel_HiltModules {

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
  }
}
