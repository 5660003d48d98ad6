/*
 * For given cached parameters, derives a rate stream: the product currency is taken from
 * stockResponse, repeats are dropped, and each new currency is looked up by RateLookup.
 */
package com.gallatia.mobile.ui.order

import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import com.gallatia.mobile.data.model.db.CacheParameters

class RateToHK(private val viewModel: OrderViewModel) : Function1<CacheParameters, LiveData<Any?>> {
    override fun invoke(parameters: CacheParameters) =
        viewModel.stockResponse
            .map(ProductRateSelector)
            .distinctUntilChanged()
            .map(RateLookup(parameters))
}
