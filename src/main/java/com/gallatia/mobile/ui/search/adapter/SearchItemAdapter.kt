/*
 * Feeds search results into a RecyclerView, with one row per SearchProduct or a single placeholder
 * row when the list is empty. The view type comes from the whole list rather than the position, so
 * every row is either an item or the lone placeholder. Item holders inflate holder_search_item,
 * receive their product through data binding and get a DispatchingClickListener built from the
 * holder, the number 7 and this adapter. Placeholder holders inflate holder_search_no_item and
 * bind nothing. Callers replace items and supply a Callback for product clicks.
 */
package com.gallatia.mobile.ui.search.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.data.model.response.SearchProduct
import com.gallatia.mobile.databinding.HolderSearchItemBinding
import com.gallatia.mobile.databinding.HolderSearchNoItemBinding
import com.gallatia.mobile.ui.base.view.banner.DispatchingClickListener

import kotlin.math.max

class SearchItemAdapter(val callback: Callback) : RecyclerView.Adapter<SearchItemAdapter.ViewHolder>() {

    /**
     * Read by getItemCount, getItemViewType and onBindViewHolder; it starts empty, so a new
     * adapter shows the placeholder.
     */
    var items = listOf<SearchProduct>()

    /**
     * With 3 items every position returns VIEW_TYPE_ITEM (1); with none, the single position
     * returns VIEW_TYPE_NO_ITEM (0).
     */
    override fun getItemViewType(position: Int): Int = if (items.isNotEmpty()) {
        VIEW_TYPE_ITEM
    } else {
        VIEW_TYPE_NO_ITEM
    }

    // an empty list still shows one "no item" row
    override fun getItemCount(): Int = max(items.size, 1)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The when covers every subclass of the sealed ViewHolder, so a new subclass must be
        // handled here.
        when (holder) {
            is ItemViewHolder -> holder.binding.setSearchProduct(this.items[position])
            is NoItemViewHolder -> {}
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return if (viewType == VIEW_TYPE_ITEM) {
            ItemViewHolder(parent).apply {
                binding.root.setOnClickListener(
                    DispatchingClickListener(this, 7, this@SearchItemAdapter)
                )
            }
        } else {
            NoItemViewHolder(
                DataBindingUtil.inflate<HolderSearchNoItemBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.holder_search_no_item,
                    parent,
                    false
                ).root
            )
        }
    }

    sealed class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class ItemViewHolder constructor(val binding: HolderSearchItemBinding) : ViewHolder(binding.root) {

        constructor(parent: ViewGroup) : this(
            DataBindingUtil.inflate<HolderSearchItemBinding>(
                LayoutInflater.from(parent.context),
                R.layout.holder_search_item,
                parent,
                false
            )
        )
    }

    class NoItemViewHolder(view: View) : ViewHolder(view)

    interface Callback {

        fun onProductClick(product: SearchProduct)
    }

    companion object {

        private const val VIEW_TYPE_NO_ITEM: Int = 0

        private const val VIEW_TYPE_ITEM: Int = 1
    }
}
