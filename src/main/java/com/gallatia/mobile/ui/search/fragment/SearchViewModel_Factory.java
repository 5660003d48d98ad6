/*
 * Declares the Dagger-generated Factory type for SearchViewModel, and its scope and qualifier
 * metadata annotations carry no values.
 */
package com.gallatia.mobile.ui.search.fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  @Override
  public SearchViewModel get() {
    throw null;
  }
}
