/*
 * Dagger Factory type for WatchListGroupViewModel. It carries the ScopeMetadata, QualifierMetadata
 * and DaggerGenerated annotations, with unchecked and raw-type warnings suppressed.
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
public final class WatchListGroupViewModel_Factory implements Factory<WatchListGroupViewModel> {
  @Override
  public final WatchListGroupViewModel get() {
    throw null;
  }
}
