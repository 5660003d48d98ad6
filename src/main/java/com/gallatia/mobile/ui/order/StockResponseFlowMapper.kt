/*
 * Re-emits a stock resource with translations applied each time the repository's grey data map
 * flow emits, and exposes the result as LiveData.
 */
package com.gallatia.mobile.ui.order

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.gallatia.mobile.data.model.Resource
import com.gallatia.mobile.data.model.db.ProductDBDetail
import kotlinx.coroutines.flow.mapLatest

class StockResponseFlowMapper(private val viewModel: OrderViewModel) :
    Function1<Resource<ProductDBDetail>, LiveData<Resource<ProductDBDetail>>> {
    override fun invoke(input: Resource<ProductDBDetail>): LiveData<Resource<ProductDBDetail>> {
        // mapLatest cancels an unfinished translation when a newer map arrives, so only the latest
        // map's translation is delivered.
        return viewModel.stockRepository.greyDataMapFlow
            .mapLatest { StockResponseTranslator(input).invoke(it) }
            .asLiveData()
    }
}
