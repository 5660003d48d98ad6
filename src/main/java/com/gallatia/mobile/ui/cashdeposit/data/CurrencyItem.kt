/*
 * Holds a currency's code and display text as a value: both fields decide equality and hashing,
 * and toString returns only the display text.
 */
package com.gallatia.mobile.ui.cashdeposit.data

class CurrencyItem(
    val code: String,
    val display: String
){
    override fun toString(): String = display

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CurrencyItem) return false

        if (code != other.code) return false
        if (display != other.display) return false

        return true
    }

    /**
     * Uses the same 31-multiplier mix as equals' two fields, so equal currencies always produce
     * equal hashes.
     */
    override fun hashCode(): Int {
        var result = code.hashCode()
        result = 31 * result + display.hashCode()
        return result
    }
}
