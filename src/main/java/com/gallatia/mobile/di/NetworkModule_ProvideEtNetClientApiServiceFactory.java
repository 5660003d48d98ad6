/*
 * Declares a Dagger Factory for EtNetClientApiService whose get() runs throw null, so every
 * request ends in a NullPointerException rather than a service.
 */
package com.gallatia.mobile.di;

import com.gallatia.mobile.data.api.EtNetClientApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NetworkModule_ProvideEtNetClientApiServiceFactory implements Factory<EtNetClientApiService> {
    @Override
    public final EtNetClientApiService get() {
        throw null;
    }
}
