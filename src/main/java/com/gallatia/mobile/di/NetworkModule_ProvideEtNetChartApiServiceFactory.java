/*
 * Declares a Dagger Factory for EtNetChartApiService; get() executes throw null, so each call
 * fails with a NullPointerException instead of returning a service.
 */
package com.gallatia.mobile.di;

import com.gallatia.mobile.data.api.EtNetChartApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NetworkModule_ProvideEtNetChartApiServiceFactory implements Factory<EtNetChartApiService> {
    @Override
    public final EtNetChartApiService get() {
        throw null;
    }
}
