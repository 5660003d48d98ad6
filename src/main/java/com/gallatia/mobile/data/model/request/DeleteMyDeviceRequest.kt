/*
 * Gson body naming a device by UUID, model and handler, plus the RemoveBiometricOnly flag.
 */
package com.gallatia.mobile.data.model.request

import com.google.gson.annotations.SerializedName

data class DeleteMyDeviceRequest(
    @SerializedName("DeviceUUID") val uuid: String,
    @SerializedName("DeviceModel") val deviceModel: String,
    @SerializedName("Handler") val handler: String,
    @SerializedName("RemoveBiometricOnly") val removeBiometricOnly: Boolean,
)
