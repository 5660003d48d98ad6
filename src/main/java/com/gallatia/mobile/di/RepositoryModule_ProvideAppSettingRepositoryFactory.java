/*
 * Declares a Dagger Factory for AppSettingRepository; get() executes throw null, so each call
 * raises a NullPointerException and no repository instance is ever returned.
 */
package com.gallatia.mobile.di;

import com.gallatia.mobile.data.repository.AppSettingRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RepositoryModule_ProvideAppSettingRepositoryFactory implements Factory<AppSettingRepository> {
    @Override
    public final AppSettingRepository get() {
        throw null;
    }
}
