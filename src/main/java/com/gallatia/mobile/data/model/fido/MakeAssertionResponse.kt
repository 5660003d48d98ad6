/*
 * Gson model of the server's reply to a submitted assertion, where callers can read only
 * accessInfo.
 */
package com.gallatia.mobile.data.model.fido

import com.gallatia.mobile.data.model.response.AccessInfo
import com.google.gson.annotations.SerializedName

data class MakeAssertionResponse(
    @field:SerializedName("AccessInfo") val accessInfo: AccessInfo?,
    @field:SerializedName("assertionResult") private val assertionResult: AssertionResult?
) {

    /**
     * These fields are parsed but private, so they show only through the generated toString and
     * equals.
     */
    data class AssertionResult(
        @field:SerializedName("Counter") private val counter: Int?,
        @field:SerializedName("CredentialId") private val credentialId: String?,
        @field:SerializedName("errorMessage") private val errorMessage: String?,
        @field:SerializedName("status") private val status: String?
    )

}
