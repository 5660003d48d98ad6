/*
 * Throttles posts. The first post, made while no value is set, goes out at once. Later posts start
 * a 3-second delay, then post whatever value arrived last.
 */
package com.gallatia.mobile.utils

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ThrottleLiveData<T> : MutableLiveData<T>() {
    private val throttleMillis = 3000L
    private var pendingValue: T? = null
    private var pendingJob: Job? = null

    override fun postValue(newValue: T) {
        pendingValue = newValue

        // While a delayed post is pending, new calls only replace pendingValue.
        if (pendingJob == null || pendingJob?.isCompleted == true) {
            if (value == null) {
                super.postValue(pendingValue)
            } else {
                pendingJob = CoroutineScope(Dispatchers.Default).launch {
                    delay(throttleMillis)
                    super.postValue(pendingValue)
                }
            }
        }
    }
}
