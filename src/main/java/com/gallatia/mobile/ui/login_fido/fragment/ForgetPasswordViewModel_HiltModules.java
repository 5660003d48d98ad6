/*
 * Ties two Hilt modules to ForgetPasswordViewModel: BindsModule is installed in ViewModelComponent
 * and KeyModule in ActivityRetainedComponent. Both nested classes are empty and add no bindings
 * themselves.
 */
package com.gallatia.mobile.ui.login_fido.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ForgetPasswordViewModel.class
)
public final class ForgetPasswordViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
