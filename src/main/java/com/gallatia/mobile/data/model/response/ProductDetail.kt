/*
 * Holds one product quote that Gson fills from the JSON keys named in the annotations, and turns
 * it into a ProductDBDetail row for storage. Most prices and volumes arrive as strings, while
 * sizes, nominal and previous close arrive as numbers. The conversion parses the string prices to
 * doubles, so a malformed value becomes null rather than throwing.
 */
package com.gallatia.mobile.data.model.response

import com.gallatia.mobile.data.model.db.ProductDBDetail
import com.google.gson.annotations.SerializedName

import java.util.Date

/**
 * Only weightedAverage is declared nullable, but Gson can still leave any other field null when
 * its key is missing, so the non-null types are not checked at parse time.
 */
data class ProductDetail(
    @SerializedName("ask") val ask: String,
    @SerializedName("ask_vol") val askVol: String,
    @SerializedName("bid") val bid: String,
    @SerializedName("bid_vol") val bidVol: String,
    @SerializedName("big5_name") val big5Name: String,
    @SerializedName("ccy") val ccy: String,
    @SerializedName("change") val change: String,
    @SerializedName("change_percent") val changePercent: String,
    @SerializedName("contract_month") val contractMonth: String,
    @SerializedName("contract_size") val contractSize: Double,
    @SerializedName("day_high") val dayHigh: String,
    @SerializedName("day_low") val dayLow: String,
    @SerializedName("day_open") val dayOpen: String,
    @SerializedName("day_spread") val daySpread: String,
    @SerializedName("day_turnover") val dayTurnover: String,
    @SerializedName("day_volume") val dayVolume: String,
    @SerializedName("delay_nominal") val delayNominal: Double,
    @SerializedName("exch_info_1") val exchInfo1: String,
    @SerializedName("exch_info_2") val exchInfo2: String,
    @SerializedName("exch_product_code") val exchProductCode: String,
    @SerializedName("exchange_code") val exchangeCode: String,
    @SerializedName("expiry_date") val expiryDate: String,
    @SerializedName("gb_name") val gbName: String,
    @SerializedName("issue_share") val issueShare: Double,
    @SerializedName("last_active_date") val lastActiveDate: String,
    @SerializedName("last_vol") val lastVol: String,
    @SerializedName("lot_size") val lotSize: Double,
    @SerializedName("marginable") val marginable: String,
    @SerializedName("market_id") val marketId: String,
    @SerializedName("name") val name: String,
    @SerializedName("nominal") val nominal: Double,
    @SerializedName("nominal_formatted") val nominalFormatted: String,
    @SerializedName("prev_close") val prevClose: Double,
    @SerializedName("prev_close_formatted") val prevCloseFormatted: String,
    @SerializedName("product_code") val productCode: String,
    @SerializedName("product_group") val productGroup: String,
    @SerializedName("product_id") val productId: String,
    @SerializedName("product_sub_type") val productSubType: String,
    @SerializedName("product_type") val productType: String,
    @SerializedName("ps_code") val psCode: String,
    @SerializedName("short_name") val shortName: String,
    @SerializedName("status") val status: String,
    @SerializedName("sys_upddate") val sysUpddate: Date,
    @SerializedName("yield") val yield: Double,
    @SerializedName("weightedAverage") val weightedAverage: String?
) {
    // Maps the API product onto the database entity; unset columns are passed as null.
    fun toProductDbDetail(): ProductDBDetail {
        return ProductDBDetail(
            productId, 0, sysUpddate, false, 1, null, exchangeCode, productCode, exchProductCode,
            status != "A", name, gbName, big5Name, ccy, null, null, null, null, null, null,
            change.toDoubleOrNull(), changePercent.replace("%", "").toDoubleOrNull() ?: 0.0,
            dayHigh.toDoubleOrNull(), null, null, lotSize.toInt(), dayLow.toDoubleOrNull(), null,
            null, null, nominal, dayOpen.toDoubleOrNull(), prevClose, dayTurnover, null, dayVolume, null, null, null, null, null, null,
            null, null, ask.toDoubleOrNull(), bid.toDoubleOrNull(), null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, expiryDate, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null, null, null
        )
    }
}
