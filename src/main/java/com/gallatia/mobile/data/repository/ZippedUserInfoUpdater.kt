package com.gallatia.mobile.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.gallatia.mobile.data.model.Resource
import com.gallatia.mobile.data.model.isNotLoading

internal class ZippedUserInfoUpdater(
    private val firstSource: LiveData<*>,
    private val secondSource: LiveData<*>,
    private val thirdSource: LiveData<*>,
    private val fourthSource: LiveData<*>,
    private val resultLiveData: MediatorLiveData<*>,
) : (Resource<*>) -> Unit {

    /**
     * Acts only once the resource has finished loading, success or error. Loading updates are
     * ignored.
     */
    override fun invoke(resource: Resource<*>) {
        if (resource.status.isNotLoading) {
            // The first source is passed last here. Keep this order if the combine signature
            // changes.
            UserRepository.combineUserInfo(secondSource, thirdSource, fourthSource, firstSource, resultLiveData)
            resultLiveData.removeSource(firstSource)
        }
    }

}
