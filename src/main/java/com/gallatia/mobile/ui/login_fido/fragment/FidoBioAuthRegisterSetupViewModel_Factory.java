/*
 * Dagger Factory declared for FidoBioAuthRegisterSetupViewModel, carrying Dagger's generated-code,
 * qualifier and scope metadata annotations with no qualifier or scope values.
 */
package com.gallatia.mobile.ui.login_fido.fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class FidoBioAuthRegisterSetupViewModel_Factory implements Factory<FidoBioAuthRegisterSetupViewModel> {
  @Override
  public final FidoBioAuthRegisterSetupViewModel get() {
    throw null;
  }
}
