/*
 * Gson model for the server's reply after a new credential is registered: access info plus an
 * attestationResult that carries status, errorMessage and, in Result, the stored credential's
 * details.
 */
package com.gallatia.mobile.data.model.fido

import com.gallatia.mobile.data.model.response.AccessInfo
import com.google.gson.annotations.SerializedName

data class MakeCredentialResponse(
    @SerializedName("AccessInfo")
    val accessInfo: AccessInfo?,
    @SerializedName("attestationResult")
    val attestationResult: AttestationResult?
) {
    /**
     * status and errorMessage appear both here and inside Result, and Gson fills each from its own
     * level of the JSON.
     */
    data class AttestationResult(
        @SerializedName("errorMessage")
        val errorMessage: String?,
        @SerializedName("Result")
        val result: Result?,
        @SerializedName("status")
        val status: String?
    ) {
        /**
         * These keys are capitalized, unlike errorMessage and status, so each annotation must
         * match its key exactly. errorMessage and status are typed Any, so Gson keeps whatever
         * JSON type arrives.
         */
        data class Result(
            @SerializedName("Aaguid")
            val aaguid: String?,
            @SerializedName("Counter")
            val counter: Int?,
            @SerializedName("CredType")
            val credType: String?,
            @SerializedName("CredentialId")
            val credentialId: String?,
            @SerializedName("errorMessage")
            val errorMessage: Any?,
            @SerializedName("PublicKey")
            val publicKey: String?,
            @SerializedName("status")
            val status: Any?,
            @SerializedName("User")
            val user: User?
        ) {
            data class User(
                @SerializedName("displayName")
                val displayName: String?,
                @SerializedName("id")
                val id: String?,
                @SerializedName("name")
                val name: String?
            )
        }
    }
}
