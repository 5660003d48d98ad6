/*
 * Declares a Dagger Factory for UserRepository; get() executes throw null, so each call raises a
 * NullPointerException instead of returning a repository.
 */
package com.gallatia.mobile.di;

import com.gallatia.mobile.data.repository.UserRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RepositoryModule_ProvideUserRepositoryFactory implements Factory<UserRepository> {
    @Override
    public final UserRepository get() {
        throw null;
    }
}
