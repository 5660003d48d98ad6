/*
 * Declares a Dagger Factory for TradeBookRepository whose get() runs throw null, so every request
 * fails with a NullPointerException and no repository instance is returned.
 */
package com.gallatia.mobile.di;

import com.gallatia.mobile.data.repository.TradeBookRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RepositoryModule_ProvideTradeBookRepositoryFactory implements Factory<TradeBookRepository> {
    @Override
    public final TradeBookRepository get() {
        throw null;
    }
}
