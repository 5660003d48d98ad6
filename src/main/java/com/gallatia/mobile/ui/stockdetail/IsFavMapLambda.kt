/*
 * For a pid, maps each first-setting watch list group emission to whether the pid is found in it.
 */
package com.gallatia.mobile.ui.stockdetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.map

internal class IsFavMapLambda(
    private val model: StockDetailViewModel
) : Function1<String, LiveData<Boolean>> {
    override operator fun invoke(pid: String): LiveData<Boolean> {
        return model.stockRepository.firstSettingLiveData.map(IsFavGroupLambda(model, pid))
    }
}
