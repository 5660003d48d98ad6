/*
 * Declares a Dagger Factory for CredentialDao whose get() executes throw null, so each request
 * fails with a NullPointerException rather than yielding a DAO.
 */
package com.gallatia.mobile.di;

import com.gallatia.mobile.data.db.CredentialDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DatabaseModule_ProvideCredentialDaoFactory implements Factory<CredentialDao> {
    @Override
    public final CredentialDao get() {
        throw null;
    }
}
