/*
 * Gson response models for a client's registered devices: Wrapper holds MyDevicesInfo under
 * "MyDevicesInfo", which lists Device entries with biometric and last-login details.
 */
package com.gallatia.mobile.data.model.response

import com.google.gson.annotations.SerializedName

data class MyDevicesInfo(
    @SerializedName("ClientID") val clientID: String?,
    @SerializedName("Devices") val devices: List<Device>?
) {
    data class Wrapper(
        @SerializedName("MyDevicesInfo") val myDevicesInfo: MyDevicesInfo
    )

    /**
     * Every Device field is nullable, so any of them may be absent and callers must null-check
     * each one.
     */
    data class Device(
        @SerializedName("BiometricType") val biometricType: String?,
        @SerializedName("IsBiometricEnabled") val isBiometricEnabled: Boolean?,
        @SerializedName("LastLoginIP") val lastLoginIP: String?,
        @SerializedName("LastLoginTime") val lastLoginTime: String?,
        @SerializedName("Model") val model: String?,
        @SerializedName("Name") val name: String?,
        @SerializedName("UUID") val uuid: String?
    )
}
