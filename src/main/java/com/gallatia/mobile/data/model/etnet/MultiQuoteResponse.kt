/*
 * Parses a multi-quote JSON reply and converts its snapshot into one ProductDBDetail per requested
 * product id. toProductDetails walks the ids in order and matches each to an equityDomain entry by
 * getHkexCode(). A match is converted using the snapshot's level and class, and an id with no
 * match falls back to ProductDBDetail.fromPid.
 */
package com.gallatia.mobile.data.model.etnet

import com.gallatia.mobile.data.model.db.ProductDBDetail
import com.google.gson.annotations.SerializedName
import java.util.Date

data class MultiQuoteResponse (
    @SerializedName("header")
    private var header: Header,
    @SerializedName("sessionId")
    private var sessionId: String,
    @SerializedName("snap")
    var snap: Snap
) {
    data class Header(
        @SerializedName("dateDT")
        private var dateDT: Date
    )

    data class Snap(
        @SerializedName("class")
        private var classX: String?,
        @SerializedName("equityDomain")
        private var equityDomain: List<EquityDomain>?,
        @SerializedName("level")
        private var level: String?,
        @SerializedName("type")
        private var type: String?
    ) {
        /**
         * The result has exactly one entry per pid, in the same order with duplicates included; a
         * null equityDomain sends every id to the fallback.
         */
        fun toProductDetails(pids: List<String>): ArrayList<ProductDBDetail> {
            val result = ArrayList<ProductDBDetail>(pids.size)
            for (pid in pids) {
                val item = equityDomain?.find { it.commonClass?.getHkexCode() == pid }?.commonClass
                val detail = if (item != null) {
                    // 伺服器 class=realtime 代表有即時報價
                    val isHasRealtimeQuote = this.classX == "realtime"
                    // A missing or non-numeric level such as "L2" becomes 1, while "2" gives 2.
                    val lvl = this.level?.toIntOrNull() ?: 1
                    item.toProductDBDetail(lvl, isHasRealtimeQuote)
                } else {
                    ProductDBDetail.fromPid(pid)
                }
                result.add(detail)
            }
            return result
        }

        data class EquityDomain(
            @SerializedName("commonClass")
            var commonClass: CommonClass?
        )
    }
}
