/*
 * Turns the finished state of one submit request into exactly one navigation event, then detaches
 * the request from the event stream.
 */
package com.gallatia.mobile.ui.cashwithdraw.fragment

import androidx.lifecycle.LiveData
import com.gallatia.mobile.data.model.Resource
import com.gallatia.mobile.data.model.Status
import com.gallatia.mobile.data.model.response.Result
import com.gallatia.mobile.ui.cashwithdraw.fragment.CashWithdrawalViewModel.Navigator
import com.gallatia.mobile.utils.Event

class SubmitResultObserver(
    private val viewModel: CashWithdrawalViewModel,
    private val resultData: LiveData<*>
) : (Resource<Result>) -> Unit {
    override fun invoke(resource: Resource<Result>) {
        if (resource.status != Status.LOADING) {
            val result = resource.data
            // Success is judged only by a non-empty reference number. A result whose refNO is
            // empty or null, even under SUCCESS status, falls to the toast with the resource's
            // message, and only the alert path triggers a refetch.
            if (result?.refNO?.isNotEmpty() == true) {
                val message = result?.status ?: ""
                viewModel._navigationEvents.value = Event(Navigator.ShowAlertDialog(message))
                viewModel.refreshTrigger.value = true
            } else {
                val message = resource.message ?: ""
                viewModel._navigationEvents.value = Event(Navigator.ShowToast(message))
            }
            viewModel._navigationEvents.removeSource(resultData)
        }
    }
}
