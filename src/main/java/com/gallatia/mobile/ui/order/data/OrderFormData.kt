/*
 * Holds the order form's inputs as LiveData strings, each starting empty. equals and hashCode
 * compare only the current values of price, quantity, triggerType, triggerPrice and stopLossPrice,
 * so forms that differ only in ccyRangeSeparator count as equal. toString prints all six fields.
 */
package com.gallatia.mobile.ui.order.data

import androidx.lifecycle.MutableLiveData

class OrderFormData {

    // Level yg akan dibandingkan

    val price = MutableLiveData("")
    val quantity = MutableLiveData("")
    val triggerType = MutableLiveData("")
    val triggerPrice = MutableLiveData("")
    val stopLossPrice = MutableLiveData("")

    // Level yg TIDAK akan dibandingkan

    val ccyRangeSeparator = MutableLiveData("")

    /**
     * Values are read at call time, so a form stored as a hash key changes its hash whenever one
     * of these LiveData values is set.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderFormData) return false
        if (price.value != other.price.value) return false
        if (quantity.value != other.quantity.value) return false
        if (triggerType.value != other.triggerType.value) return false
        if (triggerPrice.value != other.triggerPrice.value) return false
        if (stopLossPrice.value != other.stopLossPrice.value) return false
        return true
    }

    override fun hashCode(): Int {
        // A null value hashes to 0 through Kotlin's nullable hashCode.
        var result = price.value.hashCode()
        result = 31 * result + quantity.value.hashCode()
        result = 31 * result + triggerType.value.hashCode()
        result = 31 * result + triggerPrice.value.hashCode()
        result = 31 * result + stopLossPrice.value.hashCode()
        return result
    }

    override fun toString(): String {
        return "OrderFormData(price=${price.value}, quantity=${quantity.value}, triggerType=${triggerType.value}, triggerPrice=${triggerPrice.value}, stopLossPrice=${stopLossPrice.value}, ccy=${ccyRangeSeparator.value})"
    }

    companion object
}
