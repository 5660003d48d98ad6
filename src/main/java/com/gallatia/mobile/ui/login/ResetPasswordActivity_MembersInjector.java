/*
 * Dagger MembersInjector for ResetPasswordActivity, carrying Dagger's generated-code and qualifier
 * metadata annotations; any instance passed to injectMembers, null included, is left untouched.
 */
package com.gallatia.mobile.ui.login;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ResetPasswordActivity_MembersInjector implements MembersInjector<ResetPasswordActivity> {
  // The activity has no members to inject.
  @Override
  public final void injectMembers(ResetPasswordActivity instance) {
  }
}
