/*
 * Applies a new last-update date to the quote meter bar state. It copies the snapshot in ref with
 * only lastUpdateDate replaced, then passes it to StockDetailViewModel.updateQuoteMeterBarUI. A
 * null date is carried through as null.
 */
package com.gallatia.mobile.ui.stockdetail

import androidx.lifecycle.MediatorLiveData
import java.util.Date
import kotlin.jvm.internal.Ref

class LastUpdateDateUpdater(
    private val data: MediatorLiveData<QuoteMeterBarCombineData>,
    private val viewModel: StockDetailViewModel,
    private val ref: Ref.ObjectRef<QuoteMeterBarCombineData>
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val lastUpdateDate = value as Date?
        val newData = ref.element.copy(
            lastUpdateDate = lastUpdateDate
        )
        StockDetailViewModel.updateQuoteMeterBarUI(
            ref, data, viewModel, newData
        )
        return Unit
    }
}
