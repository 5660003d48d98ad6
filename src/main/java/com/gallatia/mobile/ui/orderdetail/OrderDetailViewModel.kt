/*
 * Builds the order detail screen's state from one order, found by the saved order number in the
 * trade repository's live order list. Every display value, including status text, name line, type
 * line, detail rows and the exchange flags, is a map over orderDetail, so each change of that
 * order re-derives them. Chart data and the spread table are fetched by product id and merged with
 * a limit-price line in chartCombineData, which publishes only when all three are present.
 * isLoading starts from whether the order is missing, and cancelOrder attaches its request to the
 * same mediator.
 */
package com.gallatia.mobile.ui.orderdetail

import android.content.res.Resources
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.data.model.Status
import com.gallatia.mobile.data.model.StockChartSetting
import com.gallatia.mobile.data.model.etnet.ChartDataResponse
import com.gallatia.mobile.data.model.response.SpreadTable
import com.gallatia.mobile.data.model.signalr.TradeOrder
import com.gallatia.mobile.data.repository.StockRepository
import com.gallatia.mobile.data.repository.StockRepository.ExChangeCode
import com.gallatia.mobile.data.repository.TradeBookRepository
import com.gallatia.mobile.data.repository.UserRepository
import com.gallatia.mobile.ui.order.data.OrderInfo
import com.gallatia.mobile.ui.order.data.OrderInfo.TriggerType
import com.gallatia.mobile.ui.orderdetail.data.OrderDetailItem
import com.gallatia.mobile.utils.PriceUtils
import com.gallatia.mobile.utils.binding.ChartBindingExtensions.LimitUI
import com.gallatia.mobile.utils.ext.findOrderTypeByValue
import com.gallatia.mobile.utils.ext.toExchangeCode
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

