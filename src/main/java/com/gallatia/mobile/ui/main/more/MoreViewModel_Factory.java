/*
 * Dagger Factory type for MoreViewModel, carrying Dagger's generated-code, qualifier and scope
 * metadata annotations, which the annotation processor reads.
 */
package com.gallatia.mobile.ui.main.more;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MoreViewModel_Factory implements Factory<MoreViewModel> {
  @Override
  public final MoreViewModel get() {
    throw null;
  }
}
