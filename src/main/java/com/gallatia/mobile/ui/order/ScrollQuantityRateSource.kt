/*
 * Given a key, produces LiveData of that key's rate, recomputed through FindRateTransform each
 * time the repository's cached parameters emit.
 */
package com.gallatia.mobile.ui.order

import androidx.lifecycle.LiveData
import androidx.lifecycle.map

class ScrollQuantityRateSource(private val viewModel: OrderViewModel) :
    Function1<String, LiveData<Double?>> {
    override fun invoke(key: String): LiveData<Double?> {
        return viewModel.appSettingRepository.cacheParameters.map {
            FindRateTransform(key).invoke(it)
        }
    }
}
