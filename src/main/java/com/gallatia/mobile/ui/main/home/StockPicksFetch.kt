/*
 * Turns each date trigger into a new stock pick request from the view model's home repository; the
 * date value is unused.
 */
package com.gallatia.mobile.ui.main.home

import androidx.lifecycle.LiveData
import com.gallatia.mobile.data.model.Resource
import com.gallatia.mobile.data.model.response.StockPick
import java.util.Date

internal class StockPicksFetch(private val viewModel: HomeViewModel) : (Date) -> LiveData<Resource<StockPick>> {
    override fun invoke(it: Date): LiveData<Resource<StockPick>> =
        viewModel.homeRepository.getStockPickList()
}
