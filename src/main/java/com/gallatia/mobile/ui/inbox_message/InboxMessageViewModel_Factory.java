/*
 * Dagger Factory type for InboxMessageViewModel. Its scope and qualifier metadata annotations name
 * no scope or qualifier.
 */
package com.gallatia.mobile.ui.inbox_message;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InboxMessageViewModel_Factory implements Factory<InboxMessageViewModel> {

  @Override
  public final InboxMessageViewModel get() {
    throw null;
  }
}
