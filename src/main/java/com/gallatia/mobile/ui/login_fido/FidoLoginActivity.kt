/*
 * Hosts the FIDO login screen: after the base activity's setup, it only inflates the layout.
 */
package com.gallatia.mobile.ui.login_fido

import android.os.Bundle
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.ui.base.BaseActivity

class FidoLoginActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fido_login_activity)
    }
}
