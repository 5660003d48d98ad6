/*
 * Gson body whose private apiKey has a default, so callers may omit it, while the three nullable
 * strings must be passed.
 */
package com.gallatia.mobile.data.model.request

import com.google.gson.annotations.SerializedName

data class RejectPushAuthRequest(
        @SerializedName("APIKey") private val apiKey: String? = "YOUR_API_KEY",
        @SerializedName("AccountID") val accountID: String?,
        @SerializedName("DeviceUUID") val deviceUUID: String?,
        @SerializedName("SessionID") val sessionID: String?
)
