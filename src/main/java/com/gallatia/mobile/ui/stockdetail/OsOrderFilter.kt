/*
 * Turns trade-order data into the order rows shown for one product. An order is kept when its
 * productId equals symbol and its status is one of seven listed values. The kept orders are sorted
 * with OsOrderItemsComparator, then mapped to StockContentItem.OrderItem with quantities and
 * prices formatted as text. A null order list yields null rather than an empty list.
 */
package com.gallatia.mobile.ui.stockdetail

import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.data.model.signalr.TradeOrder
import com.gallatia.mobile.ui.order.data.OrderInfo
import com.gallatia.mobile.ui.stockdetail.data.StockContentItem
import com.gallatia.mobile.utils.PriceUtils.formatCompactDecimal
import com.gallatia.mobile.utils.PriceUtils.formatPrice
import com.gallatia.mobile.utils.ext.findOrderStatusByValue
import com.gallatia.mobile.utils.ext.findOrderTypeByValue

class OsOrderFilter(
    private val symbol: String,
    private val viewModel: StockDetailViewModel
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        // Any other type throws, and so does a null value.
        val tradeOrderData = value as TradeOrder.Data
        return tradeOrderData.allOrders?.let { orders ->
            orders.filter {
                // An order whose status is null, or matches no known status, falls to else and is
                // dropped.
                it.productId == symbol && when (it.orderStatus?.findOrderStatusByValue()) {
                    OrderInfo.OrderStatus.SAV,
                    OrderInfo.OrderStatus.BKS,
                    OrderInfo.OrderStatus.FIL,
                    OrderInfo.OrderStatus.TERM,
                    OrderInfo.OrderStatus.BKC,
                    OrderInfo.OrderStatus.PCX,
                    OrderInfo.OrderStatus.PRJ -> true

                    else -> false
                }
            }.sortedWith(OsOrderItemsComparator())
                .map {
                    // Missing text fields become empty strings. isBuy is true only for a bsFlag of
                    // exactly "B". An unknown order type falls back to R.string.common_empty.
                    StockContentItem.OrderItem(
                        orderNo = it.orderNo ?: "",
                        isAllFilled = when (it.orderStatus?.findOrderStatusByValue()) {
                            OrderInfo.OrderStatus.CAN,
                            OrderInfo.OrderStatus.FEX,
                            OrderInfo.OrderStatus.REJ -> true

                            else -> false
                        },
                        isBuy = it.bsFlag == "B",
                        qty = it.qty?.let { q -> formatCompactDecimal(q) } ?: "",
                        orderTypeResId = it.orderType?.findOrderTypeByValue()?.resId
                            ?: R.string.common_empty,
                        orderType = it.displayPrice,
                        execQty = it.execQty?.let { q -> formatCompactDecimal(q) } ?: "",
                        // Average executed price; falls back to the limit price for order types that show one
                        execPrice = ((it.execAmt ?: 0.0) / (it.execQty ?: 1.0)).let { d ->
                            when {
                                // A null execAmt counts as 0.0 and a null execQty as 1.0. So
                                // 1500.0 over 100.0 gives 15.0, while an order with no executions
                                // gives 0.0 and moves on to the limit-price check.
                                d > 0.0 -> d
                                it.orderType?.findOrderTypeByValue()?.isShowLimitPrice == true -> {
                                    // A null price here ends as "-", the same as the else branch.
                                    it.price
                                }

                                else -> null
                            }
                        }?.let { p -> formatPrice(p) } ?: "-",
                    )
                }

        }
    }
}
