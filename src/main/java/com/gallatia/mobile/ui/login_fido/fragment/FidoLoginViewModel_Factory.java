/*
 * Dagger Factory declared for FidoLoginViewModel, with Dagger's generated-code, qualifier and
 * scope metadata annotations, none of which carry values.
 */
package com.gallatia.mobile.ui.login_fido.fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class FidoLoginViewModel_Factory implements Factory<FidoLoginViewModel> {
  @Override
  public final FidoLoginViewModel get() {
    throw null;
  }
}
