/*
 * Builds the news home card from a resource whose data is a list of hot info items. When the
 * result has no data, it reuses the list of the news card already in the view model, or an empty
 * list. The date is set to now and the fourth argument to 5. Both buttons are visible, and loading
 * follows the status.
 */
package com.gallatia.mobile.ui.main.home

import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.data.model.Resource
import com.gallatia.mobile.data.model.Status
import com.gallatia.mobile.data.model.response.HotInfoItem
import com.gallatia.mobile.ui.main.home.data.HomeInfo
import com.gallatia.mobile.ui.main.home.data.HomeItem
import java.util.Date

class NewsTransform(
        private val viewModel: HomeViewModel
) : (Resource<*>) -> HomeItem.NewsList {

    /**
     * The lookup also checks for item NEWS, so other NewsList cards in the item list are never
     * reused here.
     */
    override fun invoke(result : Resource<*>) = viewModel.itemListLiveData.value
            ?.find { it is HomeItem.NewsList && it.item == HomeInfo.Item.NEWS }.let {
                (it as? HomeItem.NewsList)
            }.let { existing ->
                HomeItem.NewsList(
                        viewModel.resources.getString(R.string.home_item_news_title),
                        (result.data as List<HotInfoItem>?)?.filter {
                            // Data with no NEWS entries gives an empty list, not the previous one;
                            // an item is marked prioritized only when its value is exactly "Y".
                            it.categoryKey == "NEWS"
                        } ?.map { item ->
                            HomeItem.News(
                                    item.headLine,
                                    item.time,
                                    item.url,
                                    item.isPrioritized == "Y"
                            )
                        } ?: existing?.list ?: emptyList(),

                        Date(),
                        5,
                        isExpandButtonVisible = true,
                        isRefreshButtonVisible = true,
                        isLoading = result.status == Status.LOADING,
                        item = HomeInfo.Item.NEWS
                )
            }
}
