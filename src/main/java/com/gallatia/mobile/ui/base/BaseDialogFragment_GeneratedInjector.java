package com.gallatia.mobile.ui.base;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/** Generated entry point to inject the fields and methods defined on this object and its supertypes. */
@OriginatingElement(topLevelClass = BaseDialogFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface BaseDialogFragment_GeneratedInjector {
  /**
   * The object returned by Hilt_BaseDialogFragment.d() must implement this interface, or the cast
   * in inject() fails.
   */
  void injectBaseDialogFragment(BaseDialogFragment baseDialogFragment);
}
