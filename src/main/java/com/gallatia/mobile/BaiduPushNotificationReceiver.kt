package com.gallatia.mobile

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.baidu.android.pushservice.PushConstants
import com.baidu.android.pushservice.PushManager
import com.gallatia.mobile.data.model.Resource

/**
 * Baidu push, the fallback where Firebase Cloud Messaging is unavailable: init binds the device,
 * and the SDK's bind result (BaiduPushMessageReceiver.onBind → onBind here) publishes the channel
 * id on pushResource, which AppSettingRepository uses as the push address like an FCM token.
 */
object BaiduPushNotificationReceiver {

    const val API_KEY = "gallatia-baidu-api-key"

    private val pushLiveData = MutableLiveData<Resource<String>>()

    val pushResource: LiveData<Resource<String>> = pushLiveData

    fun init(context: Context) {
        PushManager.startWork(context, PushConstants.LOGIN_TYPE_API_KEY, API_KEY)
    }

    /** The SDK's bind result: errorCode 0 carries the channel id. */
    fun onBind(errorCode: Int, channelId: String?) {
        pushLiveData.postValue(
            if (errorCode == 0 && !channelId.isNullOrEmpty()) Resource.success(channelId)
            else Resource.error(null, "Baidu push bind failed: $errorCode")
        )
    }

    /**
     * Debug menu: has the SDK deliver a sample pass-through message to this app, which shows it
     * as an inbox notification.
     */
    fun triggerDebugPush(context: Context) {
        PushManager.sendLocalMessage(
            context,
            "{\"title\":\"Debug push\",\"description\":\"A test message through Baidu push.\"}",
            "{\"category\":\"Message\"}"
        )
    }
}
