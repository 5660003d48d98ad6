/*
 * For a spread table, maps the view model's price stream so each price arrives paired with that
 * table, ready for ScrollPriceListBuilder.
 */
package com.gallatia.mobile.ui.order

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.gallatia.mobile.data.model.response.SpreadTable

class ScrollPriceSpreadTable(private val viewModel: OrderViewModel) : Function1<SpreadTable?, LiveData<Pair<String?, SpreadTable?>>> {
    override fun invoke(table: SpreadTable?) =
        viewModel.price.map(PairWithSpreadTable(table))
}
