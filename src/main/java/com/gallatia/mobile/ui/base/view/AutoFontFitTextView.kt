package com.gallatia.mobile.ui.base.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView

/**
 * A one-line text view that shrinks its text, down to [MIN_TEXT_SIZE_SP], until it fits the
 * width it is given; the text size set from the layout or code is the largest it uses.
 */
class AutoFontFitTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var maxTextSizePx = textSize
    private var fitting = false

    init {
        maxLines = 1
    }

    override fun setTextSize(unit: Int, size: Float) {
        super.setTextSize(unit, size)
        if (!fitting) {
            maxTextSizePx = textSize
            fit(width)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w != oldw) fit(w)
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        // Also called from the super constructor, while maxTextSizePx is still 0.
        if (maxTextSizePx != 0f) fit(width)
    }

    private fun fit(viewWidth: Int) {
        val available = viewWidth - totalPaddingLeft - totalPaddingRight
        if (available <= 0) return
        val minPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, MIN_TEXT_SIZE_SP, resources.displayMetrics)
        val measure = android.graphics.Paint(paint)
        val content = text.toString()
        var size = maxTextSizePx
        measure.textSize = size
        while (size > minPx && measure.measureText(content) > available) {
            size = (size - 1f).coerceAtLeast(minPx)
            measure.textSize = size
        }
        if (size != textSize) {
            fitting = true
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
            fitting = false
        }
    }

    companion object {
        const val MIN_TEXT_SIZE_SP = 8f
    }
}
