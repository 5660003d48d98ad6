/*
 * Entry point installed in FragmentComponent whose inject method fills
 * ForgetPasswordDialogFragment's members; Hilt_ForgetPasswordDialogFragment calls it once during
 * attach.
 */
package com.gallatia.mobile.ui.login_fido.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ForgetPasswordDialogFragment.class
)
public interface ForgetPasswordDialogFragment_GeneratedInjector {
  void inject(ForgetPasswordDialogFragment forgetPasswordDialogFragment);
}
