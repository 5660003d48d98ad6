/*
 * Dagger Factory for InboxMessageDetailViewModel, marked with Dagger's generated-code, qualifier
 * and scope metadata annotations, which carry no qualifier or scope values here.
 */
package com.gallatia.mobile.ui.inbox_message.fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class InboxMessageDetailViewModel_Factory implements Factory<InboxMessageDetailViewModel> {
  @Override
  public final InboxMessageDetailViewModel get() {
    throw null;
  }
}
