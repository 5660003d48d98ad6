/*
 * Gson request body asking for assertion options for the account sent as "Username".
 */
package com.gallatia.mobile.data.model.fido

import com.google.gson.annotations.SerializedName

data class MakeAssertionOptionsRequest(
    @field:SerializedName("Username") private val accountId: String,
    @field:SerializedName("IsBiometric") private val IsBiometric: Boolean
)
