/*
 * Hilt module pair for SmsVerifyDialogViewModel: BindsModule is installed in ViewModelComponent
 * and KeyModule in ActivityRetainedComponent, and neither declares any binding methods.
 */
package com.gallatia.mobile.ui.login_fido.fragment;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = SmsVerifyDialogViewModel.class
)
public final class SmsVerifyDialogViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
