/*
 * Gson body whose apiKey and sessionID are private and have defaults, so callers pass only the
 * account, device list and IP address.
 */
package com.gallatia.mobile.data.model.request

import com.google.gson.annotations.SerializedName

data class TestPushAuth(
    @SerializedName("APIKey") private val apiKey: String = "YOUR_API_KEY",
    @SerializedName("AccountID") val accountID: String,
    @SerializedName("DeviceInfos") val deviceInfoList: List<DeviceInfo>,
    @SerializedName("IPAddress") val iPAddress: String,
    @SerializedName("SessionID") private val sessionID: String = "sadfadsfadsfdsaf"
) {
    /**
     * Entry of the DeviceInfos list, pairing two required strings.
     */
    data class DeviceInfo(
        @SerializedName("DeviceARN") val deviceARN: String,
        @SerializedName("DeviceUUID") val deviceUUID: String
    )
}
