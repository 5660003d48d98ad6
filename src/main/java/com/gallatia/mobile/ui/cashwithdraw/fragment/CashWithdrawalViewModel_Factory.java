/*
 * Declares the Dagger Factory type for CashWithdrawalViewModel; its empty scope and qualifier
 * metadata mark the binding as unscoped and unqualified.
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
public final class CashWithdrawalViewModel_Factory implements Factory<CashWithdrawalViewModel> {
  @Override
  public final CashWithdrawalViewModel get() {
    throw null;
  }
}
