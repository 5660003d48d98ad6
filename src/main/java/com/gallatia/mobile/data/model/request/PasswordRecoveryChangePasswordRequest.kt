/*
 * Gson body with one field, serialized under the key EncodedChangePasswordData.
 */
package com.gallatia.mobile.data.model.request

import com.google.gson.annotations.SerializedName

data class PasswordRecoveryChangePasswordRequest(
        @SerializedName("EncodedChangePasswordData") var base64Password: String?
)
