/*
 * Gson model for live news entries, unwrapped from the LiveNews array in Wrapper; IsPrioritized is
 * kept as text, so callers compare strings, not booleans.
 */
package com.gallatia.mobile.data.model.response

import com.google.gson.annotations.SerializedName

data class HotInfoItem(
    @SerializedName("CategoryKey") val categoryKey: String,
    @SerializedName("Time") val time: String,
    @SerializedName("URL") val url: String,
    @SerializedName("HeadLine") val headLine: String,
    @SerializedName("IsPrioritized") val isPrioritized: String
) {
    data class Wrapper(
        @SerializedName("LiveNews") val liveNews: List<HotInfoItem>
    )
}
