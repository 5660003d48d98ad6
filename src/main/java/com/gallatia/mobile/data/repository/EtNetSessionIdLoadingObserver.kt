/*
 * Tracks an EtNet verification request in pendingCalls through updateLoadingState, keyed by the
 * source's hashCode, until the request stops loading.
 */
package com.gallatia.mobile.data.repository

import androidx.lifecycle.LiveData
import com.gallatia.mobile.data.model.Resource
import com.gallatia.mobile.data.model.isNotLoading
import com.gallatia.mobile.data.model.etnet.EtNetVerifyResponse

internal class EtNetSessionIdLoadingObserver(private val repository: UserRepository,
                                             private val source: LiveData<*>) :
        (Resource<EtNetVerifyResponse>) -> Unit {
    override fun invoke(resource: Resource<EtNetVerifyResponse>) {
        repository.updateLoadingState(repository.pendingCalls, resource.status, source.hashCode())
        if (resource.status.isNotLoading()) {
            // After removal, later emissions from this source no longer reach this observer.
            repository.pendingCalls.removeSource(source)
        }
    }
}
