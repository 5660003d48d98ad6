package com.gallatia.mobile.ui.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * A pull-to-refresh layout whose content is not its direct child: the pull starts only when
 * [scrollUpContent] is scrolled to its top and [motionLayout], if any, is back at its start.
 */
class ScrollChildSwipeRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : SwipeRefreshLayout(context, attrs) {

    var scrollUpContent: View? = null
    var motionLayout: MotionLayout? = null

    override fun canChildScrollUp(): Boolean {
        if ((motionLayout?.progress ?: 0f) > 0f) return true
        return scrollUpContent?.canScrollVertically(-1) ?: super.canChildScrollUp()
    }
}
