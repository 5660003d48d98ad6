/*
 * Holds a single non-null LoginMessageGuid value sent in a JSON body; equality, hash and text form
 * all come from that one string.
 */
package com.gallatia.mobile.data.model.request

import com.google.gson.annotations.SerializedName

class LoginMessageDoNotShowAgainRequest(loginMessageGuid: String) {
    @SerializedName("LoginMessageGuid")
    private val loginMessageGuid: String = loginMessageGuid

    override fun toString(): String {
        return "LoginMessageDoNotShowAgainRequest(loginMessageGuid=$loginMessageGuid)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoginMessageDoNotShowAgainRequest) return false

        if (loginMessageGuid != other.loginMessageGuid) return false

        return true
    }

    override fun hashCode(): Int {
        // The field is non-null, so no null branch is needed here, unlike the nullable request
        // types.
        return loginMessageGuid.hashCode()
    }

}
