/*
 * Resets the selected trigger type when the order type changes, but only for order types that do
 * not show a limit price.
 */
package com.gallatia.mobile.ui.order

import androidx.lifecycle.MediatorLiveData
import com.gallatia.mobile.ui.order.data.OrderInfo.OrderType
import com.gallatia.mobile.ui.order.data.OrderInfo.TriggerType

class SelectedTriggerTypeOrderUpdate(
    private val liveData: MediatorLiveData<TriggerType>,
    private val viewModel: OrderViewModel,
) : Function1<OrderType, Unit> {
    override fun invoke(order: OrderType) {
        order.let {
            // Order types that show a limit price leave the current trigger unchanged.
            if (it.isShowLimitPrice) {
                // do nothing
            } else {
                // Edit mode restores the trigger held first in triggerInfo, and a new order
                // defaults to SendNow.
                val selectedTrigger = if (viewModel.isEditMode) {
                    viewModel.triggerInfo.first
                } else TriggerType.SendNow
                liveData.value = selectedTrigger
            }
        }
    }
}
