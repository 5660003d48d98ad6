/*
 * Gson body carrying a single required string under the key StatementID.
 */
package com.gallatia.mobile.data.model.request

import com.google.gson.annotations.SerializedName

data class StatementRequest(
        @SerializedName("StatementID") val statementID: String
)
