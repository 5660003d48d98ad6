/*
 * Bridges one login-time LiveData source into a combined user-info result. Each emission is
 * checked for a finished status, and only then are all four loads merged into the mediator and
 * this source detached.
 */
package com.gallatia.mobile.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.gallatia.mobile.data.model.Resource
import com.gallatia.mobile.data.model.etnet.EtNetVerifyResponse
import com.gallatia.mobile.data.model.isNotLoading
import com.gallatia.mobile.data.model.response.MyDevicesInfo
import com.gallatia.mobile.data.model.response.UserProfile
import com.gallatia.mobile.data.model.response.WatchListGroup

/**
 * Observes one of the four login-time loads ([source]) for loadUserData: once it has finished it
 * combines all four into [resultLiveData] and detaches [source].
 */
internal class ZippedUserInfoUpdater(
    private val source: LiveData<*>,
    private val userProfile: LiveData<Resource<UserProfile>>,
    private val watchListGroup: LiveData<Resource<WatchListGroup>>,
    private val etNetVerify: LiveData<Resource<EtNetVerifyResponse>>,
    private val devicesInfo: LiveData<Resource<MyDevicesInfo>>,
    private val resultLiveData: MediatorLiveData<UserRepository.CombineUserLiveData>,
) : (Resource<*>) -> Unit {

    override fun invoke(resource: Resource<*>) {
        // Loading emissions are ignored, so a source that keeps reporting loading keeps this
        // observer attached and nothing is combined.
        if (resource.status.isNotLoading()) {
            UserRepository.combineUserInfo(userProfile, watchListGroup, etNetVerify, devicesInfo, resultLiveData)
            // Detaching after the first finished emission means a later reload of the same source
            // no longer triggers a combine through this observer.
            resultLiveData.removeSource(source)
        }
    }

}
