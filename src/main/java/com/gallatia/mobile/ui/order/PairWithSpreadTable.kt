/*
 * Pairs each incoming price string with the spread table fixed at construction, in the shape
 * ScrollPriceListBuilder takes.
 */
package com.gallatia.mobile.ui.order

import com.gallatia.mobile.data.model.response.SpreadTable

internal class PairWithSpreadTable(private val table: SpreadTable?) : Function1<String?, Pair<String?, SpreadTable?>> {
    override fun invoke(price: String?) = price to table
}
