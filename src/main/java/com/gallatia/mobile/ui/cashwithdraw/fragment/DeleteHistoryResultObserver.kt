/*
 * Turns the outcome of one delete request into a navigation event. Success shows an alert with the
 * result's status text and sets refreshTrigger so the info is fetched again, while error shows a
 * toast.
 */
package com.gallatia.mobile.ui.cashwithdraw.fragment

import androidx.lifecycle.LiveData
import com.gallatia.mobile.data.model.Resource
import com.gallatia.mobile.data.model.Status
import com.gallatia.mobile.data.model.response.Result
import com.gallatia.mobile.ui.cashwithdraw.fragment.CashWithdrawalViewModel.Navigator
import com.gallatia.mobile.utils.Event

class DeleteHistoryResultObserver(
    private val viewModel: CashWithdrawalViewModel,
    private val resultData: LiveData<*>
) : (Resource<Result>) -> Unit {
    override fun invoke(resource: Resource<Result>) {
        val result = resource.data
        if (resource.status == Status.SUCCESS) {
            val message = result?.status ?: ""
            viewModel._navigationEvents.value = Event(Navigator.ShowAlertDialog(message))
            viewModel.refreshTrigger.value = true
        } else if (resource.status == Status.ERROR) {
            // The toast text also comes from the result's status, so an error carrying no data
            // shows an empty string.
            val message = result?.status ?: ""
            viewModel._navigationEvents.value = Event(Navigator.ShowToast(message))
        }
        if (resource.status != Status.LOADING) {
            viewModel._navigationEvents.removeSource(resultData)
        }
    }
}
