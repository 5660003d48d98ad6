/*
 * Entry point installed in FragmentComponent for FidoBioAuthRegisterSetupDialogFragment;
 * Hilt_FidoBioAuthRegisterSetupDialogFragment casts the generated component to it and calls inject
 * once during attach to fill the fragment's members.
 */
package com.gallatia.mobile.ui.login_fido.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = FidoBioAuthRegisterSetupDialogFragment.class
)
public interface FidoBioAuthRegisterSetupDialogFragment_GeneratedInjector {
  void inject(FidoBioAuthRegisterSetupDialogFragment fidoBioAuthRegisterSetupDialogFragment);
}
