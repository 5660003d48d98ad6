/*
 * Dagger Factory type for InAppWebViewModel. Its scope and qualifier metadata annotations name no
 * scope or qualifier.
 */
package com.gallatia.mobile.ui.inappweb;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InAppWebViewModel_Factory implements Factory<InAppWebViewModel> {

      @Override
      public final InAppWebViewModel get() {
        throw null;
      }
}
