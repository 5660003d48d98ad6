/*
 * Dagger Factory declared for ForgetPasswordViewModel, with Dagger's generated-code, qualifier and
 * scope metadata annotations that carry no values.
 */
package com.gallatia.mobile.ui.login_fido.fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ForgetPasswordViewModel_Factory implements Factory<ForgetPasswordViewModel> {
  @Override
  public final ForgetPasswordViewModel get() {
    throw null;
  }
}
