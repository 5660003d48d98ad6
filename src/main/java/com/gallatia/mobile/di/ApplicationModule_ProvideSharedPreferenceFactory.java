/*
 * Declares a Dagger Factory for SharedPreferences; get() executes throw null, so each call ends in
 * a NullPointerException instead of returning preferences.
 */
package com.gallatia.mobile.di;

import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ApplicationModule_ProvideSharedPreferenceFactory implements Factory<SharedPreferences> {
    @Override
    public final SharedPreferences get() {
        throw null;
    }
}
