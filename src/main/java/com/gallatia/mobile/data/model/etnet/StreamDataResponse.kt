/*
 * Turns one comma-separated stream line into typed parts. The first three tokens are length,
 * command and sequence, the fourth lists field names joined by "|", and every later token becomes
 * a string value.
 */
package com.gallatia.mobile.data.model.etnet

data class StreamDataResponse(
    val responseLength: Int,
    val requestCommand: String,
    val requestSequence: Int?,
    val fieldList: List<Field>,
    val valueList: List<Any>
) {
    companion object {
        fun parse(rawValue: String): StreamDataResponse {
            // A line with fewer than four comma tokens makes the index lookups below throw
            // IndexOutOfBoundsException.
            val values = rawValue.split(',')
            return StreamDataResponse(
                values[0].toIntOrNull() ?: 0,
                values[1],
                values[2].toIntOrNull(),
                values[3].split("|").mapNotNull {
                    try {
                        // valueOf must match a constant name exactly, case included, so any other
                        // name is dropped by the catch.
                        Field.valueOf(it)
                    } catch (ex: java.lang.Exception) {
                        null
                    }
                },
                values.subList(4, values.size)
            )
        }
    }

    /**
     * The constant names are the wire names, because parse reads them and StreamDataRequest writes
     * them through name, so renaming one changes the protocol.
     */
    enum class Field {
        code, tcname, scname, engname, open, high, low, last, prevclose,
        turnover, volume, change, changepct, bid, bidQty, ask, askQty,
        orderqueue, noOfTransaction, vwap, lotsize, currency, spread, high52w,
        low52w, peratio, yield, capitalization, shortSell, shortSellDate,
        premium, gearingratio, iv, execriseprice, callprice, expiredate,
        upperStrikePrice, lowerStrikePrice, strikeDistanceRate, potentialReturn,
        isSuspend, vcmTrigger, vcmIndicator, ReferencePrice, UpperPrice,
        LowerPrice, orderImbDir, orderImbQty, casIndicator, casStatus,
        posReferencePrice, buyUpperPrice, sellLowerPrice, posUpperPrice,
        posLowerPrice, posIndicator, posStatus
    }
}
