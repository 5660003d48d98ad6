/*
 * True when the repository finds a first-setting entry for the pid within the given watch list
 * group.
 */
package com.gallatia.mobile.ui.stockdetail

import com.gallatia.mobile.data.model.response.WatchListGroup

internal class IsFavGroupLambda(
    private val model: StockDetailViewModel,
    private val pid: String
) : Function1<WatchListGroup, Boolean> {
    override operator fun invoke(group: WatchListGroup): Boolean {
        return model.stockRepository.getFirstSettingById(pid, group) != null
    }
}
