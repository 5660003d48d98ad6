/*
 * Data-binding adapters that map layout attributes onto TextView, ImageView, View and RecyclerView
 * setters, each called by the generated bindings with the view and the bound value. Many attribute
 * names forward to one shared method, so the visibility, image, tint and list rules each live in
 * one place. List attributes end in submitItems, which picks the adapter type and lets it diff the
 * new list; the bid/ask attributes go straight to a BidAskAdapter instead. Text auto-sizing goes
 * through autoSize, which puts its two bounds in order before applying them.
 */
package com.gallatia.mobile.utils.binding

import android.graphics.Outline
import android.graphics.drawable.Drawable
import android.text.InputFilter
import android.util.TypedValue
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.gallatia.mobile.ui.base.recyclerview.DataBoundListAdapter
import com.gallatia.mobile.ui.base.view.bidask.BidAskAdapter
import com.gallatia.mobile.ui.base.view.home.HomeTimeLabel
import java.util.Calendar
import java.util.Date

/**
 * The casts to List<Nothing>, ListAdapter<Any?, *> and DataBoundListAdapter<Any?> are unchecked
 * because the bound lists arrive as List<*>; the adapters take the elements as they are.
 */
@Suppress("UNCHECKED_CAST")
object BindingAdapters {

    @JvmStatic
    @BindingAdapter("setTextAutoSize")
    fun setTextAutoSize(view: TextView, maxSizeSp: Int) {
        // The range runs from MIN_AUTO_SIZE_SP up to the bound size, so 20 gives 8 to 20 sp, while
        // 6 gives 6 to 8 sp because autoSize orders the bounds.
        autoSize(view, MIN_AUTO_SIZE_SP, maxSizeSp)
    }

    @JvmStatic
    @BindingAdapter("bind:submitBidAskList")
    fun setBidAskItems(view: RecyclerView, bidAskItems: List<*>?) {
        // The RecyclerView's adapter must already be a BidAskAdapter, or the cast throws
        // ClassCastException; a null list leaves the current items in place.
        bidAskItems?.let { (view.adapter as BidAskAdapter).submitList(bidAskItems as List<Nothing>) }
    }

    @JvmStatic
    @BindingAdapter("bind:submitStockItemContentList")
    fun setStockContentItems(view: RecyclerView, stockContentItems: List<*>?) {
        // A null list leaves the adapter's current items in place.
        stockContentItems?.let { submitItems(view, it) }
    }

    @JvmStatic
    @BindingAdapter("bind:submitNewsList", "setNewsLimit", requireAll = false)
    fun setNewsItems(view: RecyclerView, newsItems: List<*>?, newsLimit: Int?) {
        newsItems?.run {
            // A non-positive limit shows the whole list
            val newsCount = newsLimit!!.takeIf { it > 0 } ?: size
            // Only a list longer than the limit is cut: with 10 items and a limit of 3, subList(0,
            // 3) is submitted, while 2 items with a limit of 3 are submitted whole.
            submitItems(view, if (size > newsCount) subList(0, newsCount) else this)
        }
    }

    @JvmStatic
    @BindingAdapter("bind:loadDrawable")
    fun bindImageDrawable(view: ImageView, drawable: Drawable?) {
        view.setImageDrawable(drawable)
    }

    @JvmStatic
    @BindingAdapter("bind:submitFavItemList")
    fun setFavItems(view: RecyclerView, items: List<*>?) {
        // A null list keeps the previous items.
        if (items == null) return
        submitItems(view, items)
    }

    @JvmStatic
    @BindingAdapter("bind:setImageTint")
    fun setImageTint(view: ImageView, color: Int) {
        // A plain colour int tints the image using the SRC_ATOP blend mode.
        view.setColorFilter(color)
    }

