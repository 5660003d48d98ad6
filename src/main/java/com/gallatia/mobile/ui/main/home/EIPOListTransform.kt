/*
 * Builds the IPO home card from a resource result. When the result has no data, it reuses the
 * lists of the IPO card already in the view model's item list. The title comes from string
 * resources, and the date is set to now on every call. The error and loading flags follow the
 * resource status.
 */
package com.gallatia.mobile.ui.main.home

import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.data.model.Resource
import com.gallatia.mobile.data.model.Status
import com.gallatia.mobile.data.model.response.EIPOSummaryInfo
import com.gallatia.mobile.ui.main.home.data.HomeInfo
import com.gallatia.mobile.ui.main.home.data.HomeItem
import java.util.Date

class EIPOListTransform(
    private val viewModel: HomeViewModel
) : (Resource<*>) -> HomeItem.IPOStockList
{
    // Finds the current IPO card, if there is one; a null item list or no match leaves existing
    // null, so the fallbacks end at empty lists.
    override fun invoke(result : Resource<*>) = viewModel.itemListLiveData.value
        ?.find { it is HomeItem.IPOStockList }.let {
            (it as? HomeItem.IPOStockList)
        }.let { existing ->
            HomeItem.IPOStockList(
                viewModel.resources.getString(R.string.home_item_ipo_title),
                Date(),
                (result.data as EIPOSummaryInfo?)?.stockInfoList?.map {
                    // Null stock entries and null fields become empty strings instead of being
                    // dropped, so there is one row per entry.
                    HomeItem.IPOStock(
                        it?.stockCode ?: "",
                        it?.stockName ?: "",
                        it?.uRL ?: ""
                    )
                } ?: existing?.list ?: emptyList(),

                result.data?.stockNewList?.map {
                    // News falls back separately from stocks, so a result with stocks but no news
                    // keeps the previous news list; every news entry gets false as its fourth
                    // argument.
                    HomeItem.News(
                        it.headLine,
                        it.time,
                        it.url,
                        false
                    )
                } ?: existing?.newsList ?: emptyList(),


                result.status == Status.ERROR,
                result.status == Status.LOADING,
                HomeInfo.Item.EIPO_LIST
            )
        }
}
