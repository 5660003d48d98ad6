/*
 * Merges each spread table resource into the shared combine state, and publishes the state to the
 * mediator once stock data, spread table and exchange code are all set.
 */
package com.gallatia.mobile.ui.order

import androidx.lifecycle.MediatorLiveData
import com.gallatia.mobile.data.model.Resource
import com.gallatia.mobile.data.model.response.SpreadTable
import kotlin.jvm.internal.Ref

internal class CombineSpreadMapper(
    private val stateRef: Ref.ObjectRef<OrderViewModel.StockCombineData>,
    private val result: MediatorLiveData<OrderViewModel.StockCombineData>,
) : (Resource<SpreadTable>) -> Unit {
    override fun invoke(resource: Resource<SpreadTable>) {
        // A resource with no data clears the stored table, which blocks publishing.
        stateRef.element = stateRef.element.copy(spreadTable = resource.data)
        stateRef.element.let { data ->
            if (data.stockData != null && data.spreadTable != null && data.exchangeCode != null) {
                result.value = data
            }
        }
    }
}
