/*
 * Decides how DiffUtil compares withdrawal history rows: equal rows are the same item, and rows of
 * one runtime class are taken to have the same contents.
 */
package com.gallatia.mobile.ui.cashwithdraw.adapter

import androidx.recyclerview.widget.DiffUtil
import com.gallatia.mobile.ui.cashwithdraw.data.WithdrawalHistoryItem

class WithdrawalHistoryItemDiffCallback : DiffUtil.ItemCallback<WithdrawalHistoryItem>() {
    override fun areItemsTheSame(
        oldItem: WithdrawalHistoryItem,
        newItem: WithdrawalHistoryItem
    ): Boolean = oldItem == newItem

    override fun areContentsTheSame(
        oldItem: WithdrawalHistoryItem,
        newItem: WithdrawalHistoryItem
    ): Boolean = oldItem::class.java == newItem::class.java
}
