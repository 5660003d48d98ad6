/*
 * Declares a Dagger Factory for CacheParametersDao whose get() always throws a
 * NullPointerException through throw null, so no DAO instance is ever returned.
 */
package com.gallatia.mobile.di;

import com.gallatia.mobile.data.db.CacheParametersDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DatabaseModule_ProvideCacheParametersDaoFactory implements Factory<CacheParametersDao> {
    @Override
    public final CacheParametersDao get() {
        throw null;
    }
}
