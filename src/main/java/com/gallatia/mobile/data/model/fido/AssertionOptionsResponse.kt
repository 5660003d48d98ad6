/*
 * Gson model of the server's reply that opens an assertion. Callers read the challenge, the
 * relying-party id and the allowed credential ids, and the other fields stay private. The reply
 * arrives inside Wrapper under the "assertionOptions" key.
 */
package com.gallatia.mobile.data.model.fido

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable because Gson leaves a missing key null whatever the Kotlin type says, so
 * callers must null-check challenge, rpId and allowCredentials.
 */
data class AssertionOptionsResponse(
    @field:SerializedName("allowCredentials") val allowCredentials: List<Credential>?,
    @field:SerializedName("challenge") val challenge: String?,
    @field:SerializedName("errorMessage") private val errorMessage: String?,
    @field:SerializedName("extensions") private val extensions: Extensions?,
    @field:SerializedName("rpId") val rpId: String?,
    @field:SerializedName("status") private val status: String?,
    @field:SerializedName("timeout") private val timeout: Int?,
    @field:SerializedName("userVerification") private val userVerification: String?
) {

    /**
     * Matches a top-level object holding "assertionOptions". Gson can still leave it null when
     * that key is absent.
     */
    data class Wrapper(
        @field:SerializedName("assertionOptions") val assertionOptions: AssertionOptionsResponse
    )

    data class Extensions(
        @field:SerializedName("loc") private val loc: Boolean?,
        @field:SerializedName("txAuthGenericArg") private val txAuthGenericArg: TxAuthGenericArg?,
        @field:SerializedName("txAuthSimple") private val txAuthSimple: String?,
        @field:SerializedName("uvi") private val uvi: Boolean?,
        @field:SerializedName("uvm") private val uvm: Boolean?
    ) {
        data class TxAuthGenericArg(
            @field:SerializedName("content") private val content: String?,
            @field:SerializedName("contentType") private val contentType: String?
        )
    }

    data class Credential(
        @field:SerializedName("type") private val type: String?,
        @field:SerializedName("id") val id: String?
    )

}
