/*
 * Passes a resource result to the view model's toContentSummary, tagged as the fund flow summary
 * item, and returns whatever that produces.
 */
package com.gallatia.mobile.ui.main.home

import com.gallatia.mobile.data.model.Resource
import com.gallatia.mobile.ui.main.home.data.HomeInfo

class FundFlowSummaryTransform(
        private val viewModel: HomeViewModel
) : (Resource<*>) -> Any? {
    override fun invoke(result: Resource<*>): Any? {
        return viewModel.toContentSummary(result, HomeInfo.Item.FUND_FLOW_SUMMARY)
    }
}
