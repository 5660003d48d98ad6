/*
 * Copies the quantity-picker state in the Ref with the new buy/sell side and passes it to
 * OrderViewModel.buildScrollQuantityList; a null flag or unset state throws.
 */
package com.gallatia.mobile.ui.order

import androidx.lifecycle.MediatorLiveData
import kotlin.jvm.internal.Ref

internal class IsBuyUpdate internal constructor(
    private val result: MediatorLiveData<Any>,
    private val viewModel: OrderViewModel,
    private val state: Ref.ObjectRef<ScrollQuantityCombineData?>
) : Function1<Boolean?, Unit> {
    override fun invoke(isBuy: Boolean?) {
        state.element!!.copy(isBuy = isBuy!!).also {
            OrderViewModel.buildScrollQuantityList(state, result, viewModel, it)
        }
    }
}
