package com.gallatia.mobile.ui.cashdeposit

import androidx.lifecycle.LiveData
import com.gallatia.mobile.data.model.Resource
import com.gallatia.mobile.data.model.Status
import com.gallatia.mobile.data.model.response.Result

/**
 * Turns one delete result into a navigation event: COMPLETED with the server status on
 * success, MESSAGE with the message on error.
 */
internal class DeleteHistoryResultObserver(
        private val viewModel: CashDepositViewModel,
        private val resultSource: LiveData<Resource<Result>>
) : (Resource<Result>) -> Unit {
    override fun invoke(resource: Resource<Result>) {
        when (resource.status) {
            Status.SUCCESS -> viewModel.navigationEvents.value =
                    CashDepositViewModel.Navigator.COMPLETED.apply { str = resource.data?.status.orEmpty() }
            Status.ERROR -> viewModel.navigationEvents.value =
                    CashDepositViewModel.Navigator.MESSAGE.apply { str = resource.message.orEmpty() }
            else -> {}
        }
        // Detaching after the first non-loading status means each delete emits at most one event.
        if (resource.status != Status.LOADING) {
            viewModel.navigationEvents.removeSource(resultSource)
        }
    }
}
