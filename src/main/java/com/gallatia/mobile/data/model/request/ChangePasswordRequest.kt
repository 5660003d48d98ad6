/*
 * Gson body carrying one string, sent as NewPasswordEncoded.
 */
package com.gallatia.mobile.data.model.request

import com.google.gson.annotations.SerializedName

data class ChangePasswordRequest(
    @SerializedName("NewPasswordEncoded") val newPasswordEncoded: String
)
