/*
 * Entry point in Hilt's activity component. Hilt_StockDetailActivity casts its generated component
 * to this type and calls injectStockDetailActivity on itself.
 */
package com.gallatia.mobile.ui.stockdetail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = StockDetailActivity.class
)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface StockDetailActivity_GeneratedInjector {
    void injectStockDetailActivity(StockDetailActivity stockDetailActivity);
}
