/*
 * Draws a horizontal divider drawable along the bottom edge of rows in a vertical RecyclerView.
 * getItemOffsets reserves the drawable's intrinsic height below every row, and onDraw paints the
 * drawable into that gap. With a MoreItemAdapter, rows whose item does not ask for a bottom line
 * are skipped; with any other adapter, every attached row gets the line.
 */
package com.gallatia.mobile.ui.main.more.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.ui.main.more.adapter.MoreItemAdapter
import com.gallatia.mobile.ui.main.more.data.MoreViewItem
import kotlin.math.roundToInt

class MoreDividerItemDecoration(context: Context) : DividerItemDecoration(context, VERTICAL) {

    /**
     * The drawable is loaded once per decoration, and both overrides read its intrinsic height, so
     * the reserved gap and the drawn line come from the same value.
     */
    private val divider: Drawable? = ContextCompat.getDrawable(context, R.drawable.more_item_decoration)
    /**
     * This Rect is reused for every child in onDraw instead of allocating one per row on each
     * frame.
     */
    private val tempRect = Rect()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The gap is reserved even for rows that onDraw skips, so those rows still keep an empty
        // space below them.
        outRect.set(0, 0, 0, divider!!.intrinsicHeight)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        canvas.save()
        val left: Int
        val right: Int
        // When the list clips to its padding, the divider spans only the padded width and the
        // canvas is clipped to the padded area. Otherwise the divider spans the full width.
        if (parent.clipToPadding) {
            left = parent.paddingLeft
            right = parent.width - parent.paddingRight
            canvas.clipRect(left, parent.paddingTop, right, parent.height - parent.paddingBottom)
        } else {
            left = 0
            right = parent.width
        }

        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            // A negative position means the child has no adapter position, so it gets no divider.
            if (position >= 0) {
                val adapter = parent.adapter as? MoreItemAdapter
                // With a MoreItemAdapter, only items that ask for a bottom line get one
                if (adapter != null) {
                    val item = adapter.mDiffer.currentList[position] as? MoreViewItem.BaseItem
                    if (item == null || !item.isShowBottomLine) {
                        continue
                    }
                }
                parent.getDecoratedBoundsWithMargins(child, tempRect)
                // Adding translationY makes the line follow a row while the row is moved by
                // translation.
                val bottom = tempRect.bottom + child.translationY.roundToInt()
                val drawable = divider!!
                // The line fills the bottom of the decorated bounds, inside the gap from
                // getItemOffsets. For example, bounds ending at 200 with a 2 px drawable give top
                // 198 and bottom 200.
                val top = bottom - drawable.intrinsicHeight
                drawable.setBounds(left, top, right, bottom)
                drawable.draw(canvas)
            }
        }
        canvas.restore()
    }
}
