package com.gallatia.mobile.data.repository

import androidx.lifecycle.MediatorLiveData
import com.gallatia.mobile.data.model.Resource
import com.gallatia.mobile.data.model.isNotLoading

internal class DeleteDeviceStatusObserver(
    private val repository: UserRepository,
    private val liveData: MediatorLiveData<Resource<String>>
) : Function1<Resource<String>, Unit> {

    override fun invoke(resource: Resource<String>) {
        updateLoadingState(repository, repository.pendingCalls, resource.status, liveData.hashCode())

        // Loading state is updated on every emission, keyed by the live data's hash code. Only a
        // finished call is detached from pendingCalls.
        if (resource.status.isNotLoading()) {
            repository.pendingCalls.removeSource(liveData)
        }
    }
}
