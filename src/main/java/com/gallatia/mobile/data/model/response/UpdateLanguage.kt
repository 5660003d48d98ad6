/*
 * Carries the text result read from the UpdateLanguageResult JSON key.
 */
package com.gallatia.mobile.data.model.response

import com.google.gson.annotations.SerializedName

data class UpdateLanguage(
    @SerializedName("UpdateLanguageResult") val updateLanguageResult: String
)
