package com.gallatia.mobile.ui.main.more

import androidx.lifecycle.LiveData
import com.gallatia.mobile.data.model.Resource
import com.gallatia.mobile.data.model.Status
import com.gallatia.mobile.data.model.isNotLoading

private class DeleteBioAuthCurrentDeviceObserver(
    private val viewModel: MoreViewModel,
    private val loadingData: LiveData<out Any?>,
) : (Resource<*>) -> Unit {
    override fun invoke(resource: Resource<*>) {
        // The source is detached on the first non-loading status, so each request is handled once.
        val isLoading = resource.status.isNotLoading()
        if (isLoading) {
            viewModel.navigation.removeSource(loadingData)
        }
        when (resource.status) {
            Status.SUCCESS -> {
                viewModel.userRepo.run {
                    // sessionToken is read before logout() runs.
                    removeBioAuth(sessionToken)
                    logout()
                }
            }

            Status.LOADING -> {
            }

            Status.ERROR -> {
            }
        }
    }
}
