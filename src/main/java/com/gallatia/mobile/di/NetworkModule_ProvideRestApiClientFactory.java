/*
 * Declares a Dagger Factory for RestApiService whose get() runs throw null, so every request ends
 * in a NullPointerException rather than a service.
 */
package com.gallatia.mobile.di;

import com.gallatia.mobile.data.api.RestApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NetworkModule_ProvideRestApiClientFactory implements Factory<RestApiService> {
    @Override
    public final RestApiService get() {
        throw null;
    }
}
