/*
 * Matches old and new deposit history rows for DiffUtil: rows are the same item when equal, and
 * their contents match when both share one runtime class.
 */
package com.gallatia.mobile.ui.cashdeposit.adpter

import androidx.recyclerview.widget.DiffUtil
import com.gallatia.mobile.ui.cashdeposit.data.HistoryItem

class DepositHistoryItemDiffCallback : DiffUtil.ItemCallback<HistoryItem>() {
    override fun areItemsTheSame(
        oldItem: HistoryItem,
        newItem: HistoryItem
    ): Boolean = oldItem == newItem

    /**
     * DiffUtil asks this only after areItemsTheSame returned true, so equal rows of one subclass
     * are never rebound.
     */
    override fun areContentsTheSame(
        oldItem: HistoryItem,
        newItem: HistoryItem
    ): Boolean = oldItem::class.java == newItem::class.java
}
