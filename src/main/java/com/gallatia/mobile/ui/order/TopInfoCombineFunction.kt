/*
 * Builds the order screen's top stock panel from combined stock data and writes it into the given
 * mediator live data. Null combined data or missing stock data return early and leave the previous
 * panel in place. Prices are formatted through PriceUtils. Bid and ask volumes get " x "
 * separators so they read as "volume x bid" and "ask x volume". The display flags come from the
 * exchange code and the user's access level, and the bid/ask size comes from quantityStep.
 */
package com.gallatia.mobile.ui.order

import androidx.lifecycle.MediatorLiveData
import com.gallatia.mobile.data.model.response.AccessInfo
import com.gallatia.mobile.data.repository.StockRepository
import com.gallatia.mobile.ui.order.data.OrderStockTopInfoData
import com.gallatia.mobile.ui.order.data.productNameByLang
import com.gallatia.mobile.utils.PriceUtils
import com.gallatia.mobile.utils.ext.toExchangeCode

internal class TopInfoCombineFunction(
    private val liveData: MediatorLiveData<OrderStockTopInfoData?>,
    private val viewModel: OrderViewModel
) : (OrderViewModel.StockCombineData?) -> Unit {

    override operator fun invoke(combineData: OrderViewModel.StockCombineData?) {
        if (combineData == null) return
        val stockData = combineData.stockData ?: return
        val lang = viewModel.userRepository.lang

        // True for PRELIST stocks, and for HKEX stocks when the user has valid access at a level
        // other than CLIENT_RT_LV1. A missing profile counts as not being at that level.
        val isBlocked =
            viewModel.userRepository.let { repo ->
                val accessInfo = repo.userProfile.value?.basic?.accessLevel
                ((repo.hasValidAccess() && accessInfo != AccessInfo.AccessLevel.CLIENT_RT_LV1) && stockData.exchangeCode == "HKEX") || stockData.exchangeCode == "PRELIST"
            }
        // quantityStep must already hold a value, or this line throws.
        val step = viewModel.quantityStep.value!!

        liveData.value = OrderStockTopInfoData(
            pid = stockData.pid,
            name = "${stockData.pid} ${stockData.productNameByLang(lang)} ${stockData.exchangeCode}",
            nominal = PriceUtils.formatPrice(stockData.nominal),
            change = stockData.change,
            changePercent = stockData.changepct,
            weightedAverage = PriceUtils.formatPrice(stockData.VWAP),
            dayHigh = PriceUtils.formatPrice(stockData.high),
            dayLow = PriceUtils.formatPrice(stockData.low),
            dayOpen = PriceUtils.formatPrice(stockData.open),
            dayPreClose = PriceUtils.formatPrice(stockData.prevClose),
            bidVol =
                stockData.bidshare1?.let {
                    "${PriceUtils.formatCompactDecimal(it.toLong())} x "
                } ?: "",
            bid =
                stockData.bid?.let {
                    // A null bid becomes an empty string, and the ask and both volumes are handled
                    // the same way.
                    PriceUtils.formatPrice(it.toDouble())
                } ?: "",
            askVol =
                stockData.askshare1?.let {
                    " x ${
                        PriceUtils.formatCompactDecimal(
                            it.toLong()
                        )
                    }"
                } ?: "",
            ask =
                stockData.ask?.let {
                    PriceUtils.formatPrice(it.toDouble())
                } ?: "",
            isShowBidAskListIcon = isBlocked,
            showBidAskSize = step,
            isShowPreCloseMarker = (stockData.exchangeCode.toExchangeCode()
                ?.takeIf { it != StockRepository.ExChangeCode.PRELIST }
                ?.isAllowDetail ?: false),
            isShowVWAP = stockData.exchangeCode.toExchangeCode() != StockRepository.ExChangeCode.PRELIST
        )
    }
}
