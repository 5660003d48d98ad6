/*
 * Turns an assets item into a stream that emits a fresh copy each time the view model's isLoading
 * changes, using that value as the copy's isExpand flag.
 */
package com.gallatia.mobile.ui.main.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.gallatia.mobile.ui.main.home.data.HomeItem

class AssetsMapTransform(
        private val viewModel: HomeViewModel
) : (HomeItem.Assets) -> LiveData<HomeItem.Assets> {

    override fun invoke(assets: HomeItem.Assets): LiveData<HomeItem.Assets> {
        return viewModel.isLoading.map(AssetsSelectionTransform(assets))
    }

}