@HiltViewModel
class OrderDetailViewModel @Inject constructor(
        state: SavedStateHandle,
    val resources: Resources,
    private val tradeRepository: TradeBookRepository,
    private val userRepository: UserRepository,
    private val stockRepository: StockRepository,
) : ViewModel() {
    /**
     * Null when the key is absent; orderDetail then matches only orders whose orderNo is also
     * null, and cancelOrder sends an empty string.
     */
    private val orderNo: String? = state["_KEY_ORDER_NO_"]

    /**
     * Null when allOrders is null or nothing matches; distinctUntilChanged compares by equals, so
     * list updates that leave this order equal do not re-run the derived values.
     */
    val orderDetail: LiveData<TradeOrder.ClientOrder?> = tradeRepository.ordersLiveData.map { orders ->
        orders.allOrders?.find { it.orderNo == orderNo }
    }.distinctUntilChanged()

    /**
     * A null status, or one matching no enum value, gives null.
     */
    private val orderStatusLiveData = orderDetail.map {
        it?.orderStatus?.let { status ->
            OrderInfo.OrderStatus.values().firstOrNull { s -> s.value == status }
        }
    }

    /**
     * True only for FEX, CAN and REJ; a null or unknown status gives false.
     */
    val isTraded = orderStatusLiveData.map {
        when (it) {
            OrderInfo.OrderStatus.FEX, OrderInfo.OrderStatus.CAN, OrderInfo.OrderStatus.REJ -> true
            else -> false
        }
    }

    /**
     * False when the order or its exchange code is missing; otherwise true for six exchange codes.
     */
    val isSupported = orderDetail.map {
        val code = it?.exchangeCode?.toExchangeCode() ?: return@map false
        when (code) {
            ExChangeCode.HKEX,
            ExChangeCode.SSE,
            ExChangeCode.SZSE,
            ExChangeCode.TWSE,
            ExChangeCode.US,
            ExChangeCode.PRELIST -> true
            else -> false
        }
    }

    /**
     * Narrower than isSupported: only HKEX, SSE and SZSE orders are editable.
     */
    val isEditable = orderDetail.map {
        val code = it?.exchangeCode?.toExchangeCode() ?: return@map false
        when (code) {
            ExChangeCode.HKEX, ExChangeCode.SSE, ExChangeCode.SZSE -> true
            else -> false
        }
    }

    /**
     * True only when the type matches an enum entry whose isCopyable flag is set; a null order or
     * unknown type gives false.
     */
    val isOrderTypeCopyable = orderDetail.map {
        it?.orderType?.let { type ->
           OrderInfo.OrderType.values().find { t -> t.value == type && t.isCopyable }
        } != null
    }

    /**
     * Yields the title, a space and the status text, then " - " and the reject reason in the
     * profile's language when one exists; an empty reason is treated as none.
     */
    val statusStr: LiveData<String?> = orderStatusLiveData.map {
        it ?: return@map null
        val statusStr = StringBuilder().apply {
            append(resources.getString(R.string.order_detail_order_title))
            append(" ")
            append(resources.getString(it.resId))
        }
        // orderDetail.value already holds the order this status was mapped from, because the
        // status is derived from that emission.
        val rejectReason = orderDetail.value?.getRejectReasonByLang(userRepository.getProfileId())?.let { r ->
            r.ifEmpty { null }
        }
        if (rejectReason != null) {
            statusStr.append(" - ")
            statusStr.append(rejectReason)
        }
        statusStr.toString()
    }

    /**
     * Joins the side label, the quantity string, two spaces, product code, exchange code and the
     * product name in the profile's language; toInt truncates, so a qty of 100.0 shows as 100.
     */
    val nameStr: LiveData<String?> = orderDetail.map {
        val order = it ?: return@map null
        val ts = StringBuilder()
        // Any bsFlag other than "B", including null, shows the sell label.
        ts.append(resources.getString(if (order.bsFlag == "B") R.string.common_buy else R.string.common_sell))
            .append(" ")
            .append(resources.getString(R.string.common_num_qty, order.qty?.toInt()?.toString() ?: ""))
            .append("  ")
            .append(order.productCode)
            .append(" ")
            .append(order.exchangeCode)
            .append(" ")
            .append(order.getProductNameByLang(userRepository.getProfileId()))
        ts.toString()
    }

    val typeStr: LiveData<String?> = orderDetail.map {
        val order = it ?: return@map null
        val typeStr = StringBuilder()
        typeStr.append(order.orderType?.let { type ->
            OrderInfo.OrderType.values().find { orderType -> orderType.value == type }?.let { orderType ->
                resources.getString(orderType.resId)
            }
        })
        // For types that show a limit price, appends two spaces, the currency, a space and the
        // formatted price after the type name.
        order.orderType?.let { orderType -> orderType.findOrderTypeByValue() }?.let {
            if (it.isShowLimitPrice) {
                typeStr.append("  ")
                typeStr.append("${order.ccy} ")
                typeStr.append(order.price?.let { price -> PriceUtils.formatPrice(price) })
            }
        }
        typeStr.toString()
    }

    /**
     * A null product id becomes an empty string; distinctUntilChanged keeps the chart and spread
     * requests from re-running when only other order fields change.
     */
    private val pidLiveData = orderDetail.map { it?.productId ?: "" }.distinctUntilChanged()
    /**
     * Partial results collect in the local data copy; each source fills its own field and hands
     * the merged copy to updateChartCombine.
     */
    val chartCombineData: MediatorLiveData<ChartCombineData> = MediatorLiveData<ChartCombineData>().apply {
        var data = ChartCombineData(
            status = Status.LOADING,
            chartData = null,
            spreadTable = null,
            preClosePrice = null,
            limitUI = null,
        )
        // The initial LOADING value is published unconditionally, before any source reports.
        value = data

        // switchMap drops the previous product's request when the id changes; an empty id still
        // reaches the repository.
        val chartData = pidLiveData.switchMap {
            stockRepository.getStockChartData(it, StockChartSetting.TimePeriod.TP1m.key, false)
        }
        val spreadTable = pidLiveData.switchMap {
            stockRepository.getSpreadTable(it).map {
                it.data
            }
        }
        // The limit line reads as the side label, then " qty @ " and the formatted price, e.g. a
        // buy of 100.0 gives " 100 @ "; y falls back to 0 for a null price, and the line shows
        // only for limit-price types with a price.
        val limitUIData = orderDetail.map { order ->
            LimitUI(
                limitString = StringBuilder().apply {
                    append(resources.getString(if (order?.bsFlag == "B") R.string.common_buy else R.string.common_sell))
                    append(" ${order?.qty?.toInt() ?: ""} @ ")
                    append(PriceUtils.formatPrice(order?.price))
                }.toString(),
                y = order?.price?.toFloat() ?: 0f,
                isBuy = order?.bsFlag == "B",
                isShow = order?.orderType?.findOrderTypeByValue()?.isShowLimitPrice == true && order?.price != null
            )
        }

        // Publish only once chart data, limit line and spread table are all available
        fun updateChartCombine(value: ChartCombineData) {
            // A LOADING or ERROR update that carries no chart data is therefore never published
            // after the initial value.
            if (value.chartData != null && value.limitUI != null && value.spreadTable != null) {
                this.value = value
            }
        }

        // Each chart emission overwrites both status and chartData, so an update with null data
        // clears the accumulated chart list and blocks publishing until data returns.
        addSource(chartData) { source ->
            data = data.copy(status = source.status, chartData = source.data?.data?.stockList)
            updateChartCombine(data)
        }
        // Null spread tables are skipped, keeping the last table received.
        addSource(spreadTable) { source ->
            if (source != null) {
                data = data.copy(spreadTable = source)
                updateChartCombine(data)
            }
        }
        // The limit line is rebuilt on every order change, so a new price or side replaces it in
        // the merge.
        addSource(limitUIData) { source ->
            if (source != null) {
                data = data.copy(limitUI = source)
                updateChartCombine(data)
            }
        }
    }

    /**
     * False while only the initial value exists or when the published chart list is empty.
     */
    val isChartVisible = chartCombineData.map {
        !it.chartData.isNullOrEmpty()
    }

    /**
     * Date and time sit on separate lines; the fixed locale keeps formatting independent of the
     * device locale.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd\nHH:mm:ss", Locale.ENGLISH)
    val items = orderDetail.map { order ->
        order ?: return@map null
        // Every row shares one tint: the sell colour for bsFlag "S", the buy colour otherwise,
        // including null.
        val backgroundColor = ResourcesCompat.getColor(
            resources,
            if (order.bsFlag == "S") R.color.sell_10 else R.color.buy_10,
            null
        )
        val list = mutableListOf(
            OrderDetailItem.Item(
                valueBgColorValue = backgroundColor,
                name = resources.getString(R.string.order_detail_status),
                value = order.orderStatus?.let { status ->
                    OrderInfo.OrderStatus.values().find { s -> s.value == status }
                }?.let {
                    resources.getString(it.resId)
                } ?: ""
            ),
            OrderDetailItem.Item(
                valueBgColorValue = backgroundColor,
                name = resources.getString(R.string.order_detail_change_cancel),
                value = when(order.crActionCode) {
                    "Cancel" -> resources.getString(R.string.common_canceling)
                    "Update" -> resources.getString(R.string.common_changing)
                    else -> ""
                }
            ),
            OrderDetailItem.Item(
                valueBgColorValue = backgroundColor,
                name = resources.getString(R.string.order_detail_order_number),
                value = order.orderNo ?: ""
            ),
            OrderDetailItem.Item(
                valueBgColorValue = backgroundColor,
                name = resources.getString(R.string.order_detail_product_code),
                value = order.productId ?: ""
            ),
            OrderDetailItem.Item(
                valueBgColorValue = backgroundColor,
                name = resources.getString(R.string.order_detail_order_type),
                value = order.orderType?.let { orderType ->
                    OrderInfo.OrderType.values().find { t -> t.value == orderType }?.let {
                        resources.getString(it.resId)
                    }
                } ?: ""
            ),
            OrderDetailItem.Item(
                valueBgColorValue = backgroundColor,
                name = resources.getString(R.string.order_detail_quantity),
                value = order.qty?.toInt()?.toString() ?:""
            ),
            OrderDetailItem.Item(
                valueBgColorValue = backgroundColor,
                name = resources.getString(R.string.order_detail_pending_qty),
                value = order.outstandQty.toInt().toString()
            ),
            OrderDetailItem.Item(
                valueBgColorValue = backgroundColor,
                name = resources.getString(R.string.order_detail_done_qty),
                value = order.execQty?.toInt()?.toString() ?: ""
            ),
            OrderDetailItem.Item(
                valueBgColorValue = backgroundColor,
                name = resources.getString(R.string.order_detail_create_time),
                value = dateFormat.format(order.createTime ?: Date())
            ),
            OrderDetailItem.Item(
                valueBgColorValue = backgroundColor,
                name = resources.getString(R.string.order_detail_conditions),
                value =
                when(order.holdReleaseCondition?.split(" ")?.first()) {
                    // The first space-separated word picks the trigger kind, and every occurrence
                    // of that word in the condition is replaced by its localized label; a null
                    // condition or any other first word shows the send-now label.
                    TriggerType.UpTrigger.value -> order.holdReleaseCondition
                        ?.replace(TriggerType.UpTrigger.value, resources.getString(TriggerType.UpTrigger.resId))
                    TriggerType.DownTrigger.value -> order.holdReleaseCondition
                        ?.replace(TriggerType.DownTrigger.value, resources.getString(TriggerType.DownTrigger.resId))
                    TriggerType.OCO.value -> order.holdReleaseCondition
                        ?.replace(TriggerType.OCO.value, resources.getString(TriggerType.OCO.resId))
                    else -> resources.getString(TriggerType.SendNow.resId)
                } ?: ""
            )
        )
        // The remarks row is added only for a non-empty remark, so the list holds ten or eleven
        // rows.
        if (!order.orderRemark.isNullOrEmpty()) {
            list.add(OrderDetailItem.Item(
                valueBgColorValue = backgroundColor,
                name = resources.getString(R.string.order_detail_remarks),
                value = order.orderRemark ?: ""
            ))
        }
        return@map list
    }

    /**
     * Starts true while no order matches and flips only when the order appears or disappears; a
     * cancel request added by cancelOrder also writes here, so the latest emission from either
     * source wins.
     */
    val isLoading = MediatorLiveData<Boolean>().apply {
        addSource(orderDetail.map { it == null }.distinctUntilChanged()) {
            value = it
        }
    }

    val loading: LiveData<Boolean> = isLoading
    /**
     * Written only by CancelOrderObserver on a failed cancel; an error without a message posts an
     * empty string.
     */
    val errorMessage = MutableLiveData<String>()

    /**
     * Cancels this order; loading shows until the request ends and a failure lands in
     * errorMessage.
     */
    fun cancelOrder() {
        // A missing order number is sent as an empty string.
        val result = tradeRepository.cancelOrder(orderNo ?: "")
        // The result is observed only while isLoading has active observers; the observer removes
        // this source once the request leaves LOADING.
        isLoading.addSource(result, CancelOrderObserver(this, result))
    }

    /**
     * Holds the merged chart inputs; no source in chartCombineData sets preClosePrice, so it stays
     * null there.
     */
    data class ChartCombineData(
        val status: Status,
        val chartData: List<ChartDataResponse.Data.Stock>?,
        val spreadTable: SpreadTable?,
        val limitUI: LimitUI?,
        val preClosePrice: Double?,
    )
}
