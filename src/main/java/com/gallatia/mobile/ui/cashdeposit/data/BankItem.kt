/*
 * Holds a bank's code and name as a value object: equality and hashing use both fields, and its
 * text form is the name alone.
 */
package com.gallatia.mobile.ui.cashdeposit.data

class BankItem(
    val code: String,
    val name: String
) {
    override fun toString(): String = name

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BankItem) return false

        if (code != other.code) return false
        if (name != other.name) return false

        return true
    }

    /**
     * Computes 31 * hash(code) + hash(name), wrapping on Int overflow, so banks that are equal
     * under equals always hash alike.
     */
    override fun hashCode(): Int {
        var result = code.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }
}
