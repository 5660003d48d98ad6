/*
 * Parses "exchange:symbol" strings and turns the part before the colon into an ExChangeCode,
 * ignoring case; anything other than exactly one colon, or an unknown code, gives null.
 */
package com.gallatia.mobile.utils.ext

import com.gallatia.mobile.data.repository.StockRepository.ExChangeCode

fun String.parseExchangeCode(): ExChangeCode? = this.splitToPair()?.first?.toExchangeCode()
fun String.splitToPair(): Pair<String, String>? {
    return try {
        this.split(":").takeIf { it.size == 2 }
            ?.let { split -> Pair(split[0], split[1]) }
    } catch (e: Throwable) {
        null
    }
}

fun String.toExchangeCode() =
    try {
        ExChangeCode.valueOf(this.uppercase())
    } catch (e: Exception) {
        null
    }
