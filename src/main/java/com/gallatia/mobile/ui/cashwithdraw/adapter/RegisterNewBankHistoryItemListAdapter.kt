/*
 * Lists bank registration history for withdrawals, choosing a row layout or the shared empty-state
 * layout by the item's subclass. Unlike the sibling adapters, it takes its DiffUtil callback from
 * the caller. Rows get only their item, with no click callback bound.
 */
package com.gallatia.mobile.ui.cashwithdraw.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.gallatia.mobile.BR
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.databinding.HolderNoItemBinding
import com.gallatia.mobile.ui.base.recyclerview.DataBoundListAdapter
import com.gallatia.mobile.ui.base.recyclerview.DataBoundViewHolder
import com.gallatia.mobile.ui.cashwithdraw.data.RegisterNewBankHistoryItem

class RegisterNewBankHistoryItemListAdapter(
    callback: DiffUtil.ItemCallback<RegisterNewBankHistoryItem>
) : DataBoundListAdapter<RegisterNewBankHistoryItem>(callback) {
    /**
     * The when covers both sealed subclasses, so it needs no else and a new subclass would fail to
     * compile here.
     */
    override fun getLayoutIdForPosition(position: Int): Int =
        when (getItem(position)) {
            is RegisterNewBankHistoryItem.Item -> R.layout.holder_cash_register_new_bank_history_item
            is RegisterNewBankHistoryItem.NoItem -> R.layout.holder_no_item
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBoundViewHolder {
        val viewHolder = super.onCreateViewHolder(parent, viewType)

        // The shared no-item layout gets the withdrawal empty message once, when its holder is
        // made.
        if (viewHolder.binding is HolderNoItemBinding) {
            viewHolder.binding.emptyText.setText(R.string.withdraw_no_record)
        }

        return viewHolder
    }

    /**
     * Only the item is bound; the layout gets no callback variable from here.
     */
    override fun bind(holder: DataBoundViewHolder, position: Int) {
        holder.binding?.run {
            setVariable(BR.item, getItem(position))
        }
    }
}
