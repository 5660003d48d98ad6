/*
 * Declares a Dagger Factory for SmsVerifyDialogViewModel, marked with Dagger's generated-code
 * annotations, holding no constructor dependencies to pass in.
 */
package com.gallatia.mobile.ui.login_fido.fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SmsVerifyDialogViewModel_Factory implements Factory<SmsVerifyDialogViewModel> {
  @Override
  public SmsVerifyDialogViewModel get() {
    throw null;
  }
}
