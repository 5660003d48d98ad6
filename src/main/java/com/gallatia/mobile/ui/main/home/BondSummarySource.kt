/*
 * Builds the bond summary item by passing the resource to the view model's shared toContentSummary
 * with the BOND_SUMMARY key, so it may return null.
 */
package com.gallatia.mobile.ui.main.home

import com.gallatia.mobile.data.model.Resource
import com.gallatia.mobile.ui.main.home.data.HomeInfo
import com.gallatia.mobile.ui.main.home.data.HomeItem

internal class BondSummarySource(private val viewModel: HomeViewModel) : (Resource<*>) -> HomeItem? {
    override fun invoke(resource: Resource<*>): HomeItem? = viewModel.toContentSummary(resource, HomeInfo.Item.BOND_SUMMARY)
}
