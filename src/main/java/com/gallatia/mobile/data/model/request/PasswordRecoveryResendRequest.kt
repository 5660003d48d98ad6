/*
 * Gson body holding one non-null string, written under the key OTPMessageSuffix.
 */
package com.gallatia.mobile.data.model.request

import com.google.gson.annotations.SerializedName

data class PasswordRecoveryResendRequest(
        @SerializedName("OTPMessageSuffix") var otpMessageSuffix: String
)
