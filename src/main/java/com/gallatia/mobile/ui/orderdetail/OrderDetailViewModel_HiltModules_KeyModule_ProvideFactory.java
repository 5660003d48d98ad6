/*
 * Supplies OrderDetailViewModel's fully qualified class name as a String, the same constant on
 * every get call; the nested InstanceHolder has no members.
 */
package com.gallatia.mobile.ui.orderdetail;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OrderDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return "com.gallatia.mobile.ui.orderdetail.OrderDetailViewModel";
  }

  public static final class InstanceHolder {
  }
}
