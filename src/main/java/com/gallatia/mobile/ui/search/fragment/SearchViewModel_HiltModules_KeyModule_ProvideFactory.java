/*
 * Returns SearchViewModel's fully qualified class name as a fixed String from every get call; the
 * nested InstanceHolder declares nothing.
 */
package com.gallatia.mobile.ui.search.fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return "com.gallatia.mobile.ui.search.fragment.SearchViewModel";
  }

  public static final class InstanceHolder {
  }
}
