/*
 * Dagger Factory type for StockDetailViewModel; the empty qualifier and scope metadata annotations
 * mark the binding as unqualified and unscoped.
 */
package com.gallatia.mobile.ui.stockdetail;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class StockDetailViewModel_Factory implements Factory<StockDetailViewModel> {

    @Override
    public final StockDetailViewModel get() {
        throw null;
    }
}
