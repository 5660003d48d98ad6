/*
 * Base for InAppWebActivity whose inject() runs member injection through the activity component at
 * most once, guarded by the injected6 flag.
 */
package com.gallatia.mobile.ui.inappweb;

import com.gallatia.mobile.ui.base.BaseActivity;

public abstract class Hilt_InAppWebActivity extends BaseActivity {
    public boolean injected6 = false;

    @Override
    public final void inject() {
        if (!injected6) {
            injected6 = true;
            ((InAppWebActivity_GeneratedInjector) generatedComponent()).inject(((InAppWebActivity) this));
        }
    }
}
