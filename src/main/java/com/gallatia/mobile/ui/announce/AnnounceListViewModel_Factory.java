/*
 * Dagger Factory declared for AnnounceListViewModel, with no constructor dependencies and empty
 * scope and qualifier metadata.
 */
package com.gallatia.mobile.ui.announce;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AnnounceListViewModel_Factory implements Factory<AnnounceListViewModel> {
  @Override
  public final AnnounceListViewModel get() {
    throw null;
  }
}
