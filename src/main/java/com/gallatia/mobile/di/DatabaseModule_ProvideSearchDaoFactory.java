/*
 * Declares a Dagger Factory for SearchDao whose get() runs throw null, so each request raises a
 * NullPointerException instead of returning a DAO.
 */
package com.gallatia.mobile.di;

import com.gallatia.mobile.data.db.SearchDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DatabaseModule_ProvideSearchDaoFactory implements Factory<SearchDao> {
    @Override
    public final SearchDao get() {
        throw null;
    }
}
