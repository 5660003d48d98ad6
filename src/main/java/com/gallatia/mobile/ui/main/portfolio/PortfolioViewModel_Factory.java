/*
 * Dagger Factory type for PortfolioViewModel, carrying Dagger's generated-code, qualifier and
 * scope metadata annotations, which the annotation processor reads.
 */
package com.gallatia.mobile.ui.main.portfolio;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PortfolioViewModel_Factory implements Factory<PortfolioViewModel> {
  @Override
  public final PortfolioViewModel get() {
    throw null;
  }
}
