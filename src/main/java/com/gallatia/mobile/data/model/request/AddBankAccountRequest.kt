/*
 * Gson body for adding a bank account, sent under capitalized JSON names; currency defaults to HKD
 * when not passed, and three Base64-encoded files travel with their extensions as separate pairs.
 */
package com.gallatia.mobile.data.model.request

import com.google.gson.annotations.SerializedName

data class AddBankAccountRequest(
    @SerializedName("Currency") var currency: String = "HKD",
    @SerializedName("BankCode") var bankCode: String,
    @SerializedName("AccNo") var accNo: String,
    @SerializedName("Password") var password: String,
    @SerializedName("Base64File") var base64File: String,
    @SerializedName("FileExtension") var fileExtension: String,
    @SerializedName("Base64File2") var base64File2: String,
    @SerializedName("FileExtension2") var fileExtension2: String,
    @SerializedName("Base64File3") var base64File3: String,
    @SerializedName("FileExtension3") var fileExtension3: String,
)
