/*
 * Mirrors a delete request's status into the ViewModel's isLoading, true while loading and false
 * afterwards. It then detaches from that result once a final status arrives.
 */
package com.gallatia.mobile.ui.cashdeposit

import androidx.lifecycle.LiveData
import com.gallatia.mobile.data.model.Resource
import com.gallatia.mobile.data.model.Status
import com.gallatia.mobile.data.model.response.Result

internal class DeleteHistoryLoadingObserver(
        private val viewModel: CashDepositViewModel,
        private val resultSource: LiveData<Resource<Result>>
) : (Resource<Result>) -> Unit {
    override fun invoke(resource: Resource<Result>) {
        viewModel.isLoading.value = resource.status == Status.LOADING
        if (resource.status != Status.LOADING) {
            viewModel.isLoading.removeSource(resultSource)
        }
    }
}
