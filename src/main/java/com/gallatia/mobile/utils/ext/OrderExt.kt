package com.gallatia.mobile.utils.ext

import com.gallatia.mobile.ui.order.data.OrderInfo

/**
 * Returns null when the code matches no entry.
 */
fun String.findOrderTypeByValue() =
    OrderInfo.OrderType.values().find { it.value == this }

fun String.findOrderStatusByValue() =
    OrderInfo.OrderStatus.values().find { it.value == this }
