/*
 * Feeds a list of RecentItem values into RecentStockViewHolder rows through a ListAdapter. When a
 * new list is submitted, its DiffUtil callback decides which rows change. Binding passes each item
 * to the row's data binding, and each new holder gets one click listener.
 */
package com.gallatia.mobile.ui.main.trade.recentstock

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.gallatia.mobile.ui.base.view.banner.DispatchingClickListener
import com.gallatia.mobile.ui.main.trade.data.RecentItem

class RecentStockAdapter (
    val onItemClick: (RecentItem) -> Unit
) : ListAdapter<RecentItem, RecentStockViewHolder>(object : DiffUtil.ItemCallback<RecentItem>() {
    /**
     * Data class equality compares every field, so an item whose price or change differs counts as
     * a different item (removed and inserted), not an update.
     */
    override fun areItemsTheSame(
        oldItem: RecentItem,
        newItem: RecentItem
    ): Boolean =
        oldItem == newItem

    // Always true: equal items are treated as having the same contents.
    override fun areContentsTheSame(
        oldItem: RecentItem,
        newItem: RecentItem
    ): Boolean =
        RecentItem::class.java == RecentItem::class.java

    override fun getChangePayload(
        oldItem: RecentItem,
        newItem: RecentItem
    ): Any? =
        "payload"
}) {

    override fun onBindViewHolder(
        holder: RecentStockViewHolder,
        position: Int
    ) {
        val item: RecentItem = getItem(position)
        holder.binding.setRecentItem(item)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = RecentStockViewHolder(parent)
        .apply {
            // Set at creation rather than in bind, so each holder keeps a single listener across
            // rebinds.
            binding.root.setOnClickListener(
                DispatchingClickListener(this@RecentStockAdapter, 6, this@apply)
            )
        }

    override fun onBindViewHolder(
        holder : RecentStockViewHolder,
        position : Int,
        payloads : MutableList<Any>
    ) {
        // Both branches set the same item; an empty payload list falls back to the full
        // two-argument bind.
        if (payloads.isNotEmpty()) {
            val item = getItem(position)
            holder.binding.setRecentItem(item)
        } else {
            onBindViewHolder(holder, position)
        }
    }

}
