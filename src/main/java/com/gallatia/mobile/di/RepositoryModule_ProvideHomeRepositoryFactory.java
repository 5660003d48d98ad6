/*
 * Declares a Dagger Factory for HomeRepository; get() executes throw null, so each call raises a
 * NullPointerException instead of returning a repository.
 */
package com.gallatia.mobile.di;

import com.gallatia.mobile.data.repository.HomeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RepositoryModule_ProvideHomeRepositoryFactory implements Factory<HomeRepository> {
    @Override
    public final HomeRepository get() {
        throw null;
    }
}
