/*
 * Converts a stock resource into StockTopInfoData, or into null while the resource has no data.
 * Prices go through formatPrice, and bid and ask sizes go through formatCompactDecimal. Missing
 * prices show "N/A", missing bid, ask or size values show an empty string, and missing change
 * values become 0.0. The fav flag comes from the caller.
 */
package com.gallatia.mobile.ui.stockdetail

import com.gallatia.mobile.data.model.Resource
import com.gallatia.mobile.data.model.db.ProductDBDetail
import com.gallatia.mobile.ui.stockdetail.data.StockTopInfoData
import com.gallatia.mobile.utils.PriceUtils

internal class StockTopInfoMapper(private val viewModel: StockDetailViewModel, private val isSubscribed: Boolean) :
    (Resource<ProductDBDetail>) -> StockTopInfoData? {

    override fun invoke(resource: Resource<ProductDBDetail>): StockTopInfoData? {
        val data = resource.data
        return if (data != null) {
            val currencyPreference = viewModel.userRepository.getLanguage()
            // balanceCurrency holds the hasRealtimeQuote result and, combined with isHkex, decides
            // whether the bid/ask list is shown.
            val balanceCurrency = viewModel.userRepository.hasRealtimeQuote()
            val currencyPattern = data.localizedName(currencyPreference) ?: data.productCode
            // This is an exact, case-sensitive match; VWAP is shown for every HKEX stock
            // regardless of quote access.
            val isHkex = data.exchangeCode == "HKEX"
            // The " x " separators are attached so that bidVol reads before bid and askVol after
            // ask. When a size is missing, its separator disappears with it.
            val stockDataBundle = StockTopInfoData(
                pid = data.code,
                name = data.productCode + " " + currencyPattern + " " + data.exchangeCode,
                nominal = PriceUtils.formatPrice(data.nominal),
                change = data.change ?: 0.0,
                changePercent = data.changepct ?: 0.0,
                weightedAverage = data.VWAP?.let { PriceUtils.formatPrice(it) } ?: "N/A",
                dayHigh = data.high?.let { PriceUtils.formatPrice(it) } ?: "N/A",
                dayLow = data.low?.let { PriceUtils.formatPrice(it) } ?: "N/A",
                dayOpen = data.open?.let { PriceUtils.formatPrice(it) } ?: "N/A",
                dayPreClose = data.prevClose?.let { PriceUtils.formatPrice(it) } ?: "N/A",
                bidVol = data.bidshare1?.let { PriceUtils.formatCompactDecimal(it) + " x " } ?: "",
                bid = data.bid?.let { PriceUtils.formatPrice(it) } ?: "",
                askVol = data.askshare1?.let { " x " + PriceUtils.formatCompactDecimal(it) } ?: "",
                ask = data.ask?.let { PriceUtils.formatPrice(it) } ?: "",
                isFav = isSubscribed,
                isShowBidAskList = balanceCurrency && isHkex,
                isShowVWap = isHkex
            )
            stockDataBundle
        } else {
            null
        }
    }

}
