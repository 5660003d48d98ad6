/*
 * Entry-point interface installed in FragmentComponent; Hilt_PushAuthDialogFragment.inject() casts
 * its component to this type and calls the single method with itself.
 */
package com.gallatia.mobile.ui.main.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PushAuthDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PushAuthDialogFragment_GeneratedInjector {
  void injectPushAuthDialogFragment(PushAuthDialogFragment pushAuthDialogFragment);
}
