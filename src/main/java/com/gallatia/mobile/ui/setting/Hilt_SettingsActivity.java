/*
 * Injects SettingsActivity when its context becomes available: construction registers a listener
 * whose callback calls inject, which casts the inherited generated component to the activity's
 * injector.
 */
package com.gallatia.mobile.ui.setting;

import com.gallatia.mobile.ui.base.BaseActivity;

/** Generated Hilt base class -- do not modify! */
public abstract class Hilt_SettingsActivity extends BaseActivity
{
    public boolean injected = false;

    Hilt_SettingsActivity() { _init(); }

    private void _init() { addOnContextAvailableListener(new Hilt_SettingsActivity_ContextListener(this)); }

    @Override public final void inject() {
        // The flag is set before injecting, so any repeat call returns without injecting again.
        if (!injected) {
            injected = true;
            ((SettingsActivity_GeneratedInjector) generatedComponent()).inject(
                    (SettingsActivity) this);
        }
    }
}
