/*
 * Builds the account-list dropdown balloon each time one is requested, inflating the list layout
 * under a centred top arrow with no padding, corners or elevation. A transparent overlay covers
 * the screen, so a touch outside the list dismisses it while taps inside leave it open. When a
 * lifecycle owner is given, the balloon is tied to it and also closes on pause.
 */
package com.gallatia.mobile.ui.login_fido.view

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.gallatia.mobile.android.prod.R
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec

class DropdownUserListBalloonFactory : Balloon.Factory() {
    override fun create(context: Context, lifecycle: LifecycleOwner?): Balloon {
        // Sizes are in dp; WRAP lets the list's own size decide.
        val builder = Balloon.Builder(context)
            .setLayout(R.layout.view_balloon_account_list)
            .setWidth(BalloonSizeSpec.WRAP)
            .setHeight(BalloonSizeSpec.WRAP)
            .setArrowOrientation(ArrowOrientation.TOP)
            .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
            .setArrowPosition(0.5f)
            .setPadding(0)
            .setCornerRadius(0f)
            .setElevation(0)
            // FADE; a CIRCULAR animation would also make the balloon not focusable.
            .setBalloonAnimation(BalloonAnimation.FADE)
            .setIsVisibleOverlay(true)
            .setOverlayColor(ContextCompat.getColor(context, R.color.transparent))
            .setOverlayPadding(0f)
            .setDismissWhenTouchOutside(true)
            .setDismissWhenClicked(false)
            .setFocusable(false)
            .setDismissWhenLifecycleOnPause(true)
        // A null owner is skipped, which leaves the balloon with no lifecycle binding.
        lifecycle?.let { builder.setLifecycleOwner(it) }
        return builder.build()
    }
}
