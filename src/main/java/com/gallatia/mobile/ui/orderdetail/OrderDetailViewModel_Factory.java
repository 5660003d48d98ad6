/*
 * Declares the Dagger-generated Factory type for OrderDetailViewModel, whose scope and qualifier
 * metadata annotations carry no values.
 */
package com.gallatia.mobile.ui.orderdetail;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OrderDetailViewModel_Factory implements Factory<OrderDetailViewModel> {
  @Override
  public OrderDetailViewModel get() {
    throw null;
  }
}
