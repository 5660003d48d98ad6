package com.gallatia.mobile.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * The same body serves add and update calls; only the outer key differs, so pick AddWrapper or
 * UpdateWrapper to match the call.
 */
data class PlaceOrderResponse(
    @SerializedName("OrderNo")
    val orderNo: String,

    @SerializedName("Status")
    val status: String,

    @SerializedName("WarningMessage")
    val warningMessage: String?
) {

    /**
     * Wrapper for an order result delivered under the "OrderResult" key.
     */
    data class AddWrapper(
        @SerializedName("OrderResult")
        val result: PlaceOrderResponse
    )

    /**
     * Wrapper for an order result delivered under the "UpdateOrderResult" key.
     */
    data class UpdateWrapper(
        @SerializedName("UpdateOrderResult")
        val result: PlaceOrderResponse
    )
}
