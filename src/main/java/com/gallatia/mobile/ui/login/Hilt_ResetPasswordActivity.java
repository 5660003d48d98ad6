/*
 * Injects ResetPasswordActivity through its generated component; the injected flag makes every
 * call to inject after the first do nothing.
 */
package com.gallatia.mobile.ui.login;

import com.gallatia.mobile.ui.base.BaseActivity;

public abstract class Hilt_ResetPasswordActivity extends BaseActivity {

    public boolean injected;

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            ((ResetPasswordActivity_GeneratedInjector) generatedComponent()).inject((ResetPasswordActivity) this);
        }
    }
}
