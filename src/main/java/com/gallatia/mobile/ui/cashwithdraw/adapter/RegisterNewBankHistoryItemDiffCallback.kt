/*
 * Compares withdrawal bank registration history rows for DiffUtil, treating equal rows as the same
 * item and counting rows of one runtime class as unchanged.
 */
package com.gallatia.mobile.ui.cashwithdraw.adapter

import androidx.recyclerview.widget.DiffUtil
import com.gallatia.mobile.ui.cashwithdraw.data.RegisterNewBankHistoryItem

class RegisterNewBankHistoryItemDiffCallback : DiffUtil.ItemCallback<RegisterNewBankHistoryItem>() {
    override fun areItemsTheSame(
        oldItem: RegisterNewBankHistoryItem,
        newItem: RegisterNewBankHistoryItem
    ): Boolean = oldItem == newItem

    /**
     * Called only for pairs already judged the same item, so equal rows are left unchanged.
     */
    override fun areContentsTheSame(
        oldItem: RegisterNewBankHistoryItem,
        newItem: RegisterNewBankHistoryItem
    ): Boolean = oldItem::class.java == newItem::class.java
}
