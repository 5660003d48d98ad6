package com.gallatia.mobile.ui.base.view.chart.renderer

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.gallatia.mobile.utils.PriceUtils
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * Draws [value] in a box filled with the paint's colour at the right edge of the content area,
 * centred on the pixel row [y] and kept inside the content area, in white text of [textSize].
 * The paint's style and text size are restored afterwards.
 */
internal fun Canvas.drawHighlightLabel(
    paint: Paint,
    textSize: Float,
    handler: ViewPortHandler,
    y: Float,
    value: Float,
) {
    if (textSize <= 0f) return
    val text = PriceUtils.threeDecimalFormat.format(value)
    val style = paint.style
    val oldTextSize = paint.textSize
    val color = paint.color
    paint.textSize = textSize
    val padding = textSize / 4
    val height = textSize + 2 * padding
    val right = handler.contentRight()
    val left = right - paint.measureText(text) - 2 * padding
    val top = (y - height / 2).coerceAtMost(handler.contentBottom() - height)
        .coerceAtLeast(handler.contentTop())
    paint.style = Paint.Style.FILL
    drawRect(left, top, right, top + height, paint)
    paint.color = Color.WHITE
    drawText(text, left + padding, top + padding + textSize - paint.descent(), paint)
    paint.color = color
    paint.style = style
    paint.textSize = oldTextSize
}
