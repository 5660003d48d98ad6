/*
 * Callback for a Resource-carrying source of a MediatorLiveData. It waits until the status is no
 * longer loading, then merges the four sources into _result with _profile first.
 */
package com.gallatia.mobile.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.gallatia.mobile.data.model.Resource
import com.gallatia.mobile.data.model.isNotLoading

internal class UserRepositoryZippedUserInfoLambda1(
    private val _profile: LiveData<*>,
    private val _pending: LiveData<*>,
    private val _jailBreak: LiveData<*>,
    private val _secAnswer: LiveData<*>,
    private val _result: MediatorLiveData<*>
) : Function1<Resource<*>, Unit> {

    override fun invoke(resource: Resource<*>) {
        // Loading emissions are ignored, so the merge sees only settled states.
        if (resource.status.isNotLoading()) {
            UserRepository.combineUserInfo(_profile, _pending, _jailBreak, _secAnswer, _result)
            // Detaching _profile after the merge stops its later emissions from triggering this
            // again.
            _result.removeSource(_profile)
        }
    }
}
