/*
 * Supplies a String key naming CashWithdrawalViewModel, which Hilt's key module uses to recognise
 * that view model.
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
public final class CashWithdrawalViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public final String get() {
    // Must equal the view model's fully qualified class name, so moving or renaming the class
    // means updating this literal too.
    return "com.gallatia.mobile.ui.cashwithdraw.fragment.CashWithdrawalViewModel";
  }

  public static final class InstanceHolder {
  }
}
