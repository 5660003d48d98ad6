/*
 * Provides the String key that identifies RegisterNewBankViewModel to Hilt's view model key set.
 */
package com.gallatia.mobile.ui.cashwithdraw.fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RegisterNewBankViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public final String get() {
    // Has to match the view model's fully qualified class name exactly, so a rename or package
    // move needs this literal updated as well.
    return "com.gallatia.mobile.ui.cashwithdraw.fragment.RegisterNewBankViewModel";
  }

  public static final class InstanceHolder {
  }
}
