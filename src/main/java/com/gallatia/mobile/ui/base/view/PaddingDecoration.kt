package com.gallatia.mobile.ui.base.view

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.gallatia.mobile.android.prod.R

/**
 * Space between a list's items: [type] 0 puts it after each item along a row (horizontal lists
 * and grids), 1 below each item of a vertical list. The last item gets none.
 */
class PaddingDecoration(context: Context, private val type: Int) : RecyclerView.ItemDecoration() {

    private val space = context.resources.getDimensionPixelSize(R.dimen.list_item_spacing)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION || position == (parent.adapter?.itemCount ?: 0) - 1) return
        if (type == 0) outRect.right = space else outRect.bottom = space
    }
}
