/*
 * Pushes the device list from a request's Resource into the repository's deviceList, and detaches
 * that request's source once isNotLoading reports true.
 */
package com.gallatia.mobile.data.repository

import androidx.lifecycle.LiveData
import com.gallatia.mobile.data.model.Resource
import com.gallatia.mobile.data.model.isNotLoading
import com.gallatia.mobile.data.model.response.MyDevicesInfo

internal class DeviceListDataObserver(private val repository: UserRepository,
                                      private val source: LiveData<*>) :
        (Resource<MyDevicesInfo>) -> Unit {
    override fun invoke(resource: Resource<MyDevicesInfo>) {
        // Null data or null devices leaves the current list in place, so emissions without a body
        // do not clear it.
        resource.data?.devices?.let {
            repository.deviceList.value = it
        }
        if (resource.status.isNotLoading()) {
            repository.deviceList.removeSource(source)
        }
    }
}
