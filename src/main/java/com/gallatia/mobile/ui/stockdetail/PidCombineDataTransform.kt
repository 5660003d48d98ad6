/*
 * Binds PidCombineDataMapper to the CacheParameters it receives. It returns a new LiveData that
 * maps the view model's stockPidLiveData through that mapper, so each product id is read with
 * those parameters.
 */
package com.gallatia.mobile.ui.stockdetail

import androidx.lifecycle.map
import com.gallatia.mobile.data.model.db.CacheParameters

class PidCombineDataTransform(
    private val viewModel: StockDetailViewModel,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val cacheParameters = value as CacheParameters
        val mapFunction = PidCombineDataMapper(cacheParameters, viewModel)
        return viewModel.stockPidLiveData.map(mapFunction)
    }
}
