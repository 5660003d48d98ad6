package com.gallatia.mobile.ui.order.data

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.gallatia.mobile.android.prod.R

/**
 * The codes of an order as the order API (PlaceOrderRequest.OrderType / ConditionType) and the
 * trade book (ClientOrder.orderType, orderStatus, holdReleaseCondition) carry them, with the
 * text the screens show for each.
 */
object OrderInfo {

    enum class OrderType(
        val value: String,
        @StringRes val resId: Int,
        /** The order carries a limit price (sent as Price, shown beside the type). */
        val isShowLimitPrice: Boolean,
        private val autoOrder: Boolean,
        /** Repeat and Reverse may prefill a new order of this type. */
        val isCopyable: Boolean
    ) {
        Limit("L", R.string.order_type_limit, true, false, true),
        AllOrNone("A", R.string.order_type_all_or_none, true, false, true),
        AutoStopLimit("S", R.string.order_type_auto_stop_limit, true, true, false);

        @JvmName("showsLimitPrice")
        fun isShowLimitPrice() = isShowLimitPrice

        /** The order waits for a trigger price the app may guess (the smart triggers apply). */
        fun isAutoOrder() = autoOrder
    }

    enum class TriggerType(val value: String, @StringRes val resId: Int) {
        SendNow("", R.string.order_trigger_send_now),
        UpTrigger("UP", R.string.order_trigger_up),
        DownTrigger("DOWN", R.string.order_trigger_down),
        OCO("OCO", R.string.order_trigger_oco),
        Market("MKT", R.string.order_trigger_market),
        SmartUpTrigger("SUP", R.string.order_trigger_smart_up),
        SmartDownTrigger("SDOWN", R.string.order_trigger_smart_down),
        SmartUpDownTrigger("SOCO", R.string.order_trigger_smart_up_down);

        /** Two trigger prices, one either side of the last price ("p|q"). */
        fun isOcoTrigger() = this == OCO || this == SmartUpDownTrigger
    }

    enum class OrderStatus(@StringRes val resId: Int, @ColorRes val colorResId: Int) {
        SAV(R.string.order_status_sav, R.color.colorAccent),
        BKS(R.string.order_status_bks, R.color.colorAccent),
        FIL(R.string.order_status_fil, R.color.up),
        TERM(R.string.order_status_term, R.color.colorSecondary),
        BKC(R.string.order_status_bkc, R.color.colorSecondary),
        PCX(R.string.order_status_pcx, R.color.colorSecondary),
        PRJ(R.string.order_status_prj, R.color.down),
        CAN(R.string.order_status_can, R.color.colorSecondary),
        FEX(R.string.order_status_fex, R.color.up),
        REJ(R.string.order_status_rej, R.color.down);

        val value: String get() = name
    }

    /** The order and trigger types each market (StockRepository.ExChangeCode name) offers. */
    enum class MarketType(val orderTypeList: List<OrderType>, val triggerTypeList: List<TriggerType>) {
        HKEX(
            listOf(OrderType.Limit, OrderType.AllOrNone, OrderType.AutoStopLimit),
            listOf(TriggerType.SendNow, TriggerType.UpTrigger, TriggerType.DownTrigger, TriggerType.OCO)
        ),
        SSE(listOf(OrderType.Limit), listOf(TriggerType.SendNow)),
        SZSE(listOf(OrderType.Limit), listOf(TriggerType.SendNow)),
        PRELIST(listOf(OrderType.Limit), listOf(TriggerType.SendNow)),
        US(listOf(OrderType.Limit), listOf(TriggerType.SendNow)),
        TWSE(listOf(OrderType.Limit), listOf(TriggerType.SendNow))
    }
}
