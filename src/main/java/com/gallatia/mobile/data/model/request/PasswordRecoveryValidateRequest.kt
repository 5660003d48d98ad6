/*
 * Gson body of four nullable, mutable strings, each written under the capitalized key in its
 * SerializedName.
 */
package com.gallatia.mobile.data.model.request

import com.google.gson.annotations.SerializedName

data class PasswordRecoveryValidateRequest(
        @SerializedName("ID") var id: String?,
        @SerializedName("EmailAddress") var email: String?,
        @SerializedName("StockCode") var stockCode: String?,
        @SerializedName("OTPMessageSuffix") var otpMessageSuffix: String?
)
