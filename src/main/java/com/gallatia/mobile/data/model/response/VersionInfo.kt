/*
 * Describes latest and minimum versions, the force-update flag, the update message and a URL, read
 * from the VersionInfo envelope.
 */
package com.gallatia.mobile.data.model.response

import com.google.gson.annotations.SerializedName

data class VersionInfo(
        @SerializedName("ForceUpdate") val forceUpdate: Boolean,
        @SerializedName("Latest") val latest: String,
        @SerializedName("Minimum") val minimum: String,
        @SerializedName("UpdateMessage") val updateMessage: String,
        @SerializedName("URL") val url: String
) {
    data class Wrapper(
            @SerializedName("VersionInfo") val versionInfo: VersionInfo
    )
}
