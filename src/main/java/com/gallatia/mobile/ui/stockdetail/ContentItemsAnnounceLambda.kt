/*
 * Reacts to a new announcement resource by copying the shared CombineData snapshot with that
 * resource's data. It then passes the copy, the holder, the view model and the live data to
 * StockDetailViewModel.updateContentItems.
 */
package com.gallatia.mobile.ui.stockdetail

import androidx.lifecycle.MediatorLiveData
import com.gallatia.mobile.data.model.Resource
import com.gallatia.mobile.data.model.response.AnnounceListResult
import com.gallatia.mobile.ui.stockdetail.data.StockContentItem
import kotlin.jvm.internal.Ref

internal class ContentItemsAnnounceLambda(
    private val liveData: MediatorLiveData<List<StockContentItem>>,
    private val model: StockDetailViewModel,
    private val ref: Ref.ObjectRef<CombineData>
) : Function1<Resource<AnnounceListResult>, Unit> {
    override operator fun invoke(resource: Resource<AnnounceListResult>) {
        // resource.data may be null, and copying it sets announceListResult to null, which drops
        // any earlier result.
        StockDetailViewModel.updateContentItems(ref, model, liveData, ref.element.copy(announceListResult = resource.data))
    }
}
