/*
 * Dagger Factory type for OrderViewModel. It carries the ScopeMetadata, QualifierMetadata and
 * DaggerGenerated annotations, with unchecked and raw-type warnings suppressed.
 */
package com.gallatia.mobile.ui.order;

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
public final class OrderViewModel_Factory implements Factory<OrderViewModel> {
  @Override
  public final OrderViewModel get() {
    throw null;
  }
}
