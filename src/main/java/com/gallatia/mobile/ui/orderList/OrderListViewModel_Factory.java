/*
 * Declares a Dagger Factory for OrderListViewModel whose metadata annotations carry no scope or
 * qualifier values.
 */
package com.gallatia.mobile.ui.orderList;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class OrderListViewModel_Factory implements Factory<OrderListViewModel> {
  @Override
  public final OrderListViewModel get() {
    throw null;
  }
}
