/*
 * Shows order-book depth rows from BidAskItem in one data-bound layout. Lists are diffed by each
 * row's position, so a refreshed level updates in place. Click listeners are attached once per
 * created holder and look up the row at click time, then pass it to the bid or ask callback.
 */
package com.gallatia.mobile.ui.base.view.bidask

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.gallatia.mobile.BR
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.databinding.HolderItemBidAskBinding
import com.gallatia.mobile.ui.base.recyclerview.DataBoundListAdapter
import com.gallatia.mobile.ui.base.recyclerview.DataBoundViewHolder

class BidAskAdapter : DataBoundListAdapter<BidAskItem>(
    object : DiffUtil.ItemCallback<BidAskItem>() {
        // A row is a depth level, so a level whose figures change is the same row with new
        // contents (one change notification) rather than a removal and an insertion.
        override fun areItemsTheSame(oldItem: BidAskItem, newItem: BidAskItem): Boolean {
            return oldItem.position == newItem.position
        }

        override fun areContentsTheSame(oldItem: BidAskItem, newItem: BidAskItem): Boolean {
            return oldItem == newItem
        }
    }
) {

    // Optional handlers for taps on a row's bid or ask side; while null, taps do nothing.
    var onBidClick: ((BidAskItem) -> Unit)? = null
    var onAskClick: ((BidAskItem) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBoundViewHolder {
        val holder = super.onCreateViewHolder(parent, viewType)
        val binding = holder.binding

        if (binding is HolderItemBidAskBinding) {
            binding.bidView.setOnClickListener {
                // The position is read on each click, not captured at creation, because a holder
                // is rebound to other rows as it is recycled; NO_POSITION means the row was
                // removed or its layout is pending, so the tap is dropped.
                val position = holder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    onBidClick?.invoke(getItem(position))
                }
            }

            binding.askView.setOnClickListener {
                val position = holder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    onAskClick?.invoke(getItem(position))
                }
            }
        }

        return holder
    }

    override fun bind(holder: DataBoundViewHolder, position: Int) {
        holder.binding.setVariable(BR.item, getItem(position))
    }

    override fun getLayoutIdForPosition(position: Int): Int {
        return R.layout.holder_item_bid_ask
    }
}
