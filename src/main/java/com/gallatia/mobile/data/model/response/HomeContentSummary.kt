/*
 * Gson model for one home-page content summary; the reply's root object is read as Wrapper, and
 * its ContentSummary key yields the single item.
 */
package com.gallatia.mobile.data.model.response

import com.google.gson.annotations.SerializedName

data class HomeContentSummary(
    @SerializedName("Category") val category: String,
    @SerializedName("ID") val iD: String,
    @SerializedName("SummaryContent") val summaryContent: String,
    @SerializedName("Time") val time: String,
    @SerializedName("Title") val title: String,
    @SerializedName("URL") val uRL: String
) {

    data class Wrapper(
        @SerializedName("ContentSummary") val wrapper: HomeContentSummary
    )

}
