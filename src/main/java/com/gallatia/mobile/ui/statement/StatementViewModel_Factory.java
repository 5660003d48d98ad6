/*
 * Dagger Factory type for StatementViewModel; the empty scope and qualifier metadata annotations
 * mark the binding as unscoped and unqualified.
 */
package com.gallatia.mobile.ui.statement;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StatementViewModel_Factory implements Factory<StatementViewModel> {

    @Override
    public final StatementViewModel get() {
        throw null;
    }
}
