/*
 * Gson maps a snapshot quote reply into these classes, and Snap turns its common-class data into a
 * ProductDBDetail for the given pid. When that data is missing or carries an error code other than
 * "200", it returns a detail built only from the pid.
 */
package com.gallatia.mobile.data.model.etnet

import com.gallatia.mobile.data.model.db.ProductDBDetail
import com.google.gson.annotations.SerializedName
import java.util.Date

data class SingleQuoteResponse(
    @SerializedName("header") val header: Header,
    @SerializedName("sessionId") val sessionId: String,
    @SerializedName("snap") val snap: Snap) {

    data class Header(@SerializedName("dateDT") val dateDT: Date)
    data class Snap(
        @SerializedName("class") val classX: String?,
        @SerializedName("equityDomain") val equityDomain: EquityDomain?,
        @SerializedName("level") val level: String?,
        @SerializedName("quotecount") val quoteCount: QuoteCount?,
        @SerializedName("type") val type: String?)
    {
        fun toProductDetail(pid: String): ProductDBDetail{
            equityDomain?.commonClass?.let {
                // No error, or an error with status "200", means the quote data is usable
                if(it.error==null || it.error?.errCode=="200")
                {
                    // Only the exact class value "realtime" counts as realtime; a null or any
                    // other value gives false.
                    val realtime = classX == "realtime"
                    // A missing or non-numeric level becomes 1, so "2" gives 2 and "L2" gives 1.
                    return it.toProductDBDetail(level?.toIntOrNull() ?: 1, realtime)
                }
            }
            // Reached when equityDomain or commonClass is null, or when the error code is not
            // "200".
            return ProductDBDetail.fromPid(pid)
        }
        data class QuoteCount(
            @SerializedName("entitlement") val entitlement: Int?,
            @SerializedName("remaining") val remaining: Int?)
        data class EquityDomain(@SerializedName("commonClass") val commonClass: CommonClass?)
    }
}
