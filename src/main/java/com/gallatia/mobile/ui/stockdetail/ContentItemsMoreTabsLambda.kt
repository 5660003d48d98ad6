/*
 * Reacts to a tab selection by copying the shared CombineData snapshot with the chosen tab. It
 * then passes the copy, together with the holder, view model and live data, to
 * StockDetailViewModel.updateContentItems.
 */
package com.gallatia.mobile.ui.stockdetail

import androidx.lifecycle.MediatorLiveData
import com.gallatia.mobile.ui.stockdetail.data.MoreTabsEnum
import com.gallatia.mobile.ui.stockdetail.data.StockContentItem
import kotlin.jvm.internal.Ref

internal class ContentItemsMoreTabsLambda(
    private val liveData: MediatorLiveData<List<StockContentItem>>,
    private val model: StockDetailViewModel,
    private val ref: Ref.ObjectRef<CombineData>
) : Function1<MoreTabsEnum, Unit> {
    override operator fun invoke(mte: MoreTabsEnum) {
        StockDetailViewModel.updateContentItems(
            ref,
            model,
            liveData,
            ref.element.copy(selectedTab = mte)
        )
    }
}
