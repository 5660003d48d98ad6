/*
 * Receives strings posted by page JavaScript, parses them as JSON with Gson, and acts only on the
 * "tfa-setup-completed" event; malformed JSON is logged and ignored. For example,
 * {"event":"tfa-setup-completed","PIN":"123456"} calls onPinEntered("123456"), and a missing PIN
 * passes an empty string.
 */
package com.gallatia.mobile.ui.inappweb

import android.annotation.SuppressLint
import android.webkit.JavascriptInterface
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import timber.log.Timber

class WebAppInterface(
    val gson: Gson,
    private val callback: Callback
) {

    interface Callback {
        fun onPinEntered(pin: String)
    }

    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    fun postMessage(msg: String) {
        val message = try {
            gson.fromJson(msg, JsonMessage::class.java)
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
        when (message?.event) {
            "tfa-setup-completed" -> {
                callback.onPinEntered(message.PIN ?: "")
            }
        }
    }

    data class JsonMessage(
        @SerializedName("event")
        val event: String,
        @SerializedName("PIN")
        val PIN: String?
    )
}
