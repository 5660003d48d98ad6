package com.gallatia.mobile.ui.main.home.view.recommendstock

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.gallatia.mobile.ui.debug.AdapterClickListener
import com.gallatia.mobile.ui.main.home.adapter.HomeItemAdapter
import com.gallatia.mobile.ui.main.home.data.HomeItem

class RecommendStockAdapter(val callback: HomeItemAdapter.Callback) : ListAdapter<HomeItem.RecommendStock, RecommendStockViewHolder>(
    object : DiffUtil.ItemCallback<HomeItem.RecommendStock>() {
        /**
         * Comparing the whole value means any edited entry counts as a different item, so DiffUtil
         * removes and reinserts its row instead of rebinding it.
         */
        override fun areItemsTheSame(oldItem: HomeItem.RecommendStock, newItem: HomeItem.RecommendStock): Boolean = oldItem == newItem
        override fun areContentsTheSame(oldItem: HomeItem.RecommendStock, newItem: HomeItem.RecommendStock): Boolean = oldItem == newItem
    }
) {
    override fun onBindViewHolder(holder: RecommendStockViewHolder, position: Int) {
        holder.binding.run {
            setRecommendStock(getItem(position))
            // Replaced on every bind so that the listener carries this row's position.
            root.setOnClickListener(AdapterClickListener(this@RecommendStockAdapter, position, 3))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendStockViewHolder = RecommendStockViewHolder(parent)
}
