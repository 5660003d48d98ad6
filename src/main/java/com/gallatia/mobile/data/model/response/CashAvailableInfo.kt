/*
 * Gson model for a cash breakdown per currency. Every amount, such as net cash, pending settlement
 * or IPO, is held as a String rather than a number.
 */
package com.gallatia.mobile.data.model.response

import com.google.gson.annotations.SerializedName

data class CashAvailableInfo(
    @SerializedName("BalanceBroughtForward")
    val balanceBroughtForward: String,
    @SerializedName("CashMove")
    val cashMove: String,
    @SerializedName("Currency")
    val currency: String,
    @SerializedName("IPO")
    val ipo: String,
    @SerializedName("NetCash")
    val netCash: String,
    @SerializedName("Other")
    val other: String,
    @SerializedName("PendingSettlement")
    val pendingSettlement: String,
    @SerializedName("Traded")
    val traded: String,
    @SerializedName("eRepo")
    val eRepo: String
) {
    /**
     * The entries arrive as a list under the Result key, and each entry names its own currency.
     */
    data class Wrapper(
        @SerializedName("Result")
        val result: ArrayList<CashAvailableInfo>
    )
}
