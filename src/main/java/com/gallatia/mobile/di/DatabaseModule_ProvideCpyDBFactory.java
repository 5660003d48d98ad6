/*
 * Declares a Dagger Factory for CpyDB; get() runs throw null, so every call raises a
 * NullPointerException and no database object comes back.
 */
package com.gallatia.mobile.di;

import com.gallatia.mobile.data.db.CpyDB;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DatabaseModule_ProvideCpyDBFactory implements Factory<CpyDB> {
    @Override
    public final CpyDB get() {
        throw null;
    }
}
