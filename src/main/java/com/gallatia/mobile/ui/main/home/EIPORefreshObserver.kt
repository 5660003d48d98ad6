/*
 * Each time it is invoked with a date, it sets the given mediator's value to true; the date itself
 * is ignored.
 */
package com.gallatia.mobile.ui.main.home

import androidx.lifecycle.MediatorLiveData
import java.util.Date

class EIPORefreshObserver(
        private val liveData: MediatorLiveData<Boolean>
) : (Date) -> Unit {

    override fun invoke(lastUpdated: Date) {
        liveData.value = true
    }

}
