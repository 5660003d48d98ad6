/*
 * Describes the JSON a server returns with options for creating a new public-key credential, using
 * the WebAuthn field names for Gson to fill in. Wrapper is the outer object: the options sit under
 * its "attestationOptions" key, so a reply of that shape is parsed as Wrapper and its
 * attestationOptions read. Every field is nullable, so a key missing from the JSON is left as
 * null. The status and errorMessage fields sit beside the WebAuthn fields in the same object.
 */
package com.gallatia.mobile.data.model.fido

import com.google.gson.annotations.SerializedName

data class MakeCredentialOptionsResponse(
    @SerializedName("attestation")
    val attestation: String?,
    @SerializedName("authenticatorSelection")
    val authenticatorSelection: AuthenticatorSelection?,
    @SerializedName("challenge")
    val challenge: String?,
    @SerializedName("errorMessage")
    val errorMessage: String?,
    @SerializedName("excludeCredentials")
    val excludeCredentials: List<Any>?,
    @SerializedName("extensions")
    val extensions: Extensions?,
    @SerializedName("pubKeyCredParams")
    val pubKeyCredParams: List<PubKeyCredParam>?,
    @SerializedName("rp")
    val rp: Rp?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("timeout")
    val timeout: Int?,
    @SerializedName("user")
    val user: User?
) {

    data class Wrapper(
        @SerializedName("attestationOptions")
        val attestationOptions: MakeCredentialOptionsResponse
    )

    data class AuthenticatorSelection(
        @SerializedName("requireResidentKey")
        val requireResidentKey: Boolean?,
        @SerializedName("userVerification")
        val userVerification: String?
    )

    /**
     * Each flag is a nullable Boolean, so null means the key was absent, not false.
     */
    data class Extensions(
        @SerializedName("biometricPerfBounds")
        val biometricPerfBounds: BiometricPerfBounds?,
        @SerializedName("exts")
        val exts: Boolean?,
        @SerializedName("loc")
        val loc: Boolean?,
        @SerializedName("uvi")
        val uvi: Boolean?,
        @SerializedName("uvm")
        val uvm: Boolean?
    ) {
        /**
         * The JSON keys "FAR" and "FRR" map to fAR and fRR only through these annotations, so
         * renaming the properties keeps parsing working only if the annotations stay.
         */
        data class BiometricPerfBounds(
            @SerializedName("FAR")
            val fAR: Double?,
            @SerializedName("FRR")
            val fRR: Double?
        )
    }

    /**
     * alg is a signed Int because COSE algorithm numbers are negative, as with -7.
     */
    data class PubKeyCredParam(
        @SerializedName("alg")
        val alg: Int?,
        @SerializedName("type")
        val type: String?
    )

    data class Rp(
        @SerializedName("id")
        val id: String?,
        @SerializedName("name")
        val name: String?
    )

    data class User(
        @SerializedName("displayName")
        val displayName: String?,
        @SerializedName("id")
        val id: String?,
        @SerializedName("name")
        val name: String?
    )
}
