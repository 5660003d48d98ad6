/*
 * Sets the stop-loss price from the trigger type. Under OCO it takes the current price value. For
 * any other trigger, including null, it sets the value to null.
 */
package com.gallatia.mobile.ui.order

import androidx.lifecycle.MediatorLiveData
import com.gallatia.mobile.ui.order.data.OrderInfo.TriggerType

class StopLossPriceUpdate(
    private val liveData: MediatorLiveData<String?>,
    private val viewModel: OrderViewModel,
) : Function1<TriggerType?, Unit> {

    override fun invoke(triggerType: TriggerType?) {
        liveData.value =
            when (triggerType) {
                TriggerType.OCO -> {
                    viewModel.price.value
                }
                else -> null
            }

    }

}
