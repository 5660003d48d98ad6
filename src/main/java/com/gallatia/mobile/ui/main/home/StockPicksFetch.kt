package com.gallatia.mobile.ui.main.home

import com.gallatia.mobile.data.repository.StockPickListRequest
import java.util.Date

internal class StockPicksFetch(private val viewModel: HomeViewModel) : (Date) -> Any? {
    /**
     * The date is ignored; each call builds a new request.
     */
    override fun invoke(it: Date): Any? =
        StockPickListRequest(viewModel.homeRepository).asLiveData()
}
