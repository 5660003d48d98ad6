/*
 * Builds a verify body that pairs a non-null OTP string, sent as OTP, with an optional token sent
 * as OTPToken; equality and hash cover both values.
 */
package com.gallatia.mobile.data.model.request

import com.google.gson.annotations.SerializedName

class OTPVerifyRequest(otp: String, optToken: String?) {
    @SerializedName("OTP")
    private val otp: String = otp

    @SerializedName("OTPToken")
    private val optToken: String? = optToken

    override fun toString(): String {
        return "OTPVerifyRequest(otp=$otp, optToken=$optToken)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OTPVerifyRequest) return false

        if (otp != other.otp) return false
        if (optToken != other.optToken) return false

        return true
    }

    override fun hashCode(): Int {
        var result = otp.hashCode()
        // A null token adds 0, so the hash is then 31 times the OTP's hash.
        result = 31 * result + (optToken?.hashCode() ?: 0)
        return result
    }


}
