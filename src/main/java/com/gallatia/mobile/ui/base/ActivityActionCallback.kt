package com.gallatia.mobile.ui.base

import android.content.DialogInterface
import com.gallatia.mobile.ui.orderdetail.OrderDetailActivity

/**
 * A dialog answer that runs an action of its activity: type 1 cancels the order shown by an
 * OrderDetailActivity.
 */
class ActivityActionCallback(
    private val activity: OrderDetailActivity,
    private val type: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (type) {
            1 -> OrderDetailActivity.cancelOrder(activity)
        }
    }
}
