/*
 * For each date, whatever its value, returns a stream that switches to the assets request whenever
 * the selected time period changes.
 */
package com.gallatia.mobile.ui.main.home

import androidx.lifecycle.switchMap
import java.util.Date

class MyAssetsDateTransform (
    private val viewModel: HomeViewModel
) : (Date) -> Any? {
    override fun invoke(lastUpdated : Date) = viewModel.timePeriod
        .switchMap(MyAssetsPeriodTransform(viewModel))
}
