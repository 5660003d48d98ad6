/*
 * For a pid, maps each emission of the repository's first-setting watch list group to FavItems
 * flagged for that pid.
 */
package com.gallatia.mobile.ui.stockdetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.gallatia.mobile.ui.stockdetail.data.FavItem

internal class FavItemListMapLambda(
    private val model: StockDetailViewModel
) : Function1<String, LiveData<List<FavItem>?>> {
    override operator fun invoke(pid: String): LiveData<List<FavItem>?> {
        return model.stockRepository.firstSettingLiveData.map(FavItemListGroupLambda(pid))
    }
}
