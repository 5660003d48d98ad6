/*
 * Factory that supplies HomeViewModel's fully qualified class name as a String. get() returns one
 * fixed literal, which is not derived from the class, so moving or renaming HomeViewModel leaves
 * it unchanged.
 */
package com.gallatia.mobile.ui.main.home;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HomeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return "com.gallatia.mobile.ui.main.home.HomeViewModel";
  }

  public static final class InstanceHolder {
  }
}
