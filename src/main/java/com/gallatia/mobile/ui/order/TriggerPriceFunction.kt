/*
 * Sets the trigger price for a trigger type: null when sending now, otherwise the current order
 * price.
 */
package com.gallatia.mobile.ui.order

import androidx.lifecycle.MediatorLiveData
import com.gallatia.mobile.ui.order.data.OrderInfo

internal class TriggerPriceFunction(
    private val liveData: MediatorLiveData<String?>,
    private val viewModel: OrderViewModel
) : (OrderInfo.TriggerType?) -> Unit {

    override operator fun invoke(value: OrderInfo.TriggerType?) {
        liveData.value = if (value == OrderInfo.TriggerType.SendNow) {
            null
        } else {
            viewModel.price.value
        }
    }
}
