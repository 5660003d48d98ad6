package com.gallatia.mobile.ui.order

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations

class ScrollQuantityRateSource(private val viewModel: OrderViewModel) :
    Function1<String, LiveData<String?>> {
    override fun invoke(key: String): LiveData<String?> {
        // Re-emits the rate for this key each time the cached parameters change.
        return Transformations.map(viewModel.appSettingRepository.cacheParameters) {
            FindRateTransform(key).invoke(it)
        }
    }
}
