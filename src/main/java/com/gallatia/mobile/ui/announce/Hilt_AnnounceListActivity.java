/*
 * Overrides inject() so the component is cast to the AnnounceListActivity entry point, and
 * injection runs at most once, guarded by injected2.
 */
package com.gallatia.mobile.ui.announce;

import com.gallatia.mobile.ui.base.BaseActivity;

public abstract class Hilt_AnnounceListActivity extends BaseActivity {
  public boolean injected2;

  @Override
  public final void inject() {
    if (!injected2) {
      injected2 = true;
      ((AnnounceListActivity_GeneratedInjector) generatedComponent()).injectAnnounceListActivity(((AnnounceListActivity) this));
    }
  }
}
