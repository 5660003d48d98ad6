/*
 * Converts a stock pick resource into the recommended-stock section, with a parsed last-update
 * date, one row per pick and a loading flag from the resource status.
 */
package com.gallatia.mobile.ui.main.home

import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.data.model.Resource
import com.gallatia.mobile.data.model.Status
import com.gallatia.mobile.data.model.response.StockPick
import com.gallatia.mobile.ui.main.home.data.HomeInfo
import com.gallatia.mobile.ui.main.home.data.HomeItem

internal class StockPicksMapper(private val viewModel: HomeViewModel) :
    (Resource<*>) -> HomeItem.RecommendStockList {
    override fun invoke(resource: Resource<*>): HomeItem.RecommendStockList {
        return HomeItem.RecommendStockList(
            viewModel.resources.getString(R.string.home_item_stock_recommend_title),
            (resource.data as StockPick?)?.let { dataResponse ->
                dataResponse.lastUpdateDate?.let { viewModel.dateFormat.parse(it) }
            },
            resource.data?.items?.map {
                // A missing code or name shows N/A, a missing url becomes empty, and any action
                // other than B is labelled sell.
                HomeItem.RecommendStock(
                    it.productId,
                    it.stockCode ?: "N/A",
                    it.stockName ?: "N/A",
                    viewModel.resources.getString(if (it.action == "B") R.string.common_buy else R.string.common_sell),
                    it.action == "B",
                    it.url ?: ""
                )
            } ?: emptyList(),
            resource.status == Status.LOADING,
            HomeInfo.Item.STOCK_RECOMMEND_LIST)
    }
}
