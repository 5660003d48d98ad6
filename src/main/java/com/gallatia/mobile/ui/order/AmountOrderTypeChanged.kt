/*
 * Recomputes the amount text into the given mediator on each order type change; the new type
 * itself goes unused.
 */
package com.gallatia.mobile.ui.order

import androidx.lifecycle.MediatorLiveData
import com.gallatia.mobile.ui.order.data.OrderInfo

internal class AmountOrderTypeChanged(
    private val liveData: MediatorLiveData<String?>,
    private val orderViewModel: OrderViewModel
) : (OrderInfo.OrderType?) -> Unit {

    override fun invoke(orderType: OrderInfo.OrderType?) {
        orderViewModel.computeAmountText(liveData)
    }
}
