package com.gallatia.mobile.data.model.response

import com.gallatia.mobile.utils.EtNetAESUtils
import com.google.gson.annotations.SerializedName

/**
 * What a login (makeAssertion / makeCredential) grants. Every field has a default, so
 * AccessInfo(AccessLevel.NONE) is the logged-out value that UserRepository compares against with
 * equals, and Gson keeps the defaults for keys the server leaves out.
 */
data class AccessInfo(
    @SerializedName("AccessLevel") val accessLevel: AccessLevel = AccessLevel.NONE,
    @SerializedName("Token") val token: String = "",
    @SerializedName("TradeBookCookie") val tradeBookCookie: String = "",
    @SerializedName("EtNetUserId") val etNetUserId: String = "",
    @SerializedName("ETNetTimestamp") val eTNetTimestamp: String = "",
    @SerializedName("EtNetPackageName") val etNetPackageName: String = "",
    @SerializedName("EtNetQuotaInput") val etNetQuotaInput: String = "",
    @SerializedName("ETNetLocation") val eTNetLocation: String? = null,
    @SerializedName("ETNetClientIP") val eTNetClientIP: String? = null,
    @SerializedName("MessageUnreadCount") val messageUnreadCount: Int = 0,
    @SerializedName("ActionInfos") val actionInfos: List<ActionInfo>? = null
) {
    enum class AccessLevel {
        NONE,
        CLIENT_RT,
        CLIENT_RT_LV1
    }

    /**
     * A campaign or login message to show after login; needPrompt "Y" means it is prompted.
     */
    data class ActionInfo(
        @SerializedName("ActionType") val actionType: String? = null,
        @SerializedName("ActionMessage") val actionMessage: String? = null,
        @SerializedName("ActionMessageID") val actionMessageID: String = "",
        @SerializedName("CampaignName") val campaignName: String = "",
        @SerializedName("ClientInboxKey") val clientInboxKey: String = "",
        @SerializedName("ClientParticipationURL") val clientParticipationURL: String = "",
        @SerializedName("IsInboxUnread") val isInboxUnread: Boolean = false,
        @SerializedName("NeedPrompt") val needPrompt: String? = null
    )

    data class Wrapper(
        @SerializedName("AccessInfo") val accessInfo: AccessInfo
    )

    /**
     * The EtNet VerifyUser token: the fields joined as "userId=u&services=FEEDAPP&timestamp=t&
     * lang=eng&packageName=p&quotaInput=q&channel=WEB", with "&location=" and "&clientip=" appended
     * only when set, then AES-encrypted to upper-case hex.
     */
    fun toEncryptedQuery(etNetAESUtils: EtNetAESUtils): String {
        val fields = mutableListOf(
            "userId" to etNetUserId,
            "services" to "FEEDAPP",
            "timestamp" to eTNetTimestamp,
            "lang" to "eng",
            "packageName" to etNetPackageName,
            "quotaInput" to etNetQuotaInput,
            "channel" to "WEB"
        )
        eTNetLocation?.let { fields.add("location" to it) }
        eTNetClientIP?.let { fields.add("clientip" to it) }
        return etNetAESUtils.encrypt(fields.joinToString("&") { "${it.first}=${it.second}" })
    }
}
