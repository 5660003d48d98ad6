/*
 * Gson body of four nullable strings; currency is HKD when callers omit it, while the others must
 * be passed.
 */
package com.gallatia.mobile.data.model.request

import com.google.gson.annotations.SerializedName

data class WithdrawRequest(
        @SerializedName("Currency") var currency: String? = "HKD",
        @SerializedName("BankCode") var bankCode: String?,
        @SerializedName("AccNo") var accNo: String?,
        @SerializedName("Amount") var amount: String?
)
