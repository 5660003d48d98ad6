/*
 * Handles the result of a device-removal request that has been added as a source of the view
 * model's navigation mediator. When the status stops being loading, the request is detached. On
 * success there are two paths. Removing the current device clears the stored account id and logs
 * out. Removing any other device starts a device-list reload, which is itself added to the same
 * mediator and watched by RefreshDeviceList.
 */
package com.gallatia.mobile.ui.main.more

import androidx.lifecycle.LiveData
import com.gallatia.mobile.data.model.Resource
import com.gallatia.mobile.data.model.Status
import com.gallatia.mobile.data.model.isNotLoading
import com.gallatia.mobile.ui.main.more.data.BindDeviceInfo

internal class DeleteDeviceObserver(
    private val viewModel: MoreViewModel,
    private val loadingData: LiveData<out Any?>,
    private val info: BindDeviceInfo,
) : (Resource<*>) -> Unit {
    override fun invoke(resource: Resource<*>) {
        val isLoading = resource.status.isNotLoading()
        if (isLoading) {
            viewModel.navigation.removeSource(loadingData)
        }
        when (resource.status) {
            Status.SUCCESS -> {
                // The device's isCurrent flag, set in deviceList by matching uuids, decides
                // between signing out and reloading the list.
                if (info.isCurrent) {
                    viewModel.userRepository.run {
                        removeAccountId(sessionToken)
                        logout()
                    }
                } else {
                    val deviceListData = viewModel.userRepository.run { getDeviceList(bearerToken) }
                    RefreshDeviceList(
                        viewModel,
                        deviceListData,
                    ) {
                    }.let {
                        // The success callback is empty; RefreshDeviceList removes this new source
                        // on its own once loading ends.
                        viewModel.navigation.addSource(deviceListData, it)
                    }
                }
            }
            Status.LOADING -> {
            }
            Status.ERROR -> {

            }
        }
    }
}
