/*
 * Gson model for home display settings, unwrapped from the HomeDisplaySet key: category names plus
 * a time string.
 */
package com.gallatia.mobile.data.model.response

import com.google.gson.annotations.SerializedName

data class HomeDisplaySet(
    @SerializedName("Categories") val categories: List<String>,
    @SerializedName("Time") val time: String
) {

    data class Wrapper(
        @SerializedName("HomeDisplaySet") val wrapper: HomeDisplaySet
    )

}
