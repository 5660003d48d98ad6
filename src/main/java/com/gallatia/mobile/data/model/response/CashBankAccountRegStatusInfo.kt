/*
 * Gson models for a bank account registration status response. Wrapper unwraps the info from the
 * CashBankAccountRegStatusInfo key. The info carries notices, the banks allowed for registration
 * and recent registration requests.
 */
package com.gallatia.mobile.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * featureEnabled is a String, not a Boolean, so it arrives as text rather than a parsed flag.
 * uploadFileMaxSizeInMB is a whole number of megabytes.
 */
data class CashBankAccountRegStatusInfo(
    @SerializedName("FeatureEnabled")
    val featureEnabled: String,
    @SerializedName("FeatureNotice")
    val featureNotice: String,
    @SerializedName("AddNewBankExample")
    val addNewBankExample: String,
    @SerializedName("AddNewBankNotice")
    val addNewBankNotice: String,
    @SerializedName("AllowBank")
    val allowBank: List<AllowBank>,
    @SerializedName("ImportantNotice")
    val importantNotice: String,
    @SerializedName("RecentBankRegistrationRequest")
    val recentBankRegistrationRequest: List<RecentBankRegistrationRequest>,
    @SerializedName("RegistrationBankAccountName")
    val registrationBankAccountName: String,
    @SerializedName("UploadFileMaxSizeInMB")
    val uploadFileMaxSizeInMB: Int
) {
    data class Wrapper(
        @SerializedName("CashBankAccountRegStatusInfo")
        val info: CashBankAccountRegStatusInfo
    )

    /**
     * Here position is a String, unlike the Int positions in the other models.
     */
    data class AllowBank(
        @SerializedName("BankCode")
        val bankCode: String,
        @SerializedName("BankName")
        val bankName: String,
        @SerializedName("Position")
        val position: String
    ) {
        /**
         * Returning only bankName means anything that renders this object through toString shows
         * just the bank's name. Examples are a string template or a default Android ArrayAdapter.
         */
        override fun toString(): String {
            return bankName
        }
    }

    /**
     * Describes one past registration. Its status text and statusCode are both kept as strings.
     */
    data class RecentBankRegistrationRequest(
        @SerializedName("AccNo")
        val accNo: String,
        @SerializedName("BankCode")
        val bankCode: String,
        @SerializedName("BankName")
        val bankName: String,
        @SerializedName("RegTime")
        val regTime: String,
        @SerializedName("Status")
        val status: String,
        @SerializedName("StatusCode")
        val statusCode: String
    )
}
