/*
 * Gson model for OTP details, read through Wrapper under "OTPInfo", with a helper that masks the
 * mobile phone for display.
 */
package com.gallatia.mobile.data.model.response

import com.google.gson.annotations.SerializedName

data class OTPInfo(
    @SerializedName("MobilePhone") val mobilePhone: String?,
    @SerializedName("MobilePhoneCountryCode") val mobilePhoneCountryCode: String?,
    @SerializedName("OTPDuration") val oTPDuration: Long?,
    @SerializedName("OTPSessionToken") val oTPSessionToken: String?
) {
    data class Wrapper(
        @SerializedName("OTPInfo") val oTPInfo: OTPInfo
    )

    /**
     * Returns null when mobilePhone is null; for example, "12345678" becomes "12****78".
     */
    fun getMaskedMobilePhone(): String? {
        // 保留前两位和后两位，中间用*替换（按UTF-8字节处理）
        return mobilePhone?.let {
            it.toByteArray(Charsets.UTF_8).mapIndexed { index, byte ->
                if (index >= 2 && index < it.length - 2) '*'.code.toByte() else byte
            }.toByteArray().toString(Charsets.UTF_8)
        }
    }
}
