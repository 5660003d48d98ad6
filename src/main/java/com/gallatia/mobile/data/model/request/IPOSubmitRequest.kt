/*
 * Carries the six-field body of an IPO submit request under the same keys that open
 * IPOSubmitConfirmRequest; the fields are private nullable strings with no constructor or setters,
 * so only reflection, such as Gson's, fills them.
 */
package com.gallatia.mobile.data.model.request

import com.google.gson.annotations.SerializedName

class IPOSubmitRequest {

    @SerializedName("ExchangeCode")
    private var exchangeCode: String? = null

    @SerializedName("StockCode")
    private var stockCode: String? = null

    @SerializedName("Quantity")
    private var quantity: String? = null

    @SerializedName("IsNeedLoan")
    private var isNeedLoan: String? = null

    @SerializedName("DepositRatio")
    private var depositRatio: String? = null

    @SerializedName("DepositAmount")
    private var depositAmount: String? = null

    override fun toString(): String {
        return "IPOSubmitRequest(exchangeCode=$exchangeCode, stockCode=$stockCode, quantity=$quantity, isNeedLoan=$isNeedLoan, depositRatio=$depositRatio, depositAmount=$depositAmount)"
    }

    /**
     * An IPOSubmitConfirmRequest never equals this type, even with the same six values, because it
     * is not a subclass.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IPOSubmitRequest) return false

        if (exchangeCode != other.exchangeCode) return false
        if (stockCode != other.stockCode) return false
        if (quantity != other.quantity) return false
        if (isNeedLoan != other.isNeedLoan) return false
        if (depositRatio != other.depositRatio) return false
        if (depositAmount != other.depositAmount) return false

        return true
    }

    /**
     * Mixes the six fields in declaration order with multiplier 31 and 0 for null, so requests
     * equal here always share a hash, and an all-null request hashes to 0.
     */
    override fun hashCode(): Int {
        var result = exchangeCode?.hashCode() ?: 0
        result = 31 * result + (stockCode?.hashCode() ?: 0)
        result = 31 * result + (quantity?.hashCode() ?: 0)
        result = 31 * result + (isNeedLoan?.hashCode() ?: 0)
        result = 31 * result + (depositRatio?.hashCode() ?: 0)
        result = 31 * result + (depositAmount?.hashCode() ?: 0)
        return result
    }
}
