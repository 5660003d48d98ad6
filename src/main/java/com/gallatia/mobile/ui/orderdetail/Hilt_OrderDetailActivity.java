/*
 * Injects OrderDetailActivity once its context exists: the constructor registers a listener that
 * calls inject, which casts the inherited generated component to the activity's injector
 * interface.
 */
package com.gallatia.mobile.ui.orderdetail;

import com.gallatia.mobile.ui.base.BaseActivity;

/** Generated Hilt base class -- do not modify! */
public abstract class Hilt_OrderDetailActivity extends BaseActivity
{
    public boolean injected = false;

    Hilt_OrderDetailActivity() { _init(); }

    private void _init() { addOnContextAvailableListener(new Hilt_OrderDetailActivity_ContextListener(this)); }

    @Override public final void inject() {
        // The flag makes later calls no-ops, so injection runs once per instance.
        if (!injected) {
            injected = true;
            ((OrderDetailActivity_GeneratedInjector) generatedComponent()).inject(
                    (OrderDetailActivity) this);
        }
    }
}
