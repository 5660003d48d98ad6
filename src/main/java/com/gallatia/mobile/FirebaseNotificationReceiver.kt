package com.gallatia.mobile

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.gallatia.mobile.data.model.Resource

/**
 * Firebase Cloud Messaging registration: run receives each token (from the token task at start
 * and from the messaging service's onNewToken) and publishes it on pushResource, where
 * AppSettingRepository picks it up as the device's push address (the ARN header of sign-in). The
 * REST API declares no separate push-token endpoint, so the token travels with sign-in.
 */
object FirebaseNotificationReceiver {

    private val pushLiveData = MutableLiveData<Resource<String>>()

    val pushResource: LiveData<Resource<String>> = pushLiveData

    /**
     * An empty token is an error. postValue, because the token task may complete off the main
     * thread.
     */
    fun run(context: Context, token: String) {
        pushLiveData.postValue(
            if (token.isEmpty()) Resource.error(null, "Empty FCM token") else Resource.success(token)
        )
    }
}
