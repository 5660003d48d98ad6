/*
 * Shows deposit history in a data-bound list, picking a history-row or empty-state layout from the
 * HistoryItem subclass at each position. The empty row's message is set once when its holder is
 * created. Each bind then gives the binding the row's item and the adapter's one click callback,
 * so the layout can report taps through Callback.
 */
package com.gallatia.mobile.ui.cashdeposit.adpter

import android.view.ViewGroup
import com.gallatia.mobile.BR
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.databinding.HolderNoItemBinding
import com.gallatia.mobile.ui.base.recyclerview.DataBoundListAdapter
import com.gallatia.mobile.ui.base.recyclerview.DataBoundViewHolder
import com.gallatia.mobile.ui.cashdeposit.data.HistoryItem

class DepositHistoryItemListAdapter(
    private val callback: Callback
) : DataBoundListAdapter<HistoryItem>(
    DepositHistoryItemDiffCallback()
) {
    /**
     * No else branch is needed because HistoryItem is sealed with two subclasses; adding a third
     * stops this from compiling.
     */
    override fun getLayoutIdForPosition(position: Int): Int =
        when (getItem(position)) {
            is HistoryItem.Item -> R.layout.holder_cash_deposit_history_item
            is HistoryItem.NoItem -> R.layout.holder_no_item
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBoundViewHolder {
        val viewHolder = super.onCreateViewHolder(parent, viewType)

        // Set at creation rather than in bind because the message is the same for every empty row.
        if (viewHolder.binding is HolderNoItemBinding) {
            viewHolder.binding.emptyText.setText(R.string.deposit_no_record)
        }

        return viewHolder
    }

    override fun bind(holder: DataBoundViewHolder, position: Int) {
        holder.binding?.run {
            setVariable(BR.item, getItem(position))
        }

        // A layout that doesn't declare a callback variable ignores this call.
        holder.binding?.run {
            setVariable(BR.callback, callback)
        }
    }

    interface Callback {
        fun onItemClick(item: HistoryItem.Item)
    }
}
