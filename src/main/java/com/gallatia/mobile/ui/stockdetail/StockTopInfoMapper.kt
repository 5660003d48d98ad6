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
            // Holds the real-time setting, and it is applied below only to HKEX stocks.
            val balanceCurrency = viewModel.userRepository.isRealTimeEnabled()
            val currencyPattern = data.getName(currencyPreference)
            // Missing change values become 0.0 and missing open, high, low, previous close or
            // average show "N/A". Each bid and ask quantity carries its own " x " separator, so a
            // missing quantity leaves only the price and a missing price leaves empty text.
            val stockDataBundle = StockTopInfoData(
                data.code,
                data.code + " " + currencyPattern + " " + data.exchange,
                PriceUtils.formatPrice(data.price),
                data.change ?: 0.0,
                data.changePercent ?: 0.0,
                data.open?.toDouble()?.let { PriceUtils.formatPrice(it) } ?: "N/A",
                data.high?.toDouble()?.let { PriceUtils.formatPrice(it) } ?: "N/A",
                data.low?.toDouble()?.let { PriceUtils.formatPrice(it) } ?: "N/A",
                data.previousClose?.toDouble()?.let { PriceUtils.formatPrice(it) } ?: "N/A",
                data.averagePrice?.toDouble()?.let { PriceUtils.formatPrice(it) } ?: "N/A",
                data.bidQty?.toLong()?.let { PriceUtils.formatCompactDecimal(it) + " x " } ?: "",
                data.bidPrice?.toDouble()?.let { PriceUtils.formatPrice(it) } ?: "",
                data.askQty?.toLong()?.let { " x " + PriceUtils.formatCompactDecimal(it) } ?: "",
                data.askPrice?.toDouble()?.let { PriceUtils.formatPrice(it) } ?: "",
                isSubscribed,
                balanceCurrency && data.exchange == "HKEX",
                data.exchange == "HKEX"
            )
            stockDataBundle
        } else {
            null
        }
    }

}
