/*
 * Reports a watch-list request's status to pendingCalls via updateLoadingState under the source's
 * hashCode, detaching the source when loading ends.
 */
package com.gallatia.mobile.data.repository

import androidx.lifecycle.LiveData
import com.gallatia.mobile.data.model.Resource
import com.gallatia.mobile.data.model.isNotLoading
import com.gallatia.mobile.data.model.response.WatchListGroup

internal class WatchListLoadingObserver(private val repository: UserRepository,
                                        private val source: LiveData<*>) :
        (Resource<WatchListGroup>) -> Unit {
    override fun invoke(resource: Resource<WatchListGroup>) {
        // The same source gives the same hashCode on each emission, so all its updates share one
        // key.
        repository.updateLoadingState(repository.pendingCalls, resource.status, source.hashCode())
        if (resource.status.isNotLoading()) {
            repository.pendingCalls.removeSource(source)
        }
    }
}
