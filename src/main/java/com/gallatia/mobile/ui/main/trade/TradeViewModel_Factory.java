/*
 * Dagger Factory type for TradeViewModel, carrying Dagger's generated-code, qualifier and scope
 * metadata annotations, which the annotation processor reads.
 */
package com.gallatia.mobile.ui.main.trade;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TradeViewModel_Factory implements Factory<TradeViewModel> {
  @Override
  public final TradeViewModel get() {
    throw null;
  }
}
