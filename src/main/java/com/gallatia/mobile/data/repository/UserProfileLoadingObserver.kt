/*
 * Feeds a profile request's status into pendingCalls via updateLoadingState, keyed by the source's
 * hashCode.
 */
package com.gallatia.mobile.data.repository

import androidx.lifecycle.LiveData
import com.gallatia.mobile.data.model.Resource
import com.gallatia.mobile.data.model.isNotLoading
import com.gallatia.mobile.data.model.response.UserProfile

internal class UserProfileLoadingObserver(private val repository: UserRepository,
                                          private val source: LiveData<*>) :
        (Resource<UserProfile>) -> Unit {
    override fun invoke(resource: Resource<UserProfile>) {
        repository.updateLoadingState(repository.pendingCalls, resource.status, source.hashCode())
        if (resource.status.isNotLoading()) {
            // Once not loading, the source is removed so it cannot report into pendingCalls again.
            repository.pendingCalls.removeSource(source)
        }
    }
}
