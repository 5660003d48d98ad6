/*
 * Sets the holding flag back to false whenever a date is emitted, ignoring the date itself.
 */
package com.gallatia.mobile.ui.main.home

import androidx.lifecycle.MediatorLiveData
import java.util.Date

internal class AnnounceIsHoldingHandler(private val liveData: MediatorLiveData<Boolean>) : (Date?) -> Unit {
    override fun invoke(ignored: Date?) {
        liveData.value = false
    }
}
