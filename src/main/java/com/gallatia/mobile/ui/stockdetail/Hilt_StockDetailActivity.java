/*
 * Injects StockDetailActivity through its generated component at most once; the injected flag
 * starts false and is set before the injector runs.
 */
package com.gallatia.mobile.ui.stockdetail;

import com.gallatia.mobile.ui.base.BaseActivity;

public abstract class Hilt_StockDetailActivity extends BaseActivity {
    public boolean injected;

    @Override
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            ((StockDetailActivity_GeneratedInjector) generatedComponent()).injectStockDetailActivity((StockDetailActivity) this);
        }
    }
}
