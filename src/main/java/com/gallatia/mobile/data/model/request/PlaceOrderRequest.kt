/*
 * Gson body for placing an order, with every value held as a String, quantity and price included,
 * each under its SerializedName key. ProductCode, TriggerPrice and the two confirmation flags are
 * nullable, while the rest are required, and all properties are read-only.
 */
package com.gallatia.mobile.data.model.request

import com.google.gson.annotations.SerializedName

data class PlaceOrderRequest(
    @SerializedName("BSFlag") val BSFlag: String,
    @SerializedName("ExchangeCode") val exchangeCode: String,
    @SerializedName("ProductCode") val productCode: String?,
    @SerializedName("Quantity") val quantity: String,
    @SerializedName("Price") val price: String,
    @SerializedName("OrderType") val orderType: String,
    @SerializedName("ConditionType") val conditionType: String,
    @SerializedName("TriggerPrice") val triggerPrice: String?,
    @SerializedName("IsPriceConfirmed") val isPriceConfirmed: String?,
    @SerializedName("IsApprovalConfirmed") val isApprovalConfirmed: String?
)
