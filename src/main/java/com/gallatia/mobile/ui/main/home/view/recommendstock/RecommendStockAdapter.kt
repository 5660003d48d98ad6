/*
 * Shows HomeItem.RecommendStock entries as RecommendStockViewHolder rows through a ListAdapter,
 * which diffs each new list against the old one. Each bind sets the row's data and installs a
 * fresh click listener. At click time that listener looks up the holder's position and passes this
 * adapter, the position and 3 to AdapterClickListener.
 */
package com.gallatia.mobile.ui.main.home.view.recommendstock

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.gallatia.mobile.ui.debug.AdapterClickListener
import com.gallatia.mobile.ui.main.home.adapter.HomeItemAdapter
import com.gallatia.mobile.ui.main.home.data.HomeItem

class RecommendStockAdapter(val callback: HomeItemAdapter.Callback) : ListAdapter<HomeItem.RecommendStock, RecommendStockViewHolder>(
    object : DiffUtil.ItemCallback<HomeItem.RecommendStock>() {
        /**
         * Identity is full equality, so any field change makes the entry a new item and not a
         * rebind.
         */
        override fun areItemsTheSame(oldItem: HomeItem.RecommendStock, newItem: HomeItem.RecommendStock): Boolean = oldItem == newItem
        override fun areContentsTheSame(oldItem: HomeItem.RecommendStock, newItem: HomeItem.RecommendStock): Boolean = oldItem == newItem
    }
) {
    override fun onBindViewHolder(holder: RecommendStockViewHolder, position: Int) {
        holder.binding.run {
            setRecommendStock(getItem(position))
            // Reads the holder's current position at click time so that the listener acts on this row.
            root.setOnClickListener { view ->
                val currentPosition = holder.bindingAdapterPosition
                // A row being removed or not yet laid out reports NO_POSITION. Such clicks are
                // dropped.
                if (currentPosition != RecyclerView.NO_POSITION) {
                    AdapterClickListener(this@RecommendStockAdapter, currentPosition, 3).onClick(view)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendStockViewHolder = RecommendStockViewHolder(parent)
}
