package com.gallatia.mobile.utils.ext

import com.gallatia.mobile.ui.order.data.OrderInfo

/**
 * Returns null when value is null or matches no entry.
 */
fun findOrderTypeByValue(value: String?) =
    OrderInfo.OrderType.values().find { it.value == value }

fun findOrderStatusByValue(value: String?) =
    OrderInfo.OrderStatus.values().find { it.value == value }
