package com.gallatia.mobile.ui.base

import android.content.DialogInterface
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.ui.orderdetail.OrderDetailActivity

/**
 * Mode 0 logs out with the timeout message; any other mode needs an OrderDetailActivity, or the
 * cast throws.
 */
class BaseActivityClickListener(val activity: BaseActivity, val mode: Int) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (mode) {
            0 -> {
                activity.userRepo.logout(true, R.string.common_timeout_exceed)
            }

            else -> {
                (activity as OrderDetailActivity).cancelOrder()
            }
        }
    }
}
