/*
 * Models order list rows as a sealed type, so the adapter's layout choice must cover each kind: an
 * order entry or a date title.
 */
package com.gallatia.mobile.ui.orderList.fragment.data

import androidx.annotation.ColorInt

sealed class OrderItem {

    /**
     * Its data-class equality decides row identity when the list is diffed.
     */
    data class Item(
        val orderNo: String? = null,
        val price: String? = null,
        val productCode: String? = null,
        val marketCode: String? = null,
        val isShowCrAction: Boolean = false,
        val crActionString: String? = null,
        val name: String? = null,
        val isBuy: Boolean = true,
        val qty: String? = null,
        val timeStr: String? = null,
        val dealQty: String = "",
        val status: String? = null,
        @ColorInt val statusColor: Int = 0
    ) : OrderItem()

    data class Title(
        val title: String?
    ) : OrderItem()
}
