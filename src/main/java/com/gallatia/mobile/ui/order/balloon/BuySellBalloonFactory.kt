/*
 * Builds the balloon for the buy/sell popup layout, with an arrow on its top edge, a fade
 * animation and a white background, and closes it on any touch outside.
 */
package com.gallatia.mobile.ui.order.balloon

import android.content.Context

import androidx.lifecycle.LifecycleOwner

import com.gallatia.mobile.android.prod.R
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.createBalloon

class BuySellBalloonFactory: Balloon.Factory() {
    override fun create(context: Context, owner: LifecycleOwner?): Balloon {
        return createBalloon(context) {
            setLayout(R.layout.view_order_buy_sell_popup)
            setArrowSize(10)
            setArrowOrientation(ArrowOrientation.TOP)
            // 0.5f puts the arrow at the middle of the edge.
            setArrowPosition(0.5f)
            setIsVisibleArrow(true)
            setDismissWhenTouchOutside(true)
            setBalloonAnimation(BalloonAnimation.FADE)
            setBackgroundColorResource(R.color.white)
            // Binds the balloon to the given owner's lifecycle.
            setLifecycleOwner(owner)
        }
    }
}
