/*
 * Looks up a rate code via findRate on the CacheParameters fixed at construction.
 */
package com.gallatia.mobile.ui.order

import com.gallatia.mobile.data.model.db.CacheParameters

class RateLookup internal constructor(private val parameters: CacheParameters) : Function1<String?, Any?> {
    override fun invoke(rateCode: String?) = parameters.findRate(rateCode)
}
