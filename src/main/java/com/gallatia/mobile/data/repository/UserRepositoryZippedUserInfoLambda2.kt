/*
 * Callback for a Resource-carrying source of a MediatorLiveData. Once the status is no longer
 * loading, it merges the four sources into _result, passing _pending first and _profile second.
 */
package com.gallatia.mobile.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.gallatia.mobile.data.model.Resource
import com.gallatia.mobile.data.model.isNotLoading

internal class UserRepositoryZippedUserInfoLambda2(
    private val _profile: LiveData<*>,
    private val _pending: LiveData<*>,
    private val _jailBreak: LiveData<*>,
    private val _secAnswer: LiveData<*>,
    private val _result: MediatorLiveData<*>
) : Function1<Resource<*>, Unit> {

    override fun invoke(resource: Resource<*>) {
        // Loading emissions are ignored, so the merge happens only once this resource has settled.
        if (resource.status.isNotLoading()) {
            UserRepository.combineUserInfo(_pending, _profile, _jailBreak, _secAnswer, _result)
            // _profile is removed as a source of _result whichever argument position it took.
            _result.removeSource(_profile)
        }
    }
}
