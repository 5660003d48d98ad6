/*
 * Ignores the passed value and writes the view model's current lot size as text into the result; a
 * null lot size becomes the string "null".
 */
package com.gallatia.mobile.ui.order

import androidx.lifecycle.MediatorLiveData
import timber.log.Timber

class QuantityLotSizeUpdate internal constructor(
    private val result: MediatorLiveData<String?>, private val viewModel: OrderViewModel
) : Function1<Int?, Unit> {
    override fun invoke(integer: Int?) {
        Timber.d("lotSize: ${viewModel.lotSize.value}")
        val lotSize = viewModel.lotSize.value.toString()
        result.setValue(lotSize)
    }
}
