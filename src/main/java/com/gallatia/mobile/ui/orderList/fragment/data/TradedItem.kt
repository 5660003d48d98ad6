/*
 * Models traded list rows as a sealed type of traded entries and date titles; data-class equality
 * drives the adapter's diffing.
 */
package com.gallatia.mobile.ui.orderList.fragment.data

sealed class TradedItem {

    data class Item(
        val avgPrice: String? = null,
        val productCode: String? = null,
        val marketCode: String? = null,
        val name: String? = null,
        val isBuy: Boolean = true,
        val qty: String = "0",
        val amount: String = "0"
    ) : TradedItem()

    data class Title(val dateStr: String? = null) : TradedItem()
}
