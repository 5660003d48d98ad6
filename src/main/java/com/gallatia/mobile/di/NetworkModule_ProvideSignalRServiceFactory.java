/*
 * Declares a Dagger Factory for SignalRService whose get() runs throw null, so every request fails
 * with a NullPointerException instead of a service.
 */
package com.gallatia.mobile.di;

import com.gallatia.mobile.data.api.SignalRService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NetworkModule_ProvideSignalRServiceFactory implements Factory<SignalRService> {
    @Override
    public final SignalRService get() {
        throw null;
    }
}
