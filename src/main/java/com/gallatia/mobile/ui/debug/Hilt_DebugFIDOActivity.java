/*
 * Base for DebugFIDOActivity whose inject() runs member injection through the activity component
 * at most once, guarded by the injected5 flag.
 */
package com.gallatia.mobile.ui.debug;

import com.gallatia.mobile.ui.base.BaseActivity;

public abstract class Hilt_DebugFIDOActivity extends BaseActivity {

    public boolean injected5 = false;

    @Override
    public final void inject() {
        if (!injected5) {
            injected5 = true;
            ((DebugFIDOActivity_GeneratedInjector) generatedComponent()).inject((DebugFIDOActivity) this);
        }
    }

}
