/*
 * Dagger Factory for CashDepositViewModel, marked with Dagger's scope, qualifier and
 * generated-type annotations, with unchecked and raw-type warnings suppressed.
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
public final class CashDepositViewModel_Factory implements Factory<CashDepositViewModel> {
  @Override
  public CashDepositViewModel get() {
    throw null;
  }
}
