/*
 * Declares a Dagger Factory for EtNetStreamingService whose get() runs throw null, so every
 * request fails with a NullPointerException instead of returning a service.
 */
package com.gallatia.mobile.di;

import com.gallatia.mobile.data.api.EtNetStreamingService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NetworkModule_ProvideEtNetStreamingServiceFactory implements Factory<EtNetStreamingService> {
    @Override
    public final EtNetStreamingService get() {
        throw null;
    }
}
