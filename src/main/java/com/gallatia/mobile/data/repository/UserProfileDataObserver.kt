/*
 * Copies each profile Resource's data into userProfile and detaches the source once loading is
 * over.
 */
package com.gallatia.mobile.data.repository

import androidx.lifecycle.LiveData
import com.gallatia.mobile.data.model.Resource
import com.gallatia.mobile.data.model.isNotLoading
import com.gallatia.mobile.data.model.response.UserProfile

internal class UserProfileDataObserver(private val repository: UserRepository,
                                       private val source: LiveData<*>) :
        (Resource<UserProfile>) -> Unit {
    override fun invoke(resource: Resource<UserProfile>) {
        // Null data is written as well, so an emission without data sets userProfile to null.
        repository.userProfile.value = resource.data
        if (resource.status.isNotLoading()) {
            repository.userProfile.removeSource(source)
        }
    }
}
