/*
 * Declares a Dagger Factory for SearchRepository whose get() runs throw null, so every request
 * ends in a NullPointerException rather than a repository.
 */
package com.gallatia.mobile.di;

import com.gallatia.mobile.data.repository.SearchRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RepositoryModule_ProvideSearchRepositoryFactory implements Factory<SearchRepository> {
    @Override
    public final SearchRepository get() {
        throw null;
    }
}
