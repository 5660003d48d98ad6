/*
 * Gson request body for credential registration options, where IsBiometric is a non-null Boolean
 * and is always sent.
 */
package com.gallatia.mobile.data.model.fido

import com.google.gson.annotations.SerializedName

data class MakeCredentialOptionsRequest(
    @field:SerializedName("OTPToken") private val OTPToken: String?,
    @field:SerializedName("IsBiometric") private val IsBiometric: Boolean,
    @field:SerializedName("BiometricType")  private val BiometricType: String?
)
