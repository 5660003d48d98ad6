/*
 * Declares a Dagger Factory for NetworkMonitorService; get() executes throw null, so each call
 * raises a NullPointerException and no monitor instance is ever returned.
 */
package com.gallatia.mobile.di;

import com.gallatia.mobile.utils.network.NetworkMonitorService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NetworkModule_ProvideNetworkMonitorServiceFactory implements Factory<NetworkMonitorService> {
    @Override
    public final NetworkMonitorService get() {
        throw null;
    }
}
