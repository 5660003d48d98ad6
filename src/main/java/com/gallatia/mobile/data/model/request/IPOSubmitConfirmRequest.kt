/*
 * Carries the body of an IPO submit-confirm request; its first six JSON keys are the same as those
 * of IPOSubmitRequest, and it adds fee, loan, interest, total and remark values. Gson maps each
 * private field to the key in its @SerializedName annotation. Every value, including quantities,
 * ratios and the loan flag, is held as a nullable string. The equals, hashCode and toString
 * overrides cover all thirteen fields in the same order.
 */
package com.gallatia.mobile.data.model.request

import com.google.gson.annotations.SerializedName

class IPOSubmitConfirmRequest {

    /**
     * No constructor or setter is declared, so these fields start null and are filled only through
     * reflection, as Gson does when it reads JSON into this type.
     */
    @SerializedName("ExchangeCode")
    private var exchangeCode: String? = null

    @SerializedName("StockCode")
    private var stockCode: String? = null

    @SerializedName("Quantity")
    private var quantity: String? = null

    /**
     * The loan flag is a string, not a Boolean, so it is sent exactly as text, and equality
     * compares that text, so "true" and "True" differ.
     */
    @SerializedName("IsNeedLoan")
    private var isNeedLoan: String? = null

    @SerializedName("DepositRatio")
    private var depositRatio: String? = null

    @SerializedName("DepositAmount")
    private var depositAmount: String? = null

    @SerializedName("EIPOFee")
    private var eIPOFee: String? = null

    @SerializedName("LoanRatio")
    private var loanRatio: String? = null

    @SerializedName("LoanAmount")
    private var loanAmount: String? = null

    @SerializedName("Interest")
    private var interest: String? = null

    @SerializedName("InterestRate")
    private var interestRate: String? = null

    @SerializedName("TotalAmount")
    private var totalAmount: String? = null

    @SerializedName("Remark")
    private var remark: String? = null

    override fun toString(): String {
        return "IPOSubmitConfirmRequest(exchangeCode=$exchangeCode, stockCode=$stockCode, quantity=$quantity, isNeedLoan=$isNeedLoan, depositRatio=$depositRatio, depositAmount=$depositAmount, eIPOFee=$eIPOFee, loanRatio=$loanRatio, loanAmount=$loanAmount, interest=$interest, interestRate=$interestRate, totalAmount=$totalAmount, remark=$remark)"
    }

    /**
     * Two requests are equal only when all thirteen fields match, and two nulls count as equal
     * under Kotlin's null-safe !=.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IPOSubmitConfirmRequest) return false

        if (exchangeCode != other.exchangeCode) return false
        if (stockCode != other.stockCode) return false
        if (quantity != other.quantity) return false
        if (isNeedLoan != other.isNeedLoan) return false
        if (depositRatio != other.depositRatio) return false
        if (depositAmount != other.depositAmount) return false
        if (eIPOFee != other.eIPOFee) return false
        if (loanRatio != other.loanRatio) return false
        if (loanAmount != other.loanAmount) return false
        if (interest != other.interest) return false
        if (interestRate != other.interestRate) return false
        if (totalAmount != other.totalAmount) return false
        if (remark != other.remark) return false

        return true
    }

    /**
     * Folds the fields in declaration order with multiplier 31, and a null field adds 0; for
     * example, with only exchangeCode set and its hash h, the result is h times 31 to the twelfth
     * power, wrapping on Int overflow.
     */
    override fun hashCode(): Int {
        var result = exchangeCode?.hashCode() ?: 0
        result = 31 * result + (stockCode?.hashCode() ?: 0)
        result = 31 * result + (quantity?.hashCode() ?: 0)
        result = 31 * result + (isNeedLoan?.hashCode() ?: 0)
        result = 31 * result + (depositRatio?.hashCode() ?: 0)
        result = 31 * result + (depositAmount?.hashCode() ?: 0)
        result = 31 * result + (eIPOFee?.hashCode() ?: 0)
        result = 31 * result + (loanRatio?.hashCode() ?: 0)
        result = 31 * result + (loanAmount?.hashCode() ?: 0)
        result = 31 * result + (interest?.hashCode() ?: 0)
        result = 31 * result + (interestRate?.hashCode() ?: 0)
        result = 31 * result + (totalAmount?.hashCode() ?: 0)
        result = 31 * result + (remark?.hashCode() ?: 0)
        return result
    }
}
