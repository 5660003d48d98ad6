/*
 * Copies the quantity-picker state in the Ref with a new buy power and passes it to
 * OrderViewModel.buildScrollQuantityList; a null buy power or unset state throws.
 */
package com.gallatia.mobile.ui.order

import androidx.lifecycle.MediatorLiveData
import kotlin.jvm.internal.Ref

class BuyPowerUpdate(
    private val result: MediatorLiveData<Any>,
    private val viewModel: OrderViewModel,
    private val state: Ref.ObjectRef<ScrollQuantityCombineData?>
) : Function1<Double?, Unit> {
    override fun invoke(buyPower: Double?) {
        state.element!!.copy(buyPower = buyPower!!).also {
            OrderViewModel.buildScrollQuantityList(state, result, viewModel, it)
        }
    }
}
