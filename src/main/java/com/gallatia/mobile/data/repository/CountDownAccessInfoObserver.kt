/*
 * Observes access info changes, ignores the emitted value, and recomputes the timeout flag into
 * the given mediator through updateTimeoutState.
 */
package com.gallatia.mobile.data.repository

import androidx.lifecycle.MediatorLiveData
import com.gallatia.mobile.data.model.response.AccessInfo

internal class CountDownAccessInfoObserver(private val repository: UserRepository, private val liveData: MediatorLiveData<Boolean>) : Function1<AccessInfo?, Unit> {
    override fun invoke(accessInfo: AccessInfo?) {
        updateTimeoutState(repository, liveData)
    }
}
