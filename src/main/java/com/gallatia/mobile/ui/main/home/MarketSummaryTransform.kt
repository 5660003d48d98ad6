/*
 * Passes a resource result to the view model's toContentSummary, tagged as the market summary
 * item, and returns whatever that produces.
 */
package com.gallatia.mobile.ui.main.home

import com.gallatia.mobile.data.model.Resource
import com.gallatia.mobile.ui.main.home.data.HomeInfo

class MarketSummaryTransform(
        private val viewModel: HomeViewModel
) : (Resource<*>) -> Any? {
    override fun invoke(result: Resource<*>): Any? {
        return viewModel.toContentSummary(result, HomeInfo.Item.MARKET_SUMMARY)
    }
}
