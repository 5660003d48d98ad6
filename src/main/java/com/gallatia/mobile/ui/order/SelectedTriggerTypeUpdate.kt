/*
 * Publishes the trigger type whenever the id changes, ignoring the id's value: edit mode yields
 * triggerInfo's first element, and otherwise the result is SendNow.
 */
package com.gallatia.mobile.ui.order

import androidx.lifecycle.MediatorLiveData
import com.gallatia.mobile.ui.order.data.OrderInfo.TriggerType

class SelectedTriggerTypeUpdate(
    private val liveData: MediatorLiveData<TriggerType>,
    private val viewModel: OrderViewModel,
) : Function1<String?, Unit> {
    override fun invoke(id: String?) {
        val selectedTrigger = if (viewModel.isEditMode) {
            viewModel.triggerInfo.first
        } else TriggerType.SendNow
        liveData.value = selectedTrigger
    }
}
