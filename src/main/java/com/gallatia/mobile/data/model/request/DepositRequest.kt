/*
 * Gson-serialized deposit record holding date, time, bank, account, amount, channel, reference and
 * currency as strings, plus three extension and Base64 file pairs. Every field is nullable, and
 * Gson's default settings leave null fields out of the JSON.
 */
package com.gallatia.mobile.data.model.request

import com.google.gson.annotations.SerializedName

data class DepositRequest(
    @SerializedName("DepositDate") var depositDate: String?,
    @SerializedName("DepositTime") var depositTime: String?,
    @SerializedName("BankID") var bankID: String?,
    @SerializedName("BankAcc") var bankAcc: String?,
    @SerializedName("Amount") var amount: String?,
    @SerializedName("DepositChannel") var depositChannel: String?,
    @SerializedName("RefNo") var refNo: String?,
    @SerializedName("CurrencyCode") var currencyCode: String?,
    @SerializedName("FileExtension") var fileExtension: String?,
    @SerializedName("Base64File") var base64File: String?,
    @SerializedName("FileExtension2") var fileExtension2: String?,
    @SerializedName("Base64File2") var base64File2: String?,
    @SerializedName("FileExtension3") var fileExtension3: String?,
    @SerializedName("Base64File3") var base64File3: String?,
)
