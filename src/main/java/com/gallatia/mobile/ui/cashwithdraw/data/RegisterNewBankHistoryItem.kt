/*
 * Sealed list row: Item holds a registration's status, date, bank name and account ID, and NoItem
 * holds nothing.
 */
package com.gallatia.mobile.ui.cashwithdraw.data

sealed class RegisterNewBankHistoryItem {
    data class Item(
        val status: String,
        val registerDate: String,
        val bankName: String,
        val accountID: String
    ) : RegisterNewBankHistoryItem()

    object NoItem : RegisterNewBankHistoryItem()
}
