/*
 * Turns OrderDetailItem rows into data-bound view holders for a list that DiffUtil diffs with the
 * caller's callback. The base adapter asks for a layout per position, then calls bind to set the
 * row's binding variable.
 */
package com.gallatia.mobile.ui.orderdetail.adpter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.gallatia.mobile.BR
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.databinding.HolderOrderDetailItemBinding
import com.gallatia.mobile.ui.base.recyclerview.DataBoundListAdapter
import com.gallatia.mobile.ui.base.recyclerview.DataBoundViewHolder
import com.gallatia.mobile.ui.orderdetail.data.OrderDetailItem

class OrderDetailItemsAdapter(callback: DiffUtil.ItemCallback<OrderDetailItem>)
    : DataBoundListAdapter<OrderDetailItem>(callback) {

    // region abstract method

    override fun getLayoutIdForPosition(position: Int): Int = when (getItem(position)) {
        is OrderDetailItem.Item -> R.layout.holder_order_detail_item
    }

    override fun bind(holder: DataBoundViewHolder, position: Int) {
        // A null binding is skipped through the safe call, which leaves that holder with no item.
        holder.binding?.setVariable(BR.item, getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBoundViewHolder = super.onCreateViewHolder(parent, viewType).also { v -> v.binding.run { if (this is HolderOrderDetailItemBinding) run {} } }

    // endregion
}
