/*
 * Dagger Factory whose get() returns the fully qualified class name of InboxMessageViewModel. This
 * constant String serves as the key tied to the view model's KeyModule.
 */
package com.gallatia.mobile.ui.inbox_message;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InboxMessageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public final String get() {
    return "com.gallatia.mobile.ui.inbox_message.InboxMessageViewModel";
  }

  public static final class InstanceHolder {
  }
}
