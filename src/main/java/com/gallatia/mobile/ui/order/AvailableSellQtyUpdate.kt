/*
 * Copies the quantity-picker state held in the Ref with a new available sell quantity and passes
 * the copy to OrderViewModel.buildScrollQuantityList; state.element and the quantity must both be
 * non-null.
 */
package com.gallatia.mobile.ui.order

import androidx.lifecycle.MediatorLiveData
import kotlin.jvm.internal.Ref

class AvailableSellQtyUpdate internal constructor(
    private val result: MediatorLiveData<Any>,
    private val viewModel: OrderViewModel,
    private val state: Ref.ObjectRef<ScrollQuantityCombineData?>
) : Function1<Double?, Unit> {
    override fun invoke(availSellQty: Double?) {
        state.element!!.copy(availSellQty = availSellQty!!).also {
            OrderViewModel.buildScrollQuantityList(state, result, viewModel, it)
        }
    }
}
