/*
 * Wraps one optional suffix, sent under the key OTPMessageSuffix, in a JSON request body whose
 * equality and hash depend only on that suffix.
 */
package com.gallatia.mobile.data.model.request

import com.google.gson.annotations.SerializedName

class InitOTPRequest(otpMessageSuffix: String?) {
    @SerializedName("OTPMessageSuffix")
    private val otpMessageSuffix: String? = otpMessageSuffix

    override fun toString(): String {
        return "InitOTPRequest(otpMessageSuffix=$otpMessageSuffix)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InitOTPRequest) return false

        if (otpMessageSuffix != other.otpMessageSuffix) return false

        return true
    }

    override fun hashCode(): Int {
        // A null suffix hashes to 0.
        return otpMessageSuffix?.hashCode() ?: 0
    }

}
