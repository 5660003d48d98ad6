/*
 * Turns the trade repository's orders LiveData into two display lists for the order list screen.
 * orderItems builds a sectioned list: open orders first, then the rest of the orders. tradedItems
 * builds a list of trades with the newest first. Both turn prices, quantities and names into
 * strings, using resources and the user's profile id. toOrderItem converts each order and formats
 * its time with timeFormat.
 */
package com.gallatia.mobile.ui.orderList

import android.content.res.Resources
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.data.model.signalr.TradeOrder
import com.gallatia.mobile.data.repository.TradeBookRepository
import com.gallatia.mobile.data.repository.UserRepository
import com.gallatia.mobile.ui.order.data.OrderInfo
import com.gallatia.mobile.ui.orderList.fragment.data.OrderItem
import com.gallatia.mobile.ui.orderList.fragment.data.TradedItem
import com.gallatia.mobile.utils.PriceUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

@HiltViewModel
class OrderListViewModel @Inject constructor(
    private val resources: Resources,
    tradeRepo: TradeBookRepository,
    private val userRepo: UserRepository
) : ViewModel() {

    // Mapped Livedata
    val orderItems: LiveData<List<OrderItem>?> =
        tradeRepo.ordersLiveData.map { result ->
            result.osOrders?.let { osOrders ->
                val resultItems = mutableListOf<OrderItem>()

                // A null osOrders makes the whole value an empty list; an empty osOrders drops the
                // first section, title included.
                if (osOrders.isNotEmpty()) {
                    val title = resources.getString(R.string.order_list_trading_order)
                    resultItems.add(OrderItem.Title(title))
                    resultItems.addAll(
                        osOrders.sortedByDescending { it.updatedTime }.map { it.toOrderItem() }
                    )
                }

                // The second section appears only when allOrders is longer than osOrders. With 2
                // open orders and 5 in allOrders, the result is: title, 2 open items, title, then
                // each allOrders entry whose orderId is not among the open ones, newest
                // updatedTime first.
                if (osOrders.size < (result.allOrders?.size ?: 0)) {
                    val title = resources.getString(R.string.order_list_traded_order)
                    resultItems.add(OrderItem.Title(title))
                    val osOrderNoList = osOrders.map {
                        it.orderId
                    }
                    resultItems.addAll(
                        result.allOrders?.filter {
                            it.orderId !in osOrderNoList
                        }?.sortedByDescending {
                            it.updatedTime
                        }?.map {
                            it.toOrderItem()
                        } ?: emptyList()
                    )
                }
                resultItems
            } ?: emptyList()
        }

    /**
     * Unlike orderItems, a null allTrades gives a null value rather than an empty list; trades are
     * ordered by createTime, newest first.
     */
    val tradedItems: LiveData<List<TradedItem.Item>?> =
        tradeRepo.ordersLiveData.map { result ->
            result.allTrades?.sortedByDescending { it.createTime }?.map { trade ->
                val averagePrice = trade.avgPrice?.let { PriceUtils.toPriceString(it.toDouble()) } ?: ""
                val stockCode = trade.productCode ?: ""
                val marketCode = trade.exchangeCode ?: ""
                val stockName = trade.getProductNameByLang(userRepo.getProfileId())
                // Only a bsFlag of exactly "B" gives isBuy true; null or any other flag gives
                // false.
                val direction = trade.bsFlag == "B"
                // qty is cut to a whole number with a leading "x " and a trailing space, so 100.0
                // becomes "x 100 "; amount puts the currency code before the compact cost.
                TradedItem.Item(
                    avgPrice = averagePrice,
                    productCode = stockCode,
                    marketCode = marketCode,
                    name = stockName,
                    isBuy = direction,
                    qty = "x ${trade.qty.toInt()} ",
                    amount = "${trade.ccy} ${PriceUtils.toCompactString(trade.cost)}"
                )
            }
        }

    /**
     * The mapping lambdas that call this run only after an observer attaches, and by then
     * construction has finished and timeFormat below is set.
     */
    private fun TradeOrder.ClientOrder.toOrderItem(): OrderItem.Item {
        val orderNo = orderNo ?: ""
        // A missing updatedTime falls back to the current time, shown as HH:mm:ss, for example
        // 14:05:09.
        val time = updatedTime?.let {
            timeFormat.format(it)
        } ?: timeFormat.format(Date())
        val stockCode = productCode ?: ""
        val marketCode = exchangeCode ?: ""
        // The tag is shown for any pending action; only known actions get a label
        val showTagType = !crActionCode.isNullOrEmpty()
        // For example, "Cancel" gives the cancelling label, while an unknown non-empty code keeps
        // the tag but with an empty label.
        val orderType: String = when (crActionCode) {
            "Update" -> resources.getString(R.string.order_status_updating)
            "Cancel" -> resources.getString(R.string.order_status_cancelling)
            else -> ""
        }
        val stockName = getProductNameByLang(userRepo.getProfileId())
        val direction = this.bsFlag == "B"
        // toInt cuts off the fraction, so 250.0 passes "250" into the format string; a null qty
        // passes an empty string.
        val quantity = resources.getString(R.string.common_num_qty, this.qty?.toInt()?.toString() ?: "")
        val querytequantity = "${resources.getString(R.string.common_traded)} ${resources.getString(R.string.common_num_qty, this.execQty?.toInt()?.toString() ?: "")}"
        // The status is found by matching orderStatus against each OrderStatus value; no match
        // gives an empty label.
        val orderState = OrderInfo.OrderStatus.values().firstOrNull {
            it.value == this.orderStatus
        }?.let {
            resources.getString(it.resId)
        } ?: ""
        // The same lookup picks the colour; because plain let runs even on null, an unmatched
        // status falls back to white.
        val orderStateColor = OrderInfo.OrderStatus.values().firstOrNull {
            it.value == this.orderStatus
        }?.colorResId.let {
            ResourcesCompat.getColor(
                resources,
                it ?: R.color.white,
                null
            )
        }

        return OrderItem.Item(
            orderNo = orderNo,
            timeStr = time,
            productCode = stockCode,
            marketCode = marketCode,
            isShowCrAction = showTagType,
            crActionString = orderType,
            name = stockName,
            isBuy = direction,
            qty = quantity,
            price = this.displayPrice,
            dealQty = querytequantity,
            status = orderState,
            statusColor = orderStateColor
        )
    }

    /**
     * The fixed Locale.US pattern keeps only the time of day, so the date part of updatedTime is
     * not shown.
     */
    private val timeFormat = SimpleDateFormat("HH:mm:ss", Locale.US)

}
