/*
 * Shows one banner at a time in a sideways list that snaps page by page, with a "k/n" label over
 * its bottom end corner. When scrolling comes to rest, the scroll listener stores the first fully
 * visible position in currentPosition. Setting currentPosition or bannerCount rewrites the label
 * from both values, so the label follows either change. Because the adapter repeats the banners,
 * the label reduces the position modulo bannerCount.
 */
package com.gallatia.mobile.ui.base.view.banner

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.gallatia.mobile.android.prod.R

/**
 * A row of banners, one at a time, swiped sideways in a loop ([BannerAdapter]), with an
 * indicator "k/n" in the corner. The binding sets [bannerCount] and starts the list at
 * [currentPosition].
 */
class BannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    val recyclerView = RecyclerView(context).apply {
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    val indicator = TextView(context).apply {
        val padding = resources.getDimensionPixelSize(R.dimen.banner_indicator_padding)
        setPadding(padding, 0, padding, 0)
        setTextColor(ContextCompat.getColor(context, R.color.banner_indicator_text))
        setBackgroundColor(ContextCompat.getColor(context, R.color.banner_indicator_background))
        textSize = 11f
        layoutParams = LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM or Gravity.END
        ).apply { setMargins(padding, padding, padding, padding) }
    }

    /**
     * The getter casts, so it works only while the list's adapter is a BannerAdapter or null.
     */
    var adapter: BannerAdapter?
        get() = recyclerView.adapter as BannerAdapter?
        set(value) {
            recyclerView.adapter = value
        }

    /** How many different banners there are. */
    var bannerCount = 0
        set(value) {
            field = value
            updateIndicator()
        }

    /** The adapter position shown. */
    var currentPosition = 0
        set(value) {
            field = value
            updateIndicator()
        }

    init {
        // The list is added before the indicator, so the FrameLayout draws the label on top of the
        // pictures.
        addView(recyclerView)
        addView(indicator)
        PagerSnapHelper().attachToRecyclerView(recyclerView)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // The position is read only once the snap has settled; mid-swipe, no item may be
                // fully visible.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                val position = (recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                if (position != RecyclerView.NO_POSITION) currentPosition = position
            }
        })
    }

    private fun updateIndicator() {
        // For example, position 5003 with 4 banners gives 5003 % 4 + 1 = 4, so the label reads
        // "4/4". A count of 0 gives an empty label and avoids dividing by zero.
        indicator.text = if (bannerCount > 0) "${currentPosition % bannerCount + 1}/$bannerCount" else ""
    }
}
