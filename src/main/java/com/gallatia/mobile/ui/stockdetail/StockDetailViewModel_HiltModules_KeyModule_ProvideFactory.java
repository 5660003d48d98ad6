/*
 * Returns StockDetailViewModel's fully qualified class name as a String, which Hilt uses as the
 * key for this ViewModel.
 */
package com.gallatia.mobile.ui.stockdetail;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class StockDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {

    @Override
    public final String get() {
        // Must equal the class's package plus its simple name, so renaming or moving the class
        // means updating this string.
        return "com.gallatia.mobile.ui.stockdetail.StockDetailViewModel";
    }

    public static final class InstanceHolder {
    }
}
