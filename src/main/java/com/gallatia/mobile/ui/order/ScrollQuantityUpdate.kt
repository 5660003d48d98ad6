/*
 * Applies a new rate by copying the shared combined data with that rate and passing it to
 * buildScrollQuantityList.
 */
package com.gallatia.mobile.ui.order

import androidx.lifecycle.MediatorLiveData
import kotlin.jvm.internal.Ref

class ScrollQuantityUpdate(
    private val liveData: MediatorLiveData<Any?>,
    private val viewModel: OrderViewModel,
    private val dataRef: Ref.ObjectRef<ScrollQuantityCombineData?>,
) : Function1<Double, Unit> {
    override fun invoke(rate: Double) {
        // This throws if dataRef.element is still null when a rate arrives.
        val newData = dataRef.element!!.copy(rate = rate)
        OrderViewModel.buildScrollQuantityList(dataRef, liveData, viewModel, newData)
    }
}
