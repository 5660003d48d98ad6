/*
 * Factory whose get returns the fully qualified class name of WatchListGroupViewModel as a String,
 * the same text on every call. The nested InstanceHolder class is empty.
 */
package com.gallatia.mobile.ui.main.watchlist;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WatchListGroupViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public final String get() {
    return "com.gallatia.mobile.ui.main.watchlist.WatchListGroupViewModel";
  }

  public static final class InstanceHolder {
  }
}
