/*
 * Each emitted string only triggers recomputing the amount text into the mediator; its value is
 * unused.
 */
package com.gallatia.mobile.ui.order

import androidx.lifecycle.MediatorLiveData

internal class AmountTextChangedB(
    private val liveData: MediatorLiveData<String?>,
    private val orderViewModel: OrderViewModel
) : (String?) -> Unit {

    override fun invoke(str: String?) {
        orderViewModel.computeAmountText(liveData)
    }
}
