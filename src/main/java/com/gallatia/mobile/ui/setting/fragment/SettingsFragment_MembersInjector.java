/*
 * Declares the Dagger-generated MembersInjector type for SettingsFragment, whose qualifier
 * metadata annotation lists no qualifiers.
 */
package com.gallatia.mobile.ui.setting.fragment;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  @Override
  public void injectMembers(SettingsFragment instance) {
    throw null;
  }
}
