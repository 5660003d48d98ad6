package com.gallatia.mobile.utils.ext

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * Recomputes whenever the receiver or any of the given sources emits.
 */
fun <T> LiveData<T>.combineWith(vararg liveData: LiveData<Int>, init: () -> Int): LiveData<Int> {
    return MediatorLiveData<Int>().apply {
        addSource(this@combineWith) { gatherData(liveData, init) }
        liveData.forEach { source -> addSource(source) { gatherData(liveData, init) } }
    }
}

/**
 * Sets this to init() plus the values of the sources; a source with no value yet counts as zero.
 */
fun MediatorLiveData<Int>.gatherData(liveData: Array<out LiveData<Int>>, init: () -> Int) {
    var value = init()
    liveData.forEach { next -> value += next.value ?: 0 }
    this.value = value
}
