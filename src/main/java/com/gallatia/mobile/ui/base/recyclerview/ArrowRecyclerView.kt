package com.gallatia.mobile.ui.base.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.gallatia.mobile.databinding.ViewArrowRecyclerviewBinding

/**
 * A horizontal list with an arrow at each end that shows while the list can scroll further that
 * way; [recycleView] is the list, for its layout manager and adapter.
 */
class ArrowRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewArrowRecyclerviewBinding.inflate(LayoutInflater.from(context), this, true)

    val recycleView: RecyclerView = binding.list

    init {
        recycleView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = updateArrows()
        })
        recycleView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> updateArrows() }
        updateArrows()
    }

    private fun updateArrows() {
        binding.arrowStart.visibility = if (recycleView.canScrollHorizontally(-1)) View.VISIBLE else View.GONE
        binding.arrowEnd.visibility = if (recycleView.canScrollHorizontally(1)) View.VISIBLE else View.GONE
    }
}
