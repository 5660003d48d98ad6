package com.gallatia.mobile.ui.base;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/** Generated entry point to inject the fields and methods defined on this object and its supertypes. */
@OriginatingElement(topLevelClass = BaseActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface BaseActivity_GeneratedInjector {
  /**
   * The object returned by Hilt_BaseActivity.d() must implement this interface, or the cast in
   * inject() fails.
   */
  void injectBaseActivity(BaseActivity baseActivity);
}
