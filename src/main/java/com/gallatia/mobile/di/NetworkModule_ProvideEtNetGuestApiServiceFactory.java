/*
 * Declares a Dagger Factory for EtNetGuestApiService; get() executes throw null, so each call
 * raises a NullPointerException and no service is produced.
 */
package com.gallatia.mobile.di;

import com.gallatia.mobile.data.api.EtNetGuestApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NetworkModule_ProvideEtNetGuestApiServiceFactory implements Factory<EtNetGuestApiService> {
    @Override
    public final EtNetGuestApiService get() {
        throw null;
    }
}
