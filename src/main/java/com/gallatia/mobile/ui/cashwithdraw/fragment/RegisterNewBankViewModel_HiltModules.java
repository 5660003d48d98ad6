/*
 * Groups the Hilt modules for RegisterNewBankViewModel: an abstract BindsModule installed in
 * ViewModelComponent and a KeyModule installed in SingletonComponent, both with empty bodies.
 */
package com.gallatia.mobile.ui.cashwithdraw.fragment;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = RegisterNewBankViewModel.class
)
public final class RegisterNewBankViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }
}
