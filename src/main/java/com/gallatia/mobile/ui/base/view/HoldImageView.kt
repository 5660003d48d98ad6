package com.gallatia.mobile.ui.base.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView

/**
 * An icon that reports being held: true when a finger goes down on it, false when the finger
 * lifts or the touch is cancelled (the password fields show their text only while it is held).
 */
class HoldImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    interface OnHoldTouchListener {
        fun onHoldStateChanged(isHeld: Boolean)
    }

    private var listener: OnHoldTouchListener? = null

    fun setOnHoldTouchListener(listener: OnHoldTouchListener?) {
        this.listener = listener
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                isPressed = true
                listener?.onHoldStateChanged(true)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                isPressed = false
                listener?.onHoldStateChanged(false)
                if (event.actionMasked == MotionEvent.ACTION_UP) performClick()
            }
        }
        return true
    }
}
