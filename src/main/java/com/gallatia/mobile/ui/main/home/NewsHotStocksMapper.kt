/*
 * Builds the hot-stocks news section from a resource of hot info items, keeping the previous list
 * held in the view model when the resource carries no data.
 */
package com.gallatia.mobile.ui.main.home

import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.data.model.Resource
import com.gallatia.mobile.data.model.Status
import com.gallatia.mobile.data.model.response.HotInfoItem
import com.gallatia.mobile.ui.main.home.data.HomeInfo
import com.gallatia.mobile.ui.main.home.data.HomeItem
import java.util.Date

internal class NewsHotStocksMapper(private val viewModel: HomeViewModel) :
    (Resource<*>) -> HomeItem.NewsList {
    override fun invoke(resource: Resource<*>): HomeItem.NewsList {
        val oldItem = viewModel.itemListLiveData.value?.find {
            it is HomeItem.NewsList && it.item == HomeInfo.Item.NEWS_HOTSTOCKS
        } as HomeItem.NewsList?

        val title = viewModel.resources.getString(R.string.home_item_news_hot_stocks_title)
        // Up to five NEWS_HOTSTOCKS items are kept; an empty result stays empty, because only null
        // data falls back to the old list.
        val list = (resource.data as List<HotInfoItem>?)?.filter {
            it.categoryKey == "NEWS_HOTSTOCKS"
        }?.take(5)?.map {
            HomeItem.News(it.headLine, it.time, it.url, it.isPrioritized == "Y")
        } ?: oldItem?.list ?: emptyList()

        val now = Date()

        // The current date is passed in on each build, and the loading flag follows the resource
        // status.
        return HomeItem.NewsList(title, list, now, -1, false, false,
            isLoading = resource.status == Status.LOADING,
            item = HomeInfo.Item.NEWS_HOTSTOCKS)
    }
}
