/*
 * Models a user account response of basic client details and linked social accounts, with Wrapper
 * matching the UserAccount envelope. Basic details are read-only and changed by copying, while the
 * Facebook fields are var and can be reassigned in place.
 */
package com.gallatia.mobile.data.model.response

import com.google.gson.annotations.SerializedName

data class UserProfile(
        @SerializedName("Basic") val basic: BasicInfo,
        @SerializedName("SNS") val sns: SNSInfo
) {
    data class BasicInfo(
        @SerializedName("ARN") val aRN: String?,
        @SerializedName("AccessLevel") val accessLevel: AccessInfo.AccessLevel?,
        @SerializedName("ClientID") val clientID: String?,
        @SerializedName("ClientName") val clientName: String?,
        @SerializedName("Email") val email: String?,
        @SerializedName("Phone") val phone: String?,
        @SerializedName("PrefLang") val prefLang: String?
    ) {
        /**
         * Returns a new BasicInfo with only the preferred language replaced; passing it to
         * withBasic yields an updated profile.
         */
        fun withPrefLang(s: String?) = copy(prefLang = s)
    }

    data class SNSInfo(
            @SerializedName("Facebook") var facebook: FacebookInfo?
    )

    data class FacebookInfo(
            @SerializedName("FBID") var fbID: String?,
            @SerializedName("FBName") var fbName: String?,
            @SerializedName("FBEmail") var fbEmail: String?
    )

    fun withBasic(info: BasicInfo) = copy(basic = info)

    data class Wrapper(
            @SerializedName("UserAccount") val userAccount: UserProfile
    )
}
