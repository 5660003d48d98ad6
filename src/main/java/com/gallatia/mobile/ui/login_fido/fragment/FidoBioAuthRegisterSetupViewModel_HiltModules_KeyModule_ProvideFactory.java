/*
 * A Dagger Factory of String whose get returns the fully qualified class name of
 * FidoBioAuthRegisterSetupViewModel, an unchanging key that is identical on every call.
 */
package com.gallatia.mobile.ui.login_fido.fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class FidoBioAuthRegisterSetupViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public final String get() {
    return "com.gallatia.mobile.ui.login_fido.fragment.FidoBioAuthRegisterSetupViewModel";
  }

  public static final class InstanceHolder {
  }
}