    @JvmStatic
    @BindingAdapter("bind:setDateLabel")
    fun setTimeLabelDate(view: HomeTimeLabel, date: Date?) {
        // A null date hides the label, but the fields below are still filled in, using the current
        // date.
        view.visibility = date?.let { View.VISIBLE } ?: View.GONE

        with(Calendar.getInstance()) {
            time = date ?: Date()
            // Calendar.MONTH is zero-based, with January as 0, so it indexes monthNames directly;
            // monthNames needs at least twelve entries.
            val monthName = HomeTimeLabel.monthNames[get(Calendar.MONTH)]
            val dayOfMonth = get(Calendar.DAY_OF_MONTH).toString()

            view.binding.tvDay.text = dayOfMonth
            view.binding.tvMonth.text = monthName.uppercase()
        }
    }

    @JvmStatic
    @BindingAdapter("bind:textColorRes")
    fun setTextColorRes(view: TextView, resColor: Int) {
        // resColor goes through ContextCompat, so it must be a colour resource id, not a colour
        // value; bind:textColor takes a colour value instead.
        view.setTextColor(ContextCompat.getColor(view.context, resColor))
    }

    @JvmStatic
    @BindingAdapter("bind:maxWidthValue")
    fun setMaxWidth(view: TextView, float: Float) {
        // The fraction is dropped, so 120.7 becomes a maximum of 120 pixels.
        view.maxWidth = float.toInt()
    }

    @JvmStatic
    @BindingAdapter("bind:show")
    fun setVisibleOrGone(view: View, show: Boolean?) {
        // GONE gives the view's layout space back to its siblings; null counts as false.
        view.visibility = if (show == true) View.VISIBLE else View.GONE
    }

    @JvmStatic
    @BindingAdapter("bind:showInvi")
    fun setVisibleOrInvisible(view: View, show: Boolean?) {
        // INVISIBLE keeps the view's layout space; null counts as false.
        view.visibility = if (show == true) View.VISIBLE else View.INVISIBLE
    }

    // The adapters below are called by the generated bindings under these names: several names
    // share one rule.

    @JvmStatic
    @BindingAdapter("bind:visible")
    fun setVisible(view: View, show: Boolean?) = setVisibleOrGone(view, show)

    @JvmStatic
    @BindingAdapter("bind:shown")
    fun setShown(view: View, show: Boolean?) = setVisibleOrGone(view, show)

    @JvmStatic
    @BindingAdapter("bind:displayed")
    fun setDisplayed(view: View, show: Boolean?) = setVisibleOrGone(view, show)

    @JvmStatic
    @BindingAdapter("bind:isShow")
    fun isShow(view: View, show: Boolean?) = setVisibleOrGone(view, show)

    @JvmStatic
    @BindingAdapter("bind:showingLoading")
    fun setShowingLoading(view: View, loading: Boolean?) = setVisibleOrGone(view, loading)

    /** Marks the view selected, so selector drawables and colours show their highlighted state. */
    @JvmStatic
    @BindingAdapter("bind:highlighted")
    fun setHighlighted(view: View, highlighted: Boolean?) {
        view.isSelected = highlighted == true
    }

    @JvmStatic
    @BindingAdapter("bind:image")
    fun setImage(view: ImageView, drawable: Drawable?) = bindImageDrawable(view, drawable)

    @JvmStatic
    @BindingAdapter("bind:tint")
    fun setTint(view: ImageView, color: Int) = setImageTint(view, color)

    @JvmStatic
    @BindingAdapter("bind:textColor")
    fun setTextColor(view: TextView, color: Int) {
        // color is a colour value, not a resource id, unlike bind:textColorRes.
        view.setTextColor(color)
    }

