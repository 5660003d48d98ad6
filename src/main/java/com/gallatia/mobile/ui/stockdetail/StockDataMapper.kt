/*
 * Maps a pid to the repository's stock LiveData. It passes isAutoRefreshEnabled to getStock and
 * then clears it, so only the first call after the flag is set sees true. A null pid throws at the
 * !!.
 */
package com.gallatia.mobile.ui.stockdetail

import androidx.lifecycle.LiveData
import com.gallatia.mobile.data.model.Resource
import com.gallatia.mobile.data.model.db.ProductDBDetail

internal class StockDataMapper(private val viewModel: StockDetailViewModel) : (String?) ->
LiveData<Resource<ProductDBDetail>> {
    override fun invoke(pid: String?): LiveData<Resource<ProductDBDetail>> {
        val liveData = viewModel.stockRepository.getStock(pid!!, viewModel.isAutoRefreshEnabled)
        viewModel.isAutoRefreshEnabled = false
        return liveData
    }
}
