/*
 * Gson body of four required, mutable strings, price included, each written under its
 * SerializedName key.
 */
package com.gallatia.mobile.data.model.request

import com.google.gson.annotations.SerializedName

data class PriceAlertRequest(
        @SerializedName("ExchangeCode") var exchangeCode: String,
        @SerializedName("ProductCode") var productCode: String,
        @SerializedName("Operator") var operator: String,
        @SerializedName("Price") var price: String
)
