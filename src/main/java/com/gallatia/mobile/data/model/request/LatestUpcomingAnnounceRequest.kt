/*
 * Carries a list of stock codes as the StockCodes JSON array, and equality and hash are delegated
 * to that list.
 */
package com.gallatia.mobile.data.model.request

import com.google.gson.annotations.SerializedName

class LatestUpcomingAnnounceRequest(stockCodes: List<String>) {
    @SerializedName("StockCodes")
    private val stockCodes: List<String> = stockCodes

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LatestUpcomingAnnounceRequest) return false

        // List equality is ordered, so ["A", "B"] and ["B", "A"] give unequal requests.
        if (stockCodes != other.stockCodes) return false

        return true
    }

    override fun hashCode(): Int {
        return stockCodes.hashCode()
    }

    override fun toString(): String {
        return "LatestUpcomingAnnounceRequest(stockCodes=$stockCodes)"
    }

}
