package com.gallatia.mobile.utils.binding

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.gallatia.mobile.ui.base.view.bidask.BidAskAdapter
import com.gallatia.mobile.ui.base.view.home.HomeTimeLabel
import com.gallatia.mobile.ui.main.home.view.news.NewsAdapter
import com.gallatia.mobile.ui.stockdetail.adapter.FavItemCheckedAdapter
import com.gallatia.mobile.ui.stockdetail.adapter.StockContentItemListAdapter
import java.util.Calendar
import java.util.Date

@Suppress("UNCHECKED_CAST")
object BindingAdapters {

    @JvmStatic
    @BindingAdapter("setTextAutoSize")
    fun TextView.setTextAutoSize(maxSizeSp: Int) {
        TextViewCompat.e(this)
        TextViewCompat.d(this, maxSizeSp)
    }

    @JvmStatic
    @BindingAdapter("bind:submitBidAskList")
    fun RecyclerView.setBidAskItems(bidAskItems: List<*>?) {
        // A null list leaves the current rows in place. Any adapter other than BidAskAdapter, or
        // no adapter at all, makes this cast throw.
        bidAskItems?.let { (adapter as BidAskAdapter).submitList(bidAskItems as List<Nothing>) }
    }

    @JvmStatic
    @BindingAdapter("bind:submitStockItemContentList")
    fun RecyclerView.setStockContentItems(stockContentItems: List<*>?) {
        stockContentItems?.let { (adapter as StockContentItemListAdapter).submitList(it as List<Nothing>) }
    }

    @JvmStatic
    @BindingAdapter("bind:submitNewsList", "setNewsLimit", requireAll = false)
    fun RecyclerView.setNewsItems(newsItems: List<*>?, newsLimit: Int?) {
        // When a list is bound, setNewsLimit must be set as well, because the limit is
        // force-unwrapped. For example, a limit of 3 with 10 items shows the first 3.
        newsItems?.run {
            // A non-positive limit shows the whole list
            val newsCount = newsLimit!!.takeIf { it > 0 } ?: size
            (adapter as NewsAdapter).setItems(
                (if (size > newsCount) subList(0, newsCount) else this) as List<Nothing>
            )
        }
    }

    @JvmStatic
    @BindingAdapter("bind:loadDrawable")
    fun ImageView.bindImageDrawable(drawable: Drawable) {
        setImageDrawable(drawable)
    }

    @JvmStatic
    @BindingAdapter("bind:submitFavItemList")
    fun RecyclerView.setFavItems(items: List<*>?) {
        // A null list keeps the previous items. Otherwise the items are replaced wholesale,
        // followed by a full refresh.
        if (items == null) return
        (adapter as FavItemCheckedAdapter).run {
            this.items.clear()
            this.items.addAll(items as List<Nothing>)
            notifyDataSetChanged()
        }
    }

    @JvmStatic
    @BindingAdapter("bind:setImageTint")
    fun ImageView.setImageTint(color: Int) {
        setColorFilter(color)
    }

    @JvmStatic
    @BindingAdapter("bind:setDateLabel")
    fun HomeTimeLabel.setTimeLabelDate(date: Date?) {
        // A null date hides the label, but the text is still filled from today's date.
        visibility = date?.let { View.VISIBLE } ?: View.GONE

        with(Calendar.getInstance()) {
            time = date ?: Date()
            // Calendar.MONTH is zero-based, so monthNames is indexed from 0 and needs an entry for
            // each of the 12 months.
            val monthName = HomeTimeLabel.monthNames[get(Calendar.MONTH)]
            val dayOfMonth = get(Calendar.DAY_OF_MONTH).toString()

            binding.tvDay.text = dayOfMonth
            binding.tvMonth.text = monthName.uppercase()
        }
    }

    @JvmStatic
    @BindingAdapter("bind:textColorRes")
    fun TextView.setTextColorRes(resColor: Int) {
        setTextColor(ContextCompat.c(context, resColor))
    }

    @JvmStatic
    @BindingAdapter("bind:maxWidthValue")
    fun TextView.setMaxWidthValue(float: Float) {
        // Fractional pixels are truncated, so 120.9 becomes 120.
        maxWidth = float.toInt()
    }

    @JvmStatic
    @BindingAdapter("bind:show")
    fun View.setVisibleOrGone(show: Boolean) {
        // GONE gives the view's layout space back to its siblings.
        visibility = if (show) View.VISIBLE else View.GONE
    }

    @JvmStatic
    @BindingAdapter("bind:showInvi")
    fun View.setVisibleOrInvisible(show: Boolean) {
        // INVISIBLE keeps the view's layout space.
        visibility = if (show) View.VISIBLE else View.INVISIBLE
    }
}
