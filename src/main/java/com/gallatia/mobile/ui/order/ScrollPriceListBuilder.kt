/*
 * Builds the scroll picker's price list from a price string and spread table: the price floored to
 * a tick sits in the middle, with 50 addSpread steps before it and 50 remainderAboveSpread steps
 * after, 101 formatted entries.
 */
package com.gallatia.mobile.ui.order

import com.gallatia.mobile.data.model.response.SpreadTable
import com.gallatia.mobile.utils.PriceUtils
import com.gallatia.mobile.utils.StockHelper
import timber.log.Timber
import java.util.ArrayList

internal object ScrollPriceListBuilder : Function1<Pair<String?, SpreadTable?>, ArrayList<String>> {
    override fun invoke(pair: Pair<String?, SpreadTable?>): ArrayList<String> {
        val priceStr = pair.first
        val currentPrice = priceStr?.toDoubleOrNull()
        val table = pair.second
        val list = ArrayList<String>()
        // A missing or unparsable price, or no table, yields an empty list.
        if (currentPrice == null || table == null) return list
        Timber.d("spreadTable update srcollPrice")
        val floorPrice = StockHelper.floorToTick(table, currentPrice)
        list.add(PriceUtils.formatPrice(floorPrice))
        // 50 spread steps are added on each side of the current price
        var price: Double = currentPrice
        repeat(50) {
            price = StockHelper.remainderAboveSpread(table, price)
            list.add(PriceUtils.formatPrice(price))
        }
        // Both walks start from the unfloored current price, not the floored middle entry.
        price = currentPrice
        repeat(50) {
            price = StockHelper.addSpread(table, price)
            // Inserting at index 0 puts each further step ahead of the last, so the 50th addSpread
            // result comes first and the first sits just before the floored price.
            list.add(0, PriceUtils.formatPrice(price))
        }
        return list
    }
}
