/*
 * Shows HomeItem.IPOStock entries as IPOStockViewHolder rows through a ListAdapter, which diffs
 * each submitted list with the item callback below. Binding sets the row's ipoStock variable and
 * installs a click listener. The listener forwards the click to AdapterClickListener along with
 * this adapter and the row's current position.
 */
package com.gallatia.mobile.ui.main.home.view.ipostock

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.gallatia.mobile.ui.debug.AdapterClickListener
import com.gallatia.mobile.ui.main.home.adapter.HomeItemAdapter
import com.gallatia.mobile.ui.main.home.data.HomeItem

class IPOStockAdapter(val callback: HomeItemAdapter.Callback) : ListAdapter<HomeItem.IPOStock, IPOStockViewHolder>(
    object : DiffUtil.ItemCallback<HomeItem.IPOStock>() {
        /**
         * Items match only when fully equal, so a changed entry is treated as a removal plus an
         * insertion rather than rebound in place.
         */
        override fun areItemsTheSame(oldItem: HomeItem.IPOStock, newItem: HomeItem.IPOStock): Boolean = oldItem == newItem
        override fun areContentsTheSame(oldItem: HomeItem.IPOStock, newItem: HomeItem.IPOStock): Boolean = oldItem == newItem
    }
) {
    override fun onBindViewHolder(holder: IPOStockViewHolder, position: Int) {
        holder.binding.run {
            ipoStock = getItem(position)
            // Replaced on every bind; the row's current position is read when it is clicked.
            root.setOnClickListener { v ->
                val pos = holder.bindingAdapterPosition
                // NO_POSITION means the row was removed or is waiting for layout. Skipping it
                // keeps a stale click from acting on position -1.
                if (pos != RecyclerView.NO_POSITION) AdapterClickListener(this@IPOStockAdapter, pos, 2).onClick(v)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IPOStockViewHolder = IPOStockViewHolder(parent)
}
