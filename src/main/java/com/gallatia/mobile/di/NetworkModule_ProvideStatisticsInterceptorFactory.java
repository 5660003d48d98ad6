/*
 * Declares a Dagger Factory for StatisticsInterceptor whose get() runs throw null, so every
 * request ends in a NullPointerException rather than an interceptor.
 */
package com.gallatia.mobile.di;

import com.gallatia.mobile.data.api.StatisticsInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NetworkModule_ProvideStatisticsInterceptorFactory implements Factory<StatisticsInterceptor> {
    @Override
    public final StatisticsInterceptor get() {
        throw null;
    }
}
