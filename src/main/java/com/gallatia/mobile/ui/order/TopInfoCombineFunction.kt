package com.gallatia.mobile.ui.order

import androidx.lifecycle.MediatorLiveData
import com.gallatia.mobile.data.model.response.AccessInfo
import com.gallatia.mobile.data.repository.StockRepository
import com.gallatia.mobile.ui.order.data.OrderStockTopInfoData
import com.gallatia.mobile.utils.PriceUtils
import com.gallatia.mobile.utils.ext.toExchangeCode

/**
 * Builds the whole top info panel from combined stock data and replaces the previous value on
 * every call.
 */
internal class TopInfoCombineFunction(
    private val liveData: MediatorLiveData<OrderStockTopInfoData>,
    private val viewModel: OrderViewModel
) : (OrderViewModel.StockCombineData?) -> Unit {

    override operator fun invoke(combineData: OrderViewModel.StockCombineData?) {
        // Null combine data or missing stock data leaves the last panel value unchanged.
        if (combineData == null) return
        val stockData = combineData.stockData ?: return
        val accessLevel = viewModel.userRepository.profileId

        // Data is blocked for any PRELIST stock, and for an HKEX stock when the user has valid
        // access at a level other than CLIENT_RT_LV1.
        val isBlocked =
            viewModel.userRepository.let { repo ->
                val accessInfo = repo.userProfile.value?.basic?.accessLevel
                ((repo.hasValidAccess() && accessInfo != AccessInfo.AccessLevel.CLIENT_RT_LV1) && stockData.exchange == "HKEX") || stockData.exchange == "PRELIST"
            }
        // quantityStep must already hold a value here; a null throws.
        val step = viewModel.quantityStep.value!!

        // Volume strings carry their own " x " separator so they join the bid and ask into one
        // quote, and missing parts become empty strings. Details are hidden for PRELIST or an
        // unknown exchange code and otherwise follow isAllowDetail.
        liveData.value = OrderStockTopInfoData(
            pid = stockData.pid,
            name = "${stockData.pid} ${stockData.getName(accessLevel)} ${stockData.exchange}",
            nominal = PriceUtils.formatPrice(stockData.nominal),
            change = stockData.change,
            changePercent = stockData.changePercent,
            weightedAverage = PriceUtils.formatPrice(stockData.weightedAverage),
            dayHigh = PriceUtils.formatPrice(stockData.dayHigh),
            dayLow = PriceUtils.formatPrice(stockData.dayLow),
            dayOpen = PriceUtils.formatPrice(stockData.dayOpen),
            dayPreClose = PriceUtils.formatPrice(stockData.dayPreClose),
            bidVol =
                stockData.bidVol?.let {
                    "${PriceUtils.formatCompactDecimal(it.toLong())} x "
                } ?: "",
            bid =
                stockData.bid?.let {
                    PriceUtils.formatPrice(it.toDouble())
                } ?: "",
            askVol =
                stockData.askVol?.let {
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
            isDataBlocked = isBlocked,
                spread = step,
            hideDetails = !(stockData.exchange.toExchangeCode()
                ?.takeIf { it != StockRepository.ExChangeCode.PRELIST }
                ?.isAllowDetail() ?: true),
            showTypePicker = stockData.exchange.toExchangeCode() != StockRepository.ExChangeCode.PRELIST
        )
    }
}
