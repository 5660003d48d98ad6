/*
 * Models the JSON payload for the cash withdrawal screen: a feature flag and notice, available
 * cash, the client's registered bank accounts, the banks allowed, recent withdrawals and a service
 * period. Gson fills these classes through the SerializedName keys, and each nested class parses
 * one element of a list or object. Wrapper unwraps the outer object. Private properties can't be
 * read outside their class, so they only affect toString and data class equality.
 */
package com.gallatia.mobile.data.model.response

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class CashWithdrawalInfo(
    @SerializedName("FeatureEnabled") val featureEnabled: String,
    @SerializedName("FeatureNotice") val featureNotice: String,
    @SerializedName("AddNewBankExample") private val addNewBankExample: String?,
    @SerializedName("AddNewBankNotice") private val AddNewBankNotice: String?,
    @SerializedName("AllowBank") private val allowBank: ArrayList<AllowBankInfo>?,
    @SerializedName("AvailableCash") val availableCash: String?,
    @SerializedName("BankRegPayee") private val bankRegPayee: String?,
    @SerializedName("ClientBankData") val clientBankData: ArrayList<ClientBankInfo>?,
    @SerializedName("RecentWithdrawal") val recentWithdrawal: ArrayList<WithdrawalHistory>?,
    @SerializedName("ServicePeriod") private val servicePeriod: ServicePeriodInfo?,
    @SerializedName("ImportantNotice") val importantNotice: String?,
    @SerializedName("WithdrawRecordFromDate") val withdrawRecordFromDate: String?,
) {
    data class ServicePeriodInfo(
        @SerializedName("EndTime") private val endTime: String?,
        @SerializedName("StartTime") private val startTime: String?,
        @SerializedName("ValidPeriod") private val validPeriod: Boolean?,
    )

    data class AllowBankInfo(
        @SerializedName("BankCode") private val bankCode: String?,
        @SerializedName("BankName") private val bankName: String?,
        @SerializedName("Position") private val position: String?
    ) {
        /**
         * The text form is just the bank name, or an empty string when that name is null; bankCode
         * and position never appear in it.
         */
        override fun toString(): String = bankName ?: ""
    }

    data class ClientBankInfo(
        @SerializedName("BankCode") val bankCode: String?,
        @SerializedName("BankName") private val bankName: String?,
        @SerializedName("Position") private val position: String?,
        @SerializedName("AccNo") val accNo: String?,
        @SerializedName("DefaultInd") private val defaultInd: String?,
        @SerializedName("DefaultMethod") private val defaultMethod: String?,
    ) {
        /**
         * Joins name and account number with one space; a string template prints null as the word
         * null, so a missing bankName with accNo 123 gives "null 123".
         */
        override fun toString(): String = "$bankName $accNo"
    }

    /**
     * Unlike the other nested types, every property here is declared non-null; amounts and dates
     * stay as raw strings.
     */
    data class WithdrawalHistory(
        @SerializedName("AccNo") val accNo: String,
        @SerializedName("Amount") val amount: String,
        @SerializedName("BankCode") private val bankCode: String,
        @SerializedName("BankName") val bankName: String,
        @SerializedName("Cancellable") val cancellable: Boolean,
        @SerializedName("Currency") val currency: String,
        @SerializedName("InputTime") val inputTime: String,
        @SerializedName("RefNo") val refNo: String,
        @SerializedName("Status") val status: String,
        @SerializedName("StatusCode") private val statusCode: String,
        @SerializedName("StatusDesc") private val statusDesc: String,
        @SerializedName("TransType") private val transType: String,
        @SerializedName("ValueDate") val valueDate: String
    )

    /**
     * Matches a top-level object that holds the data under the CashWithdrawalInfo key.
     */
    data class Wrapper(
        @SerializedName("CashWithdrawalInfo") val info: CashWithdrawalInfo
    )
}
