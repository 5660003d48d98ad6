/*
 * Request body that sends a webauthnkit attestation credential to the server, together with an OTP
 * token.
 */
package com.gallatia.mobile.data.model.fido

import com.google.gson.annotations.SerializedName

import webauthnkit.core.data.AuthenticatorAttestationResponse
import webauthnkit.core.data.PublicKeyCredential

data class MakeCredentialRequest(
    @SerializedName("OTPToken")

    val OTPToken: String?,

    @SerializedName("attestationResponse")

    val attestationResponse: PublicKeyCredential<AuthenticatorAttestationResponse>?,
)
