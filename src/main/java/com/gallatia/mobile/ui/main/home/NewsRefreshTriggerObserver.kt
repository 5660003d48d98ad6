/*
 * Sets the given mediator to true whenever a date arrives, ignoring the date itself.
 */
package com.gallatia.mobile.ui.main.home

import androidx.lifecycle.MediatorLiveData
import java.util.Date

internal class NewsRefreshTriggerObserver(private val liveData: MediatorLiveData<Boolean>) :
    (Date) -> Unit {
    override fun invoke(it: Date) {
        liveData.value = true
    }
}
