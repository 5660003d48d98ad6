/*
 * Shows a mixed list of order rows and date titles through data binding. Each position's OrderItem
 * subclass picks its layout, the base adapter inflates the holder, and bind hands the row and the
 * shared click callback to the binding.
 */
package com.gallatia.mobile.ui.orderList.fragment.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.gallatia.mobile.BR
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.databinding.HolderOrderDateTextBinding
import com.gallatia.mobile.databinding.HolderOrderListItemBinding
import com.gallatia.mobile.ui.base.recyclerview.DataBoundListAdapter
import com.gallatia.mobile.ui.base.recyclerview.DataBoundViewHolder
import com.gallatia.mobile.ui.orderList.fragment.data.OrderItem

class OrderListAdapter(
    listener: Callback
)
    : DataBoundListAdapter<OrderItem>(
        object : DiffUtil.ItemCallback<OrderItem>() {
            /**
             * Rows match only when all data-class fields are equal, so any changed field makes
             * DiffUtil treat the row as removed and reinserted, not updated.
             */
            override fun areItemsTheSame(oldItem: OrderItem, newItem: OrderItem): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: OrderItem, newItem: OrderItem): Boolean {
                return oldItem.javaClass == newItem.javaClass
            }
        }) {

    interface Callback {
        fun onItemClick(item: OrderItem.Item)
    }

    private val callback: Callback = listener

    override fun getLayoutIdForPosition(position: Int): Int {
        // Used as an expression over a sealed class, this when must stay exhaustive, so a new
        // subclass fails to compile until it is mapped.
        return when (getItem(position)) {
            // 여기에 새로운 ui홀더에 대해 ui를 출력할 layout을 추가해주어야 한다.
            is OrderItem.Title -> R.layout.holder_order_date_text
            is OrderItem.Item -> R.layout.holder_order_list_item
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBoundViewHolder {
        val holder = super.onCreateViewHolder(parent, viewType)

        when (holder.binding) {
            is HolderOrderDateTextBinding -> { }
            is HolderOrderListItemBinding -> { }
        }

        return holder
    }

    override fun bind(holder: DataBoundViewHolder, position: Int) {
        val binding = holder.binding
        binding?.setVariable(BR.item, getItem(position))
        binding?.setVariable(BR.callback, callback)
    }
}
