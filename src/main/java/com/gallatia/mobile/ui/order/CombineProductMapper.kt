/*
 * Merges each product resource into the shared combine state, then publishes that state only once
 * stock data, spread table and exchange code are all set.
 */
package com.gallatia.mobile.ui.order

import androidx.lifecycle.MediatorLiveData
import com.gallatia.mobile.data.model.Resource
import com.gallatia.mobile.data.model.db.ProductDBDetail
import com.gallatia.mobile.utils.ext.toExchangeCode
import kotlin.jvm.internal.Ref

internal class CombineProductMapper(
    private val stateRef: Ref.ObjectRef<OrderViewModel.StockCombineData>,
    private val result: MediatorLiveData<OrderViewModel.StockCombineData>,
) : (Resource<ProductDBDetail>?) -> Unit {
    override fun invoke(resource: Resource<ProductDBDetail>?) {
        // This is null when the resource has no data or no exchange code, which holds back
        // publishing.
        val exchangeCode = resource?.data?.exchangeCode?.toExchangeCode()
        // The resource must be non-null, because the !! throws otherwise.
        stateRef.element = stateRef.element.copy(
            stockData = resource!!.data,
            exchangeCode = exchangeCode,
        )
        stateRef.element.let { data ->
            if (data.stockData != null && data.spreadTable != null && data.exchangeCode != null) {
                result.value = data
            }
        }
    }
}