    /** The text size in sp. */
    @JvmStatic
    @BindingAdapter("bind:textSizeSp")
    fun setTextSize(view: TextView, sizeSp: Int) {
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp.toFloat())
    }

    /** The text size in dp, converted to pixels: unlike sp it does not follow the font scale. */
    @JvmStatic
    @BindingAdapter("bind:dpToPx")
    fun dpToPx(view: TextView, sizeDp: Int) {
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, sizeDp.toFloat())
    }

    /** At most [length] characters of text. */
    @JvmStatic
    @BindingAdapter("bind:maxLength")
    fun setMaxLength(view: TextView, length: Int) {
        // The new array replaces every filter already set on the view, so any other InputFilter is
        // dropped.
        view.filters = arrayOf(InputFilter.LengthFilter(length))
    }

    /** Shrinks the text to fit, down to [minSizeSp], from the size the layout gives it. */
    @JvmStatic
    @BindingAdapter("bind:minTextSize")
    fun setMinTextSize(view: TextView, minSizeSp: Int) {
        // textSize is in pixels, and dividing by scaledDensity gives sp: 42 px at a scaled density
        // of 3 is 14 sp, which becomes the upper bound.
        val maxSizeSp = (view.textSize / view.resources.displayMetrics.scaledDensity).toInt()
        autoSize(view, minSizeSp, maxSizeSp)
    }

    /** Shrinks the text to fit, from [maxSizeSp] down. */
    @JvmStatic
    @BindingAdapter("bind:maxTextSize")
    fun setMaxTextSize(view: TextView, maxSizeSp: Int) = setTextAutoSize(view, maxSizeSp)

    /** Clips the view to a rectangle with corners of [radiusDp]. */
    @JvmStatic
    @BindingAdapter("bind:clipToOutline")
    fun clipToOutline(view: View, radiusDp: Int) {
        // Converts dp to pixels: 8 dp at a density of 2.75 gives a 22 px radius.
        val radius = radiusDp * view.resources.displayMetrics.density
        view.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(v: View, outline: Outline) {
                // Uses the view's width and height at the time the outline is requested, not at
                // binding time.
                outline.setRoundRect(0, 0, v.width, v.height, radius)
            }
        }
        // Without this the outline only shapes the shadow, and the content itself is not clipped.
        view.clipToOutline = true
    }

    @JvmStatic
    @BindingAdapter("bind:bidAskList")
    fun bindBidAskList(view: RecyclerView, items: List<*>?) = setBidAskItems(view, items)

    @JvmStatic
    @BindingAdapter("bind:depthItems")
    fun setDepthItems(view: RecyclerView, items: List<*>?) = setBidAskItems(view, items)

    @JvmStatic
    @BindingAdapter("bind:items")
    fun setItems(view: RecyclerView, items: List<*>?) {
        items?.let { submitItems(view, it) }
    }

    @JvmStatic
    @BindingAdapter("bind:itemList")
    fun bindItemList(view: RecyclerView, items: List<*>?) = setItems(view, items)

    /** The first [count] of [items]. */
    @JvmStatic
    @BindingAdapter("bind:items", "bind:itemCount")
    fun bindItems(view: RecyclerView, items: List<*>?, count: Int) {
        // When a layout sets both attributes, this adapter is chosen over the one for bind:items
        // alone. take copes with a count above the size, so 5 items with a count of 10 submit all
        // 5, but a negative count throws IllegalArgumentException.
        items?.let { submitItems(view, it.take(count)) }
    }

    /**
     * Lower bound used by setTextAutoSize.
     */
    private const val MIN_AUTO_SIZE_SP = 8

    private fun autoSize(view: TextView, minSizeSp: Int, maxSizeSp: Int) {
        // minOf and maxOf put the bounds in order, so (8, 6) becomes 6 to 8 sp, with a 1 sp step.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
            view, minOf(minSizeSp, maxSizeSp), maxOf(minSizeSp, maxSizeSp), 1, TypedValue.COMPLEX_UNIT_SP
        )
    }

    /**
     * Hands [items] to the list's adapter, which must be a ListAdapter or a DataBoundListAdapter
     * (each diffs the new list against its current one).
     */
    private fun submitItems(view: RecyclerView, items: List<*>) {
        // The exception message gives the RecyclerView's id and the adapter's class; a missing
        // adapter shows up as null.
        when (val adapter = view.adapter) {
            is ListAdapter<*, *> -> (adapter as ListAdapter<Any?, *>).submitList(items)
            is DataBoundListAdapter<*> -> (adapter as DataBoundListAdapter<Any?>).submitList(items)
            else -> throw IllegalStateException("${view.id}: no list adapter to take the items (${adapter?.javaClass})")
        }
    }
}
