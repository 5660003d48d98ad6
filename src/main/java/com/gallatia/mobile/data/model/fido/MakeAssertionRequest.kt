/*
 * Gson request body carrying a signed assertion for an account, with an optional push session id
 * and assertion type that default to null.
 */
package com.gallatia.mobile.data.model.fido

import com.google.gson.annotations.SerializedName

import webauthnkit.core.data.AuthenticatorAssertionResponse
import webauthnkit.core.data.PublicKeyCredential

data class MakeAssertionRequest(
    @field:SerializedName("Username") private val accountId: String,
    @field:SerializedName("PushAuthSessionId") private val pushAuthSessionId: String? = null,
    @field:SerializedName("assertionType") private val assertionType: String? = null,
    @field:SerializedName("assertionResponse")private val attestationResponse: PublicKeyCredential<AuthenticatorAssertionResponse>?
)
