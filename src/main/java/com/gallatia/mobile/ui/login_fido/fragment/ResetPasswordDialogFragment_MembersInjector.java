/*
 * Dagger MembersInjector for ResetPasswordDialogFragment whose injectMembers leaves the passed
 * instance unchanged, so a call has no effect on the fragment.
 */
package com.gallatia.mobile.ui.login_fido.fragment;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ResetPasswordDialogFragment_MembersInjector implements MembersInjector<ResetPasswordDialogFragment> {
  @Override
  public void injectMembers(ResetPasswordDialogFragment instance) {
    // No members to inject.
  }
}
