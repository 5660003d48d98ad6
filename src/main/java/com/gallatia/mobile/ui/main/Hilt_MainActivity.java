/*
 * Base for MainActivity that runs Hilt member injection at most once, casting the component from
 * generatedComponent() to MainActivity_GeneratedInjector and passing itself in as a MainActivity.
 */
package com.gallatia.mobile.ui.main;

import com.gallatia.mobile.ui.base.BaseActivity;

public abstract class Hilt_MainActivity extends BaseActivity {
    public boolean injected = false;

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            ((MainActivity_GeneratedInjector) generatedComponent()).injectMainActivity((MainActivity) this);
        }
    }
}
