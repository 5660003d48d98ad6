/*
 * Dagger Factory that supplies the fully qualified class name of SmsVerifyDialogViewModel as a
 * String key; get returns the same constant on every call.
 */
package com.gallatia.mobile.ui.login_fido.fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SmsVerifyDialogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return "com.gallatia.mobile.ui.login_fido.fragment.SmsVerifyDialogViewModel";
  }

  public static final class InstanceHolder {
  }
}
