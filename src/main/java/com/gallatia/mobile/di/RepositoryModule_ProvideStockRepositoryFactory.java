/*
 * Declares a Dagger Factory for StockRepository; get() executes throw null, so each call raises a
 * NullPointerException and no repository is produced.
 */
package com.gallatia.mobile.di;

import com.gallatia.mobile.data.repository.StockRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RepositoryModule_ProvideStockRepositoryFactory implements Factory<StockRepository> {
    @Override
    public final StockRepository get() {
        throw null;
    }
}
