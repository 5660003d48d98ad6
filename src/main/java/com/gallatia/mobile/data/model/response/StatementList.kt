/*
 * Gson model of a statement listing; the list may be null, and each statement holds a nullable
 * file name, date, ID and type.
 */
package com.gallatia.mobile.data.model.response

import com.google.gson.annotations.SerializedName

data class StatementList(
    @field:SerializedName("Statements")
    val statements: List<Statement>?
) {

    data class Statement(
        @SerializedName("FileName") val fileName: String?
        , @SerializedName("StatementDate") private val statementDate: String?
        , @SerializedName("StatementID") val statementID: String?
        , @SerializedName("Type") val type: String?
    )
}
