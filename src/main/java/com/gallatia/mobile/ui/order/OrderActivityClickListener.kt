package com.gallatia.mobile.ui.order

import android.view.View
import com.skydoves.balloon.BalloonAlign
import com.skydoves.balloon.BalloonPlacement

/**
 * Type 0 closes the screen and 1 passes o a placement anchored below the clicked view. Type 2
 * selects buy, and any other value selects sell.
 */
class OrderActivityClickListener(
    private val activity: OrderActivity,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> activity.finish()
            1 -> activity.buySellBalloon.o(
                BalloonPlacement(anchor = v, align = BalloonAlign.BOTTOM, xOff = 0, yOff = 0)
            )
            2 -> {
                // isBuy is set before g is called on the balloon.
                activity.viewModel.isBuy.value = true
                activity.buySellBalloon.g()
            }
            else -> {
                activity.viewModel.isBuy.value = false
                activity.buySellBalloon.g()
            }
        }
    }
}
