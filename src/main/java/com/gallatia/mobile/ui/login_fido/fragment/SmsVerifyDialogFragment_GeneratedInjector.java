/*
 * Hilt entry point in FragmentComponent through which Hilt_SmsVerifyDialogFragment, after casting
 * its generated component, injects the SmsVerifyDialogFragment instance.
 */
package com.gallatia.mobile.ui.login_fido.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SmsVerifyDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SmsVerifyDialogFragment_GeneratedInjector {
  void inject(SmsVerifyDialogFragment smsVerifyDialogFragment);
}
