/*
 * Wraps a lookup of one fixed key as a function over CacheParameters, returning whatever findRate
 * yields for that key.
 */
package com.gallatia.mobile.ui.order

import com.gallatia.mobile.data.model.db.CacheParameters

class FindRateTransform(private val key: String) :
    Function1<CacheParameters, Double?> {

    override fun invoke(parameters: CacheParameters): Double? {
        return parameters.findRate(key)
    }
}
