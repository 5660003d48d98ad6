/*
 * Declares a Dagger Factory for Resources whose get() runs throw null, so every request raises a
 * NullPointerException and no Resources is produced.
 */
package com.gallatia.mobile.di;

import android.content.res.Resources;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ApplicationModule_ProvideResourcesFactory implements Factory<Resources> {
    @Override
    public final Resources get() {
        throw null;
    }
}
