/*
 * Sealed list row: Item wraps one withdrawal history record, and NoItem carries no data.
 */
package com.gallatia.mobile.ui.cashwithdraw.data

import com.gallatia.mobile.data.model.response.CashWithdrawalInfo

sealed class WithdrawalHistoryItem {
    data class Item(val value: CashWithdrawalInfo.WithdrawalHistory) : WithdrawalHistoryItem()

    object NoItem : WithdrawalHistoryItem()
}
