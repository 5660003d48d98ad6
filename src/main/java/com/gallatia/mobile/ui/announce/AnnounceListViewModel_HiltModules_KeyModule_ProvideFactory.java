/*
 * Dagger Factory of String whose get() always returns the fully qualified class name of
 * AnnounceListViewModel; the nested InstanceHolder holds nothing.
 */
package com.gallatia.mobile.ui.announce;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AnnounceListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public final String get() {
    return "com.gallatia.mobile.ui.announce.AnnounceListViewModel";
  }

  public static final class InstanceHolder {
  }
}
