/*
 * Bundles the inputs for building the scroll quantity list; toString labels the instance
 * CombineData rather than using the class name.
 */
package com.gallatia.mobile.ui.order

data class ScrollQuantityCombineData(
    val isBuy: Boolean,
    val buyPower: Double,
    val price: Double,
    val lotSize: Int,
    val availSellQty: Double,
    val rate: Double,
) {
    override fun toString(): String =
        "CombineData(isBuy=$isBuy, buyPower=$buyPower, price=$price, lotSize=$lotSize, availSellQty=$availSellQty, rate=$rate)"
}
