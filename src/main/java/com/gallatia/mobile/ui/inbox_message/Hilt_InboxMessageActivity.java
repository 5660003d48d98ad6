/*
 * Base for InboxMessageActivity whose inject() runs member injection through the activity
 * component at most once, guarded by the injected7 flag.
 */
package com.gallatia.mobile.ui.inbox_message;

import com.gallatia.mobile.ui.base.BaseActivity;

public abstract class Hilt_InboxMessageActivity extends BaseActivity {
    public boolean injected7 = false;

    @Override
    public final void inject() {
        if (!injected7) {
            injected7 = true;
            ((InboxMessageActivity_GeneratedInjector) generatedComponent()).inject(((InboxMessageActivity) this));
        }
    }
}
