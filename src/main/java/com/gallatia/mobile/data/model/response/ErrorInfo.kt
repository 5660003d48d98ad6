/*
 * Gson model for an error reply; either text field may be null.
 */
package com.gallatia.mobile.data.model.response

import com.google.gson.annotations.SerializedName

data class ErrorInfo(
    @SerializedName("ErrorInfo") val errorInfo: String?,
    @SerializedName("ErrorDetails") val errorDetails: String?
)
