/*
 * Injects the watch-list edit activity at most once: the injected flag lets only the first
 * inject() call pass the activity to injectActivity.
 */
package com.gallatia.mobile.ui.wathlistedit;

import com.gallatia.mobile.ui.base.BaseActivity;

public abstract class Hilt_WatchListEditActivity extends BaseActivity {
    public boolean injected;

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            ((WatchListEditActivity_GeneratedInjector) generatedComponent())
                    .injectActivity((WatchListEditActivity) this);
        }
    }
}
