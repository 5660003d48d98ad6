/*
 * Members injector for StockDetailActivity whose injectMembers does nothing, so injecting through
 * it leaves the activity unchanged.
 */
package com.gallatia.mobile.ui.stockdetail;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class StockDetailActivity_MembersInjector implements MembersInjector<StockDetailActivity> {
  @Override
  public void injectMembers(StockDetailActivity instance) {
  }
}
