/*
 * Builds a resend body from a required token, sent as OTPToken, and an optional message suffix,
 * and compares requests on both values.
 */
package com.gallatia.mobile.data.model.request

import com.google.gson.annotations.SerializedName

class OTPResendRequest(optToken: String, otpMessageSuffix: String?) {
    @SerializedName("OTPToken")
    private val optToken: String = optToken

    @SerializedName("OTPMessageSuffix")
    private val otpMessageSuffix: String? = otpMessageSuffix

    override fun toString(): String {
        return "OTPResendRequest(optToken=$optToken, otpMessageSuffix=$otpMessageSuffix)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OTPResendRequest) return false

        if (optToken != other.optToken) return false
        if (otpMessageSuffix != other.otpMessageSuffix) return false

        return true
    }

    override fun hashCode(): Int {
        var result = optToken.hashCode()
        // Example: with token hash t and a null suffix, the result is 31 times t, wrapping on
        // overflow.
        result = 31 * result + (otpMessageSuffix?.hashCode() ?: 0)
        return result
    }


}
