/*
 * Supplies OrderListViewModel's fully qualified class name as a String through Dagger's Factory
 * interface; every get() call returns that same literal.
 */
package com.gallatia.mobile.ui.orderList;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class OrderListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public final String get() {
    return "com.gallatia.mobile.ui.orderList.OrderListViewModel";
  }

  public static final class InstanceHolder {
  }
}
