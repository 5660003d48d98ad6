/*
 * Shows a mixed list of traded rows and date titles through data binding, just like the order
 * list. Each TradedItem subclass picks its layout, the base adapter inflates the holder, and bind
 * sets the row and the callback on the binding.
 */
package com.gallatia.mobile.ui.orderList.fragment.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.gallatia.mobile.BR
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.databinding.HolderTradedDateTextBinding
import com.gallatia.mobile.databinding.HolderTradedListItemBinding
import com.gallatia.mobile.ui.base.recyclerview.DataBoundListAdapter
import com.gallatia.mobile.ui.base.recyclerview.DataBoundViewHolder
import com.gallatia.mobile.ui.orderList.fragment.data.TradedItem

class TradedListAdapter(
    listener: Callback
)
    : DataBoundListAdapter<TradedItem>(
        object : DiffUtil.ItemCallback<TradedItem>() {
            override fun areItemsTheSame(oldItem: TradedItem, newItem: TradedItem): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: TradedItem, newItem: TradedItem): Boolean {
                return oldItem.javaClass == newItem.javaClass
            }
        }) {

    // Has no members, so the object bound as the callback offers the layouts no methods to call.
    interface Callback
    private val callback: Callback = listener

    override fun getLayoutIdForPosition(position: Int): Int {
        return when (getItem(position)) {
            // 여기에 새로운 ui홀더에 대해 ui를 출력할 layout을 추가해주어야 한다.
            is TradedItem.Title -> R.layout.holder_traded_date_text
            is TradedItem.Item -> R.layout.holder_traded_list_item
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBoundViewHolder {
        val holder = super.onCreateViewHolder(parent, viewType)

        when (holder.binding) {
            is HolderTradedDateTextBinding -> { }
            is HolderTradedListItemBinding -> { }
        }

        return holder
    }

    override fun bind(holder: DataBoundViewHolder, position: Int) {
        val binding = holder.binding
        // setVariable returns false and changes nothing when the layout lacks that variable, so
        // each layout need only declare the ones it uses; a null binding skips both calls.
        binding?.setVariable(BR.item, getItem(position))
        binding?.setVariable(BR.callback, callback)
    }
}
