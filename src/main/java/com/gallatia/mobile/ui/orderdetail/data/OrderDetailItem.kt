/*
 * A sealed row type whose single Item subtype holds a label, value and colour.
 */
package com.gallatia.mobile.ui.orderdetail.data

import androidx.annotation.ColorInt

sealed class OrderDetailItem {

    data class Item constructor(val name: String, val value: String, @ColorInt val valueBgColorValue: Int) : OrderDetailItem()
}
