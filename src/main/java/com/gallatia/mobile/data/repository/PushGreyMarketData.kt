/*
 * Parses a JSON object with parallel "key" and "value" arrays, merges the pairs into the
 * repository's grey-market table, then emits the whole table; any failure is only logged.
 */
package com.gallatia.mobile.data.repository

import org.json.JSONObject
import org.json.JSONTokener
import timber.log.Timber

suspend fun StockRepository.pushGreyMarketData(json: String) {
    try {
        val jsonSonucu = JSONTokener(json).nextValue() as JSONObject

        val keys = jsonSonucu.getJSONArray("key")
        val values = jsonSonucu.getJSONArray("value")

        for (i in 0 until keys.length()) {
            // If "value" is shorter than "key", this throws, so earlier pairs stay stored but are
            // not emitted.
            greyDataHashTable[keys.getString(i)] = values.getString(i)
        }

        greyDataMapLazy.emit(greyDataHashTable)

    } catch (t : Exception) {
        Timber.e(t)
    }
}
