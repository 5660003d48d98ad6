/*
 * Holds two empty Hilt modules for CashDepositViewModel, one installed in the activity-retained
 * component and one in the view-model component; neither declares any binding.
 */
package com.gallatia.mobile.ui.cashdeposit;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = CashDepositViewModel.class
)
public final class CashDepositViewModel_HiltModules {
  @Module
  @InstallIn({ActivityRetainedComponent.class})
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn({ViewModelComponent.class})
  public static final class KeyModule {
  }
}
