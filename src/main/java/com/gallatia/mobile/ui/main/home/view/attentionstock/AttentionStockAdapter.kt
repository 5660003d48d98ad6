/*
 * Lists followed stocks with a plain ListAdapter. Each holder inflates its own binding, and
 * binding a row sets the item and the shared click callback on it. The diff callback treats equal
 * items as the same row and any two items of one class as unchanged.
 */
package com.gallatia.mobile.ui.main.home.view.attentionstock

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.gallatia.mobile.ui.main.home.data.HomeItem

class AttentionStockAdapter(
    listener: Callback
) : ListAdapter<HomeItem.AttentionStock, AttentionStockViewHolder>(
    object : DiffUtil.ItemCallback<HomeItem.AttentionStock>() {
        override fun areItemsTheSame(
            oldItem: HomeItem.AttentionStock,
            newItem: HomeItem.AttentionStock
        ) = oldItem == newItem

        override fun areContentsTheSame(
            oldItem: HomeItem.AttentionStock,
            newItem: HomeItem.AttentionStock
        ) = oldItem::class == newItem::class
    }
) {
    // Both variables are set on every bind, so a recycled row never keeps the previous stock or
    // callback.
    override fun onBindViewHolder(holder: AttentionStockViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.apply {
            this.item = item
            callback = this@AttentionStockAdapter.callback
        }
    }

    val callback = listener

    interface Callback {
        fun onAttentionStockClick(
            item: HomeItem.AttentionStock
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttentionStockViewHolder {
        return AttentionStockViewHolder(parent)
    }
}
