/*
 * Turns one product-detail Resource into LiveData that recomputes on every value of the
 * repository's counterFlow. Each recomputation overlays the in-memory cached stock on the given
 * data.
 */
package com.gallatia.mobile.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.gallatia.mobile.data.model.Resource
import com.gallatia.mobile.data.model.db.ProductDBDetail
import kotlinx.coroutines.flow.mapLatest

internal class StockDetailFlowMapper(
    private val stockCode: String,
    private val stockRepository: StockRepository
) : (Resource<ProductDBDetail>) -> LiveData<Resource<ProductDBDetail>>{

    override fun invoke(resource: Resource<ProductDBDetail>): LiveData<Resource<ProductDBDetail>> {
        return stockRepository.run {
            // mapLatest cancels an unfinished transform when a new counter value arrives.
            // stockCache is read again on each tick, so cache changes appear at the next tick.
            counterFlow.mapLatest {
                val stock = stockCache[stockCode]

                val result = if (stock != null) {
                    stock.merge(resource.data)
                } else {
                    // With no cached stock and null data, an empty record for stockCode is used,
                    // so the result data is never null.
                    resource.data ?: ProductDBDetail.empty(stockCode)
                }

                Resource(resource.status, result, resource.message)
            }.asLiveData()
        }
    }
}
