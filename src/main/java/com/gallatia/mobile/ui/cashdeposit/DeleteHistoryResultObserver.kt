package com.gallatia.mobile.ui.cashdeposit

import androidx.lifecycle.LiveData
import com.gallatia.mobile.data.model.Resource
import com.gallatia.mobile.data.model.Status
import com.gallatia.mobile.data.model.response.Result

/**
 * Turns one delete result into a navigation event: CANCEL_HISTORY with the server status on
 * success (and fetches the history again), TOAST with the message on error.
 */
internal class DeleteHistoryResultObserver(
        private val viewModel: CashDepositViewModel,
        private val resultSource: LiveData<Resource<Result>>
) : (Resource<Result>) -> Unit {
    override fun invoke(resource: Resource<Result>) {
        when (resource.status) {
            Status.SUCCESS -> {
                viewModel.navigationEvents.value =
                    CashDepositViewModel.Navigator.CANCEL_HISTORY.apply { str = resource.data?.status.orEmpty() }
                viewModel.refreshTrigger.value = true
            }
            Status.ERROR -> viewModel.navigationEvents.value =
                    CashDepositViewModel.Navigator.TOAST.apply { str = resource.message.orEmpty() }
            else -> {}
        }
        // Detaching after the first non-loading status means each delete emits at most one event.
        if (resource.status != Status.LOADING) {
            viewModel.navigationEvents.removeSource(resultSource)
        }
    }
}
