/*
 * Hosts the cash withdrawal screen, inflating its layout right after the base activity's own
 * onCreate runs.
 */
package com.gallatia.mobile.ui.cashwithdraw

import android.os.Bundle
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.ui.base.BaseActivity

class CashWithdrawalActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cash_withdrawal)
    }
}
