/*
 * Declares the Dagger Factory type for RegisterNewBankViewModel, with empty scope and qualifier
 * metadata, meaning the binding has neither a scope nor a qualifier.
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
public final class RegisterNewBankViewModel_Factory implements Factory<RegisterNewBankViewModel> {
  @Override
  public final RegisterNewBankViewModel get() {
    throw null;
  }
}
