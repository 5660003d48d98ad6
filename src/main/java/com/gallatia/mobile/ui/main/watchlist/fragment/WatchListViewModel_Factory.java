/*
 * Dagger Factory type for WatchListViewModel. It carries the ScopeMetadata, QualifierMetadata and
 * DaggerGenerated annotations, with unchecked and raw-type warnings suppressed.
 */
package com.gallatia.mobile.ui.main.watchlist.fragment;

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
public final class WatchListViewModel_Factory implements Factory<WatchListViewModel> {
  @Override
  public final WatchListViewModel get() {
    throw null;
  }
}
