/*
 * Handles the result of removing only this device's biometric credential. Once the status is not
 * loading, it detaches the request from the navigation mediator. On success, it deletes the
 * credential stored for the session token and logs out.
 */
package com.gallatia.mobile.ui.main.more

import androidx.lifecycle.LiveData
import com.gallatia.mobile.data.model.Resource
import com.gallatia.mobile.data.model.Status
import com.gallatia.mobile.data.model.isNotLoading

internal class DeleteBioAuthCurrentDeviceObserver(
    private val viewModel: MoreViewModel,
    private val loadingData: LiveData<out Any?>,
) : (Resource<*>) -> Unit {
    override fun invoke(resource: Resource<*>) {
        val isLoading = resource.status.isNotLoading()
        if (isLoading) {
            // Detaching stops further emissions of the finished request from reaching this
            // observer.
            viewModel.navigation.removeSource(loadingData)
        }
        when (resource.status) {
            Status.SUCCESS -> {
                viewModel.userRepository.run {
                    deleteCredential(sessionToken)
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
