/*
 * Entry point installed in ActivityComponent; its inject method lets the generated activity
 * component fill ResetPasswordActivity's members, and Hilt_ResetPasswordActivity calls it once.
 */
package com.gallatia.mobile.ui.login;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = ResetPasswordActivity.class
)
public interface ResetPasswordActivity_GeneratedInjector {
  void inject(ResetPasswordActivity resetPasswordActivity);
}
