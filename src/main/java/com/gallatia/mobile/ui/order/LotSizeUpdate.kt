/*
 * Copies the quantity-picker state in the Ref with a new lot size and passes it to
 * OrderViewModel.buildScrollQuantityList; a null lot size or unset state throws.
 */
package com.gallatia.mobile.ui.order

import androidx.lifecycle.MediatorLiveData
import kotlin.jvm.internal.Ref

class LotSizeUpdate(
    private val result: MediatorLiveData<Any>,
    private val viewModel: OrderViewModel,
    private val state: Ref.ObjectRef<ScrollQuantityCombineData?>
) : Function1<Int?, Unit> {
    override fun invoke(lotSize: Int?) {
        state.element!!.copy(lotSize = lotSize!!).also {
            OrderViewModel.buildScrollQuantityList(state, result, viewModel, it)
        }
    }
}
