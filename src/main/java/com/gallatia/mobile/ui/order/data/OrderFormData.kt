package com.gallatia.mobile.ui.order.data

import androidx.lifecycle.MutableLiveData

/**
 * Every field is a LiveData string that starts empty.
 */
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
     * Only price, quantity, triggerType, triggerPrice and stopLossPrice take part;
     * ccyRangeSeparator is left out.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderFormData) return false
        if (price != other.price) return false
        if (quantity != other.quantity) return false
        if (triggerType != other.triggerType) return false
        if (triggerPrice != other.triggerPrice) return false
        if (stopLossPrice != other.stopLossPrice) return false
        return true
    }

    /**
     * Uses the same five fields as equals, so equal objects give equal hashes.
     */
    override fun hashCode(): Int {
        var result = price.hashCode()
        result = 31 * result + quantity.hashCode()
        result = 31 * result + triggerType.hashCode()
        result = 31 * result + triggerPrice.hashCode()
        result = 31 * result + stopLossPrice.hashCode()
        return result
    }

    /**
     * Unlike equals, the text also shows ccyRangeSeparator.
     */
    override fun toString(): String {
        return "OrderFormData(price=${price.value}, quantity=${quantity.value}, triggerType=${triggerType.value}, triggerPrice=${triggerPrice.value}, stopLossPrice=${stopLossPrice.value}, ccy=${ccyRangeSeparator.value})"
    }

    /**
     * An empty companion lets extensions be declared on OrderFormData.Companion.
     */
    companion object
}
