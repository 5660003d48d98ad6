package com.gallatia.mobile.ui.order

import android.view.View

/**
 * Type 0 closes the screen and 1 shows the buy/sell popup below the clicked view. Type 2
 * selects buy, and any other value selects sell.
 */
class OrderActivityClickListener(
    private val activity: OrderActivity,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> activity.finish()
            1 -> activity.buySellBalloon.showAlignBottom(v, 0, 0)
            2 -> {
                // isBuy is set before the balloon is dismissed.
                activity.viewModel.isBuy.value = true
                activity.buySellBalloon.dismiss()
            }
            else -> {
                activity.viewModel.isBuy.value = false
                activity.buySellBalloon.dismiss()
            }
        }
    }
}
