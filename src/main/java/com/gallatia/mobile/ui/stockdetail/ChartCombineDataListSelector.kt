/*
 * Builds the combined chart content list for a spread table. A null table yields a fixed empty
 * list. Otherwise, the latest chart setting and previous close feed a ChartCombineMapper applied
 * to stockChartResource.
 */
package com.gallatia.mobile.ui.stockdetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.gallatia.mobile.data.model.response.SpreadTable
import com.gallatia.mobile.ui.stockdetail.data.StockContentItem

internal class ChartCombineDataListSelector(private val viewModel: StockDetailViewModel) : (SpreadTable?) -> LiveData<*> {
    override fun invoke(table: SpreadTable?): LiveData<*> {
        return if (table != null)
            // A change in the setting or the reference price discards the inner chain. It builds a
            // fresh mapper, so the current chart resource is re-mapped with the new values.
            viewModel.chartSettingLiveData.switchMap { setting ->
                viewModel.prevCloseLiveData.switchMap { referencePrice ->
                    viewModel.stockChartResource.map(
                        ChartCombineMapper(setting, viewModel, table, referencePrice)
                    )
                }
            }
        else MutableLiveData<List<StockContentItem>>(emptyList())
    }
}
