/*
 * For each pid combination, maps the view model's stockData live data through a
 * MoreInfoItemsMapper built from that combination and the model, giving the more-info rows.
 */
package com.gallatia.mobile.ui.stockdetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.gallatia.mobile.ui.stockdetail.StockDetailViewModel.PidCombineData
import com.gallatia.mobile.ui.stockdetail.data.StockContentItem

internal class MoreInfoItemsLiveDataLambda(private val model: StockDetailViewModel) : Function1<PidCombineData, LiveData<List<StockContentItem>?>> {
    override operator fun invoke(data: PidCombineData): LiveData<List<StockContentItem>?> {
        return model.stockData.map(MoreInfoItemsMapper(data, model))
    }
}
