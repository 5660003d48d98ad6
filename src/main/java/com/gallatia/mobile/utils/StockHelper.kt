package com.gallatia.mobile.utils

import com.gallatia.mobile.data.model.response.SpreadTable
import com.gallatia.mobile.ui.order.data.OrderInfo
import kotlin.math.floor
import kotlin.math.pow

// 가격 증감단위
object StockHelper {
    /**
     * Rows are matched first-hit on from <= price, so they must be ordered by from, descending.
     */
    fun floorToTick(table: SpreadTable, price: Double): Double {
        val tick = table.firstOrNull { price >= it.from }
            ?.let { 1.0 / it.step } ?: return 0.0
        // Floors to a multiple of step: with step 0.5, price 10.7 gives 10.5. No matching row
        // gives 0.0. The 1e-6 keeps a price already on a step there, as binary doubles fall just
        // short of it (4.35 * 100 is 434.99999999999994).
        return ((price * tick + 1e-6).toLong() / tick).toDouble()
    }

    /**
     * Finds the places (0 to 4) that make step whole: step 0.05 gives 2. No row gives 2.
     */
    fun decimalPlaces(table: SpreadTable?, price: Double): Int {
        var places = 2
        val step = table?.firstOrNull { price >= it.from }?.step
        if (step != null) {
            places = 0
            while (true) {
                val scaled = 10.0.pow(places).toInt() * step
                // 정수가 되는 자릿수를 찾되 최대 4자리까지만 확인
                if (!(floor(scaled) < scaled) || places >= 4) {
                    return places
                }
                ++places
            }
        }
        return places
    }

    fun remainderAboveSpread(table: SpreadTable, price: Double): Double {
        return table.firstOrNull { price > it.from }?.let { row ->
            (price - row.step).takeIf {
                !(it <= 0.0)
            } ?: row.step
        } ?: 0.0
    }

    fun addSpread(table: SpreadTable, price: Double): Double {
        var result: Double
        table.firstOrNull { price >= it.from }.let { row ->
            result = row?.let { price + it.step } ?: 0.0
        }
        return result
    }

    fun getSpreadValue(table: SpreadTable?, price: Double): Double {
        return table?.firstOrNull { price >= it.from }?.step ?: 0.0
    }

    /**
     * A first trigger price for [type] from the last price: one step above it for the up
     * triggers and OCO, one step below it for the down triggers, else the last price itself.
     */
    fun guessTriggerPrice(table: SpreadTable, lastPrice: Double, type: OrderInfo.TriggerType): String {
        val price = floorToTick(table, lastPrice)
        return PriceUtils.formatPrice(
            when (type) {
                OrderInfo.TriggerType.UpTrigger, OrderInfo.TriggerType.SmartUpTrigger,
                OrderInfo.TriggerType.OCO, OrderInfo.TriggerType.SmartUpDownTrigger -> addSpread(table, price)
                OrderInfo.TriggerType.DownTrigger, OrderInfo.TriggerType.SmartDownTrigger -> remainderAboveSpread(table, price)
                else -> price
            }
        )
    }

    /**
     * The stop-loss leg of an OCO order: one step below the last price (or below the trigger
     * price when that is lower), kept within [lowLimit, highLimit] when those are known.
     */
    fun guessStopLossPrice(
        table: SpreadTable,
        lastPrice: Double,
        lowLimit: Double?,
        highLimit: Double?,
        triggerPrice: Double
    ): String {
        var price = remainderAboveSpread(table, floorToTick(table, minOf(lastPrice, triggerPrice)))
        if (lowLimit != null && price < lowLimit) price = lowLimit
        if (highLimit != null && price > highLimit) price = highLimit
        return PriceUtils.formatPrice(price)
    }
}
