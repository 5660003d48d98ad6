/*
 * Ignores each emitted Long, null included, and reruns updateTimeoutState with the repository and
 * the given mediator.
 */
package com.gallatia.mobile.data.repository

import androidx.lifecycle.MediatorLiveData

internal class CountDownTickObserver(private val repository: UserRepository, private val liveData: MediatorLiveData<Boolean>) : Function1<Long?, Unit> {
    override fun invoke(value: Long?) {
        updateTimeoutState(repository, liveData)
    }
}
