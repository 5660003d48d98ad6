/*
 * Models the JSON verify reply that Gson fills: an error code, a session id, an optional token and
 * package name, with header, product id and china kept private.
 */
package com.gallatia.mobile.data.model.etnet

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Gson sets fields reflectively, so these non-null types are not checked against missing keys.
 */
data class EtNetVerifyResponse(
    @SerializedName("error")
    var error: Error,
    @SerializedName("header")
    private var header: Header,
    @SerializedName("productid")
    private var productid: String,
    @SerializedName("sessionId")
    var sessionId: String,
    @SerializedName("token")
    var token: String?,
    @SerializedName("package")
    var packageName: String?,
    @SerializedName("china")
    private var china: String?
) {
    data class Error(
        @SerializedName("errCode")
        var errCode: String,
        @SerializedName("errReason")
        private var errReason: String
    )

    data class Header(
        @SerializedName("dateDT")
        private var dateDT: Date
    )
}
