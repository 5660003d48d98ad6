/*
 * A Dagger Factory of String whose get returns the fully qualified class name of
 * InboxMessageDetailViewModel, the same fixed key on every call.
 */
package com.gallatia.mobile.ui.inbox_message.fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class InboxMessageDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public final String get() {
    return "com.gallatia.mobile.ui.inbox_message.fragment.InboxMessageDetailViewModel";
  }

  public static final class InstanceHolder {
  }
}
