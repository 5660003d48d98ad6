/*
 * Saves an edited watch list on tap: the current group settings are copied with the matching list
 * renamed and refilled from the adapter, then sent to the repository, whose result is observed
 * under the activity's lifecycle.
 */
package com.gallatia.mobile.ui.wathlistedit

import android.view.View
import com.gallatia.mobile.data.model.response.WatchListGroup
import com.gallatia.mobile.ui.cashdeposit.CashDepositObserver
import com.gallatia.mobile.ui.wathlistedit.adapter.WatchListEditAdapter

class SaveClickListener(
    private val activity: WatchListEditActivity,
    private val groupId: String,
    private val adapter: WatchListEditAdapter
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val repo = activity.stockRepository

        activity.binding.editText.text.toString().let { name ->
            val pidList = adapter.items.map { "${it.exchangeCode}:${it.productCode}" }

            val oldData = repo.firstSettingLiveData.value
            val newGroup = oldData?.lists?.toMutableList()?.map {
                if (it.getOrCreateId() == groupId) it.copy(name = name, pidList = pidList) else it
            }

            val newData: WatchListGroup? = oldData?.copy(lists = newGroup)
            val liveData = repo.putStockListGroup(newData)

            liveData.observe(activity, CashDepositObserver(activity, 2, groupId))
        }
    }
}
