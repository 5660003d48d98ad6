/*
 * Maps a watch list group to one FavItem per list, flagged when that list's pidList contains the
 * pid, or to null without lists.
 */
package com.gallatia.mobile.ui.stockdetail

import com.gallatia.mobile.data.model.response.WatchListGroup
import com.gallatia.mobile.ui.stockdetail.data.FavItem

internal class FavItemListGroupLambda(
    private val pid: String
) : Function1<WatchListGroup, List<FavItem>?> {
    override operator fun invoke(group: WatchListGroup): List<FavItem>? {
        return group.lists?.map { FavItem(it, it.pidList.contains(pid)) }
    }
}
