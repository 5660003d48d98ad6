/*
 * Routes clicks by kind. Kind 0 reloads, kinds 1 and 2 request buy and sell for the current pid,
 * and kind 3 requests search. Any other value shows the favourites dialog. Each request is made by
 * setting navigator, which StockDetailObserver acts on.
 */
package com.gallatia.mobile.ui.stockdetail

import android.view.View
import com.gallatia.mobile.ui.stockdetail.StockDetailViewModel.Navigator

class StockDetailClickListener(private val viewModel: StockDetailViewModel, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // reloads the stock and its chart by re-emitting the current pid
                viewModel.isAutoRefreshEnabled = true
                viewModel.isStockChartLoaded = true
                viewModel.stockPidLiveData.value = viewModel.stockPidLiveData.value
            }
            1 -> {
                // str is written on the shared TO_BUY constant itself; when there is no pid, it
                // becomes an empty string.
                viewModel.navigator.value = Navigator.TO_BUY.apply {
                    str = viewModel.stockPidLiveData.value ?: ""
                }
            }
            2 -> {
                viewModel.navigator.value = Navigator.TO_SELL.apply {
                    str = viewModel.stockPidLiveData.value ?: ""
                }
            }
            3 -> {
                viewModel.navigator.value = Navigator.TO_SEARCH
            }
            else -> {
                viewModel.navigator.value = Navigator.SHOW_FAV_DIALOG
            }
        }

    }
}
