/*
 * Turns a news list item into a stream that emits a new copy each time isRefreshing changes,
 * passing that value to NewsListExpandTransform as the expand flag.
 */
package com.gallatia.mobile.ui.main.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.gallatia.mobile.ui.main.home.data.HomeItem

class NewsListTransform(
        private val viewModel: HomeViewModel
) : (HomeItem.NewsList) -> LiveData<HomeItem.NewsList> {
    override fun invoke(list : HomeItem.NewsList): LiveData<HomeItem.NewsList> {
        return viewModel.isRefreshing.map(NewsListExpandTransform(list))
    }
}
