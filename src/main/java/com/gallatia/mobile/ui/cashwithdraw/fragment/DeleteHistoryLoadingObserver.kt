/*
 * Mirrors the delete request's Resource status into the view model's isLoading flag. It detaches
 * that request from isLoading at its first status other than LOADING, whether success or error.
 */
package com.gallatia.mobile.ui.cashwithdraw.fragment

import androidx.lifecycle.LiveData
import com.gallatia.mobile.data.model.Resource
import com.gallatia.mobile.data.model.Status

class DeleteHistoryLoadingObserver(
    private val viewModel: CashWithdrawalViewModel,
    private val resultData: LiveData<*>
) : (Resource<*>) -> Unit {
    override fun invoke(resource: Resource<*>) {
        viewModel.isLoading.value = resource.status == Status.LOADING
        if (resource.status != Status.LOADING) {
            viewModel.isLoading.removeSource(resultData)
        }
    }
}
