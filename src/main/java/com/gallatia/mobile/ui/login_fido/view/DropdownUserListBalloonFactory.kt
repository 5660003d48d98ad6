package com.gallatia.mobile.ui.login_fido.view

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.gallatia.mobile.android.prod.R
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import kotlin.math.roundToInt

/**
 * Builds the account-list balloon from view_balloon_account_list, with its arrow on top and a fade
 * animation.
 */
class DropdownUserListBalloonFactory : Balloon.Factory() {
    override fun a(context: Context, lifecycle: LifecycleOwner?): Balloon {
        val builder = Balloon.Builder(context)
        builder.z = R.layout.view_balloon_account_list
        // Int.MIN_VALUE is passed through the same dp conversion as the other sizes, so the value
        // is scaled by the display density before it is set.
        val wrapSize = Int.MIN_VALUE.toFloat()
        builder.a = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, wrapSize, Resources.getSystem().displayMetrics
        ).roundToInt()
        builder.c = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, wrapSize, Resources.getSystem().displayMetrics
        ).roundToInt()
        builder.a(ArrowOrientation.TOP)
        builder.i = ArrowPositionRules.ALIGN_ANCHOR
        builder.h = 0.5f
        builder.b(0)
        builder.n = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0f, Resources.getSystem().displayMetrics)
        builder.d = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 0f, Resources.getSystem().displayMetrics
        ).roundToInt()
        builder.c()
        val animation = BalloonAnimation.FADE
        builder.N = animation
        if (animation == BalloonAnimation.CIRCULAR) {
            builder.U = false
        }
        builder.A = true
        // Uses a transparent color, so setting this adds no visible tint.
        builder.B = ContextCompat.c(context, R.color.transparent)
        builder.C = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0f, Resources.getSystem().displayMetrics)
        builder.G = true
        builder.F = false
        builder.U = false
        builder.I = true
        // The lifecycle may be null, as the factory signature allows.
        builder.K = lifecycle
        return Balloon(context, builder)
    }
}
