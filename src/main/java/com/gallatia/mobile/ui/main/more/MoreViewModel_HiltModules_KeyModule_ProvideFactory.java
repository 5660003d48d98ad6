/*
 * Supplies MoreViewModel's fully qualified class name as a String, the key Hilt uses to tell which
 * ViewModel classes it provides. InstanceHolder has no members.
 */
package com.gallatia.mobile.ui.main.more;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MoreViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public final String get() {
    return "com.gallatia.mobile.ui.main.more.MoreViewModel";
  }

  public static final class InstanceHolder {
  }
}
