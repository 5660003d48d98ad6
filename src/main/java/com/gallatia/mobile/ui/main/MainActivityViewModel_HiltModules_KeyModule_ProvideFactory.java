/*
 * Factory that supplies MainActivityViewModel's fully qualified class name as a String. get()
 * returns the same literal every time, and the literal is not derived from the class, so moving or
 * renaming MainActivityViewModel leaves it unchanged.
 */
package com.gallatia.mobile.ui.main;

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
public final class MainActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return "com.gallatia.mobile.ui.main.MainActivityViewModel";
  }

  public static final class InstanceHolder {
  }
}
