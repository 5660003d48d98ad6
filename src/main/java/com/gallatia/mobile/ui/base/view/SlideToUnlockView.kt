package com.gallatia.mobile.ui.base.view

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import app.animation.SlideUnlockAnimatorListener
import com.gallatia.mobile.android.prod.R

/**
 * A track with a thumb at its start and a text across it: dragging the thumb to the end unlocks
 * it and tells the listener true once; letting go anywhere before the end slides it back. The
 * thumb is [setThumb]'s drawable, or a plain circle until one is set.
 */
class SlideToUnlockView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    interface OnSlideStateChangedListener {
        fun onSlideStateChanged(unlocked: Boolean)
    }

    /** Where the thumb is drawn, in this view's pixels. */
    val thumbRect = Rect()

    /** Set when a new drag starts, so the running slide-back animation stops. */
    var animationStopped = false

    private var listener: OnSlideStateChangedListener? = null
    private var thumb: Drawable? = null
    private var text: CharSequence? = null
    private var dragging = false
    private var dragOffset = 0
    private var unlocked = false

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = resources.getDimension(R.dimen.slide_to_unlock_text_size)
        color = ContextCompat.getColor(context, R.color.slide_to_unlock_text)
    }
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.slide_to_unlock_thumb)
    }

    fun setOnSlideStateChangedListener(listener: OnSlideStateChangedListener?) {
        this.listener = listener
    }

    fun setThumb(drawable: Drawable?) {
        thumb = drawable
        invalidate()
    }

    fun setText(text: CharSequence?) {
        this.text = text
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // A square thumb as tall as the track, at the start (or the end once unlocked).
        val left = if (unlocked) w - h else 0
        thumbRect.set(left, 0, left + h, h)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        text?.let {
            val y = height / 2f - (textPaint.descent() + textPaint.ascent()) / 2
            canvas.drawText(it, 0, it.length, width / 2f, y, textPaint)
        }
        val drawable = thumb
        if (drawable != null) {
            drawable.bounds = thumbRect
            drawable.draw(canvas)
        } else {
            canvas.drawCircle(
                thumbRect.exactCenterX(), thumbRect.exactCenterY(), thumbRect.height() / 2f, thumbPaint
            )
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (unlocked || !isEnabled) return false
        val x = event.x.toInt()
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                if (!thumbRect.contains(x, event.y.toInt())) return false
                animationStopped = true
                dragging = true
                dragOffset = x - thumbRect.left
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> if (dragging) {
                thumbRect.offsetTo((x - dragOffset).coerceIn(0, width - thumbRect.width()), thumbRect.top)
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (dragging) {
                dragging = false
                if (event.actionMasked == MotionEvent.ACTION_UP && thumbRect.right >= width) {
                    unlocked = true
                    listener?.onSlideStateChanged(true)
                } else {
                    slideBack()
                }
            }
        }
        return true
    }

    private fun slideBack() {
        animationStopped = false
        ValueAnimator.ofInt(thumbRect.left, 0).apply {
            duration = SLIDE_BACK_MS
            addUpdateListener(SlideUnlockAnimatorListener(this@SlideToUnlockView))
            start()
        }
    }

    private companion object {
        const val SLIDE_BACK_MS = 200L
    }
}
