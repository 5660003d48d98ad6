/*
 * Factory whose get returns the fully qualified class name of OrderViewModel as a String on every
 * call. The nested InstanceHolder class is empty.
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
public final class OrderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public final String get() {
    return "com.gallatia.mobile.ui.order.OrderViewModel";
  }

  public static final class InstanceHolder {
  }
}
