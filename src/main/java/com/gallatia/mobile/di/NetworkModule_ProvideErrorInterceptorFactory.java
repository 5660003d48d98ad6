/*
 * Supplies ErrorInterceptor to Dagger through Factory.get(), constructing a fresh instance with no
 * arguments on each call, so two requests yield two distinct interceptors.
 */
package com.gallatia.mobile.di;

import com.gallatia.mobile.data.api.ErrorInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NetworkModule_ProvideErrorInterceptorFactory implements Factory<ErrorInterceptor> {
    @Override
    public final ErrorInterceptor get() {
        return new ErrorInterceptor();
    }

    public static final class InstanceHolder {
    }
}
