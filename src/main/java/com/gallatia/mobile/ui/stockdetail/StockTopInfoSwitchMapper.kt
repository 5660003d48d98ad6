/*
 * Maps the subscribed flag to stockData through StockTopInfoMapper, so each flag change yields a
 * new info stream carrying that flag.
 */
package com.gallatia.mobile.ui.stockdetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.gallatia.mobile.ui.stockdetail.data.StockTopInfoData

internal class StockTopInfoSwitchMapper(private val viewModel: StockDetailViewModel) : (Boolean) ->
LiveData<StockTopInfoData?> {
    override fun invoke(isSubscribed: Boolean): LiveData<StockTopInfoData?> =
        viewModel.stockData.map(StockTopInfoMapper(viewModel, isSubscribed))
}
