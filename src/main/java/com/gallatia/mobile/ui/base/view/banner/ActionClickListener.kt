package com.gallatia.mobile.ui.base.view.banner

import android.view.View
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.data.api.DispatchObserver
import com.gallatia.mobile.ui.stockdetail.adapter.FavItemCheckedAdapter
import com.gallatia.mobile.ui.stockdetail.dialog.FavEditDialog
import com.gallatia.mobile.utils.DialogUtils

/**
 * A button that acts on a screen with a helper: kind picks the action, target is the screen and
 * extra the helper that branch casts to.
 */
class ActionClickListener(
    private val target: Any,
    private val kind: Int,
    private val extra: Any
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            // Add-to-watch-list submit: (FavEditDialog, 9, FavItemCheckedAdapter). The stock is put
            // into every ticked list and taken out of every unticked one, then the lists are saved.
            9 -> {
                val dialog = target as FavEditDialog
                val adapter = extra as FavItemCheckedAdapter
                val pid = dialog.stockDetailViewModel.stockPidLiveData.value ?: return
                val group = dialog.stockRepository.firstSettingLiveData.value
                if (group?.lists.isNullOrEmpty()) {
                    DialogUtils.show(dialog.parentFragmentManager, message = dialog.getString(R.string.watch_list_add_stock_failure1))
                    return
                }
                val lists = group!!.lists!!.map { list ->
                    when (adapter.items.firstOrNull { it.watchList == list }?.isFav) {
                        true -> if (pid in list.pidList) list else list.copy(pidList = list.pidList + pid)
                        false -> list.copy(pidList = list.pidList - pid)
                        null -> list
                    }
                }
                dialog.stockRepository.putStockListGroup(group.copy(lists = lists))
                    .observe(dialog.viewLifecycleOwner, DispatchObserver(5, dialog))
            }
        }
    }
}
