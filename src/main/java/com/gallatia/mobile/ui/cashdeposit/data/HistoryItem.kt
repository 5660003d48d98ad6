/*
 * Models a deposit history row as either the single empty marker or an entry wrapping one deposit
 * request record.
 */
package com.gallatia.mobile.ui.cashdeposit.data

import com.gallatia.mobile.data.model.response.CashDepositInfo

sealed class HistoryItem {
    object NoItem : HistoryItem()

    data class Item(
        val value: CashDepositInfo.DepositRequestHistory
    ) : HistoryItem()
}
