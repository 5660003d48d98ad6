/*
 * Parses the typed price text and copies it into the quantity-picker state, then rebuilds via
 * buildScrollQuantityList; text like "abc" becomes 0.0, while null text throws.
 */
package com.gallatia.mobile.ui.order

import androidx.lifecycle.MediatorLiveData
import kotlin.jvm.internal.Ref

class PriceUpdateFromText(
    private val result: MediatorLiveData<Any>,
    private val viewModel: OrderViewModel,
    private val state: Ref.ObjectRef<ScrollQuantityCombineData?>
) : Function1<String?, Unit> {
    override fun invoke(text: String?) {
        state.element!!.copy(price = text!!.toDoubleOrNull() ?: 0.0).also {
            OrderViewModel.buildScrollQuantityList(state, result, viewModel, it)
        }
    }
}
