/*
 * Gson model for a login reply, unwrapped from the LoginResult key.
 */
package com.gallatia.mobile.data.model.response

import com.gallatia.mobile.data.model.fido.AssertionOptionsResponse
import com.google.gson.annotations.SerializedName

/**
 * The required and registered flags arrive as nullable strings, not booleans, and the FIDO2 token
 * and assertion options may be null.
 */
data class LoginResult(
    @SerializedName("IsChgPwdRequired") val isChgPwdRequired: String?,
    @SerializedName("IsRegDeviceRequired") val isRegDeviceRequired: String?,
    @SerializedName("DeviceBioRegistered") val isDeviceBioRegistered: String?,
    @SerializedName("FIDO2Token") val fido2Token: String?,
    @SerializedName("assertionOptions") val assertionOptions: AssertionOptionsResponse?
) {
    data class Wrapper(
        @SerializedName("LoginResult") val loginResult: LoginResult
    )
}
