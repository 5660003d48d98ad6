package com.gallatia.mobile.data.repository

import androidx.lifecycle.MediatorLiveData
import com.gallatia.mobile.data.model.Resource
import com.gallatia.mobile.data.model.isNotLoading
import com.gallatia.mobile.data.model.response.LoginResult

internal class FidoLoginInitStatusObserver(
    private val repository: UserRepository,
    private val liveData: MediatorLiveData<Resource<LoginResult>>
) : Function1<Resource<LoginResult>, Unit> {

    override fun invoke(resource: Resource<LoginResult>) {
        // Loading state is updated on every emission, keyed by this live data's hash code. Once
        // loading ends, it is detached from pendingCalls.
        updateLoadingState(repository, repository.pendingCalls, resource.status, liveData.hashCode())

        if (resource.status.isNotLoading()) {
            repository.pendingCalls.removeSource(liveData)
        }
    }
}
