/*
 * Entry point installed in FragmentComponent for ConfirmTncBiometricAuthDialogFragment; the
 * generated fragment component implements inject, which Hilt_ConfirmTncBiometricAuthDialogFragment
 * calls once during attach to fill the fragment's members.
 */
package com.gallatia.mobile.ui.login_fido.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ConfirmTncBiometricAuthDialogFragment.class
)
public interface ConfirmTncBiometricAuthDialogFragment_GeneratedInjector {
  void inject(ConfirmTncBiometricAuthDialogFragment confirmTncBiometricAuthDialogFragment);
}
