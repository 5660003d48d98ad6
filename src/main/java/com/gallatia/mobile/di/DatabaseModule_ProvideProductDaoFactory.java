/*
 * Declares a Dagger Factory for ProductDao; get() executes throw null, so every call ends in a
 * NullPointerException and returns no DAO.
 */
package com.gallatia.mobile.di;

import com.gallatia.mobile.data.db.ProductDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DatabaseModule_ProvideProductDaoFactory implements Factory<ProductDao> {
    @Override
    public final ProductDao get() {
        throw null;
    }
}
