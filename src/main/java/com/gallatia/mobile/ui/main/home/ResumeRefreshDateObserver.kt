/*
 * Puts the current time into the mediator on every access info update, null included, without
 * reading the update's value.
 */
package com.gallatia.mobile.ui.main.home

import androidx.lifecycle.MediatorLiveData
import com.gallatia.mobile.data.model.response.AccessInfo
import java.util.Date

internal class ResumeRefreshDateObserver(private val liveData: MediatorLiveData<Date>) :
    (AccessInfo?) -> Unit {
    override fun invoke(it: AccessInfo?) {
        liveData.value = Date()
    }
}
