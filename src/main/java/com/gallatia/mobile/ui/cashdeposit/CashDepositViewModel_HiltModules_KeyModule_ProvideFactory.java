/*
 * Dagger Factory supplying CashDepositViewModel's fully qualified class name as a String; get
 * returns the same constant on every call and needs no dependencies.
 */
package com.gallatia.mobile.ui.cashdeposit;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CashDepositViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return "com.gallatia.mobile.ui.cashdeposit.CashDepositViewModel";
  }

  public static final class InstanceHolder {
  }
}
