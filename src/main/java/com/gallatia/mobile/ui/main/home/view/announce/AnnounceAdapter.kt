/*
 * Shows announcement rows and an empty-state row in a data-bound list, picking each row's layout
 * by item type, attaching a click dispatcher only to announcement rows, and binding the item and
 * callback on every row. The diff callback treats two announcements as the same row when stock
 * code, market and narrative all match, and as unchanged when their ids match. Any pair that
 * includes a non-announcement item is never the same, so empty rows are always replaced rather
 * than updated.
 */
package com.gallatia.mobile.ui.main.home.view.announce

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.gallatia.mobile.BR
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.databinding.HolderAnnounceStockItemBinding
import com.gallatia.mobile.databinding.HolderStockDetailMoreAnnounceEmptyTitleBinding
import com.gallatia.mobile.ui.base.recyclerview.DataBoundListAdapter
import com.gallatia.mobile.ui.base.recyclerview.DataBoundViewHolder
import com.gallatia.mobile.ui.base.view.banner.DispatchingClickListener
import com.gallatia.mobile.ui.main.home.data.HomeItem

class AnnounceAdapter(
    val callback: Callback
) : DataBoundListAdapter<HomeItem.AnnounceObject>(
    object : DiffUtil.ItemCallback<HomeItem.AnnounceObject>() {
        override fun areItemsTheSame(oldItem: HomeItem.AnnounceObject, newItem: HomeItem.AnnounceObject): Boolean {
            return if (oldItem is HomeItem.AnnounceItem && newItem is HomeItem.AnnounceItem) {
                return oldItem.stockCode == newItem.stockCode
                        && oldItem.market == newItem.market
                        && oldItem.narrative == newItem.narrative
            } else {
                false
            }
        }

        override fun areContentsTheSame(oldItem: HomeItem.AnnounceObject, newItem: HomeItem.AnnounceObject): Boolean {
            return if (oldItem is HomeItem.AnnounceItem && newItem is HomeItem.AnnounceItem) {
                return oldItem.id == newItem.id
            } else {
                false
            }
        }
    }
) {
    override fun getLayoutIdForPosition(position: Int): Int {
        val item = getItem(position);
        // Any item that is neither an announcement nor the empty placeholder throws here, so the
        // list may hold only those two types.
        return when (item) {
            is HomeItem.AnnounceItem -> R.layout.holder_announce_stock_item;
            is HomeItem.AnnounceItemEmpty -> R.layout.holder_stock_detail_more_announce_empty_title;
            else -> throw IllegalArgumentException("unknown item type")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBoundViewHolder {
        val viewHolder = super.onCreateViewHolder(parent, viewType)
        // Only announcement rows get a click listener; the empty-title row takes no clicks.
        if (viewHolder.binding is HolderAnnounceStockItemBinding) {
            val binding = viewHolder.binding;
            binding.root.setOnClickListener(DispatchingClickListener(viewHolder, 4, this))
        }
        return viewHolder
    }

    override fun bind(holder: DataBoundViewHolder, position: Int) {
        holder.binding?.setVariable(BR.item, getItem(position))
        holder.binding?.setVariable(BR.callback, callback)
        // The empty row also gets its text set directly on the view. The cast holds because this
        // binding is inflated only for AnnounceItemEmpty items.
        if (holder.binding is HolderStockDetailMoreAnnounceEmptyTitleBinding) {
            val binding = holder.binding
            val item = getItem(position) as HomeItem.AnnounceItemEmpty;
            binding.text.text = item.text
        }

    }

    interface Callback {
        fun onAnnounceClick(item: HomeItem.AnnounceItem)
    }
}
