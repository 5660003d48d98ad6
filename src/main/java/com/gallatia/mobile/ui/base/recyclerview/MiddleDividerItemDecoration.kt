/*
 * Draws the divider only between grid cells. getItemOffsets reserves a gap to the right of each
 * cell outside the last column and below each cell above the last row. onDraw paints the drawable
 * into those same gaps, using the same column and row tests so the lines fill the reserved space
 * exactly. Column and row come from the adapter position alone: position % spanCount and position
 * / spanCount.
 */
package com.gallatia.mobile.ui.base.recyclerview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Dividers inside a grid only: a line between neighbouring columns and a line between rows, none
 * around the outside. [divider] is the theme's list divider until replaced or tinted.
 */
class MiddleDividerItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    var divider: Drawable? = context.obtainStyledAttributes(intArrayOf(android.R.attr.listDivider))
        .let { attributes -> attributes.getDrawable(0).also { attributes.recycle() } }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The gap is the drawable's intrinsic height, at least 1 px, so a drawable with no
        // intrinsic size still leaves a gap; with no divider, no space is reserved.
        val size = divider?.intrinsicHeight?.coerceAtLeast(1) ?: return
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val spanCount = spanCount(parent)
        // With 3 spans, position 5 gives 5 % 3 = 2, the last column, so it gets no right gap,
        // while position 4 does.
        if (position % spanCount != spanCount - 1) outRect.right = size
        // With 7 items and 3 spans, the last row is 6 / 3 = 2, so only position 6 (row 2) gets no
        // bottom gap.
        if (position / spanCount < lastRow(parent, spanCount)) outRect.bottom = size
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val divider = divider ?: return
        val size = divider.intrinsicHeight.coerceAtLeast(1)
        val spanCount = spanCount(parent)
        val lastRow = lastRow(parent, spanCount)
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue
            if (position % spanCount != spanCount - 1) {
                divider.setBounds(child.right, child.top, child.right + size, child.bottom)
                divider.draw(c)
            }
            if (position / spanCount < lastRow) {
                // The horizontal line runs to child.right + size so it also fills the corner where
                // a vertical and a horizontal gap cross.
                divider.setBounds(child.left, child.bottom, child.right + size, child.bottom + size)
                divider.draw(c)
            }
        }
    }

    private fun spanCount(parent: RecyclerView) =
        (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1

    /**
     * An empty or missing adapter gives -1, raised to 0, so the last row is 0.
     */
    private fun lastRow(parent: RecyclerView, spanCount: Int) =
        ((parent.adapter?.itemCount ?: 0) - 1).coerceAtLeast(0) / spanCount
}
