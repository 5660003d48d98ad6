/*
 * Describes a cash deposit info response as Gson reads it from JSON, with each property bound to
 * its JSON key by @SerializedName rather than by its Kotlin name. The response body is read
 * through Wrapper, which holds the info under the "CashDepositInfo" key. The info holds lists of
 * bank accounts, deposit channels and recent requests, plus one service period. Bank and channel
 * entries override toString so they can go straight into pickers.
 */
package com.gallatia.mobile.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * Flags, amounts and dates stay as the text sent, so callers compare strings; only the day count,
 * the upload limit in megabytes and the nested lists and objects are typed.
 */
data class CashDepositInfo(
    @SerializedName("FeatureEnabled")
    val featureEnabled: String,
    @SerializedName("FeatureNotice")
    val featureNotice: String,
    @SerializedName("AvailableCash")
    val availableCash: String,
    @SerializedName("AllowDepositDate")
    val allowDepositDate: List<String>,
    @SerializedName("DepositBankList")
    val depositBankList: List<DepositBankList>,
    @SerializedName("DepositChannelList")
    val depositChannelList: List<DepositChannelList>,
    @SerializedName("RecentDepositDays")
    val recentDepositDays: Int,
    @SerializedName("RecentDepositRequest")
    val recentDepositRequest: List<DepositRequestHistory>,
    @SerializedName("UploadFileMaxSizeInMB")
    val uploadFileMaxSizeInMB: Int,
    @SerializedName("ImportantNotice")
    val importantNotice: String,
    @SerializedName("ServicePeriod")
    val servicePeriod: ServicePeriodInfo,
    @SerializedName("DepositRecordFromDate")
    val depositRecordFromDate: String
) {
    /**
     * Outer object of the response body; read info from it before using any field.
     */
    data class Wrapper(
        @SerializedName("CashDepositInfo")
        val info: CashDepositInfo
    )

    /**
     * One account a deposit can go to, with its bank and currency; data class equality compares
     * all five fields, not only the account number a picker shows.
     */
    data class DepositBankList(
        @SerializedName("AccNo")
        val accNo: String,
        @SerializedName("BankID")
        val BankID: String,
        @SerializedName("BankName")
        val bankName: String,
        @SerializedName("CurrencyCode")
        val currencyCode: String,
        @SerializedName("CurrencyName")
        val currencyName: String
    ) {
        // Shown as the account number in pickers
        override fun toString(): String = accNo
    }

    /**
     * Pairs a channel code with the name that is displayed.
     */
    data class DepositChannelList(
        @SerializedName("Code")
        val code: String,
        @SerializedName("Name")
        val name: String
    ) {
        // Shown as the channel name in pickers
        override fun toString(): String = name
    }

    /**
     * One entry of recentDepositRequest; cancellable is a Boolean, while amount, times and status
     * stay strings.
     */
    data class DepositRequestHistory(
        @SerializedName("AccNo")
        val accNo: String,
        @SerializedName("Amount")
        val amount: String,
        @SerializedName("BankCode")
        val bankCode: String,
        @SerializedName("BankName")
        val bankName: String,
        @SerializedName("Cancellable")
        val cancellable: Boolean,
        @SerializedName("Currency")
        val currency: String,
        @SerializedName("DepositChannel")
        val depositChannel: String,
        @SerializedName("DepositTime")
        val depositTime: String,
        @SerializedName("InputTime")
        val inputTime: String,
        @SerializedName("RefNo")
        val refNo: String,
        @SerializedName("Status")
        val status: String,
        @SerializedName("StatusCode")
        val statusCode: String,
        @SerializedName("ValueDate")
        val valueDate: String
    )

    /**
     * Start and end times are strings; isPassCutOffTime is the one nullable flag, and it stays
     * null when the JSON omits it.
     */
    data class ServicePeriodInfo(
        @SerializedName("EndTime")
        val endTime: String,
        @SerializedName("StartTime")
        val startTime: String,
        @SerializedName("ValidPeriod")
        val validPeriod: Boolean,
        @SerializedName("IsPassCutOffTime")
        val isPassCutOffTime: Boolean?
    )
}
