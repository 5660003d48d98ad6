/*
 * Feeds a flow collector the current time in milliseconds once at once, then again after every
 * two-millisecond delay, never returning.
 */
package com.gallatia.mobile.data.repository

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class ClockTickEmitter {
    suspend operator fun invoke(collector: FlowCollector<Long>) {
        collector.emit(System.currentTimeMillis())
        while (true){
            Timber.d("TOM testFlow")
            delay(2)
            collector.emit(System.currentTimeMillis())
        }
    }
}
