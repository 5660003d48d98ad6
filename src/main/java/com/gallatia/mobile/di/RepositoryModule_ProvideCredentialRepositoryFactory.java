/*
 * Declares a Dagger Factory for CredentialRepository whose get() runs throw null, so every request
 * fails with a NullPointerException and no repository instance is returned.
 */
package com.gallatia.mobile.di;

import com.gallatia.mobile.data.repository.CredentialRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RepositoryModule_ProvideCredentialRepositoryFactory implements Factory<CredentialRepository> {
    @Override
    public final CredentialRepository get() {
        throw null;
    }
}
