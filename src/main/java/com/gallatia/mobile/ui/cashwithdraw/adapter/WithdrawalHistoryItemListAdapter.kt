/*
 * Shows withdrawal history in a data-bound list, using a history-row layout or the empty-state
 * layout based on each item's subclass. The empty row's message is set when its holder is created.
 * Each bind gives the binding the row's item and the shared callback, so taps on real entries
 * reach Callback.onItemClick.
 */
package com.gallatia.mobile.ui.cashwithdraw.adapter

import android.view.ViewGroup
import com.gallatia.mobile.BR
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.databinding.HolderNoItemBinding
import com.gallatia.mobile.ui.base.recyclerview.DataBoundListAdapter
import com.gallatia.mobile.ui.base.recyclerview.DataBoundViewHolder
import com.gallatia.mobile.ui.cashwithdraw.data.WithdrawalHistoryItem

class WithdrawalHistoryItemListAdapter(
    private val callback: Callback
) : DataBoundListAdapter<WithdrawalHistoryItem>(
    WithdrawalHistoryItemDiffCallback()
) {
    /**
     * The sealed parent has two subclasses, so this when is exhaustive without an else.
     */
    override fun getLayoutIdForPosition(position: Int): Int =
        when (getItem(position)) {
            is WithdrawalHistoryItem.Item -> R.layout.holder_cash_withdrawal_history_item
            is WithdrawalHistoryItem.NoItem -> R.layout.holder_no_item
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBoundViewHolder {
        val viewHolder = super.onCreateViewHolder(parent, viewType)

        if (viewHolder.binding is HolderNoItemBinding) {
            // It uses the same message string as the bank registration history list.
            viewHolder.binding.emptyText.setText(R.string.withdraw_no_record)
        }

        return viewHolder
    }

    override fun bind(holder: DataBoundViewHolder, position: Int) {
        holder.binding?.run {
            setVariable(BR.item, getItem(position))
        }

        holder.binding?.run {
            setVariable(BR.callback, callback)
        }
    }

    /**
     * It takes only Item, so the empty row can't be passed to a click handler.
     */
    interface Callback {
        fun onItemClick(item: WithdrawalHistoryItem.Item)
    }
}
