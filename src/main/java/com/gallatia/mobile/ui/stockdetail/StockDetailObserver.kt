/*
 * Implements the activity's two observers. For pid lists it sends a stream request for the first
 * pid. For navigator events it performs the requested action on the activity and then sets
 * navigator back to Navigator.NULL. That reset matters because LiveData hands its latest value to
 * observers again when they become active, so without it the same navigation would repeat. NULL
 * and any unlisted value fall into the empty branch.
 */
package com.gallatia.mobile.ui.stockdetail

import android.content.Intent
import androidx.lifecycle.Observer
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.data.model.etnet.StreamDataRequest
import com.gallatia.mobile.data.model.etnet.StreamDataResponse
import com.gallatia.mobile.data.repository.StockRepository
import com.gallatia.mobile.ui.search.SearchActivity
import com.gallatia.mobile.ui.stockdetail.StockDetailViewModel.Navigator
import com.gallatia.mobile.ui.stockdetail.dialog.FavEditDialog
import com.gallatia.mobile.utils.DialogUtils

// kind 0 requests streaming quotes for the first visible pid, any other kind handles navigation events
class StockDetailObserver(private val activity: StockDetailActivity, private val kind:Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                (value as List<String>).getOrNull(0)?.let { pid ->
                    val stockRepository = activity.stockRepository
                    // An empty pid list yields no pid, and empty stream codes mean no request is
                    // sent.
                    val codes = StockRepository.getStreamCodes(listOf(pid))
                    if (codes.isNotEmpty()) {
                        // Every response field is requested except askQty and bidQty.
                        val fields = StreamDataResponse.Field.values().asIterable().filter { field ->
                            field != StreamDataResponse.Field.askQty && field != StreamDataResponse.Field.bidQty
                        }
                        stockRepository.streamRequest(StreamDataRequest(codes, fields))
                    }
                }
            }
            else -> {
                when (val navigator = value as Navigator?) {
                    Navigator.SHOW_FAV_DIALOG -> {
                        // The failure message shows both when firstSettingLiveData has no value
                        // and when its lists are null or empty; otherwise the edit dialog opens.
                        if (activity.stockRepository.firstSettingLiveData.value?.lists.isNullOrEmpty()) {
                            DialogUtils.show(
                                activity.supportFragmentManager,
                                message = activity.getString(R.string.watch_list_add_stock_failure1)
                            )
                        } else {
                            FavEditDialog().show(activity.supportFragmentManager, "FavEditDialog")
                        }
                        activity.viewModel.navigator.value = Navigator.NULL
                    }
                    Navigator.TO_BUY -> {
                        // true asks openOrder for a buy and false for a sell, using the pid stored
                        // in the constant's str.
                        activity.openOrder(navigator.str, true)
                        activity.viewModel.navigator.value = Navigator.NULL
                    }
                    Navigator.TO_SELL -> {
                        activity.openOrder(navigator.str, false)
                        activity.viewModel.navigator.value = Navigator.NULL
                    }
                    Navigator.TO_SEARCH -> {
                        // The search screen is started through resultLauncher, with the two
                        // boolean extras set before launch.
                        activity.resultLauncher.launch(Intent(activity, SearchActivity::class.java).apply {
                            putExtra("_KEY_IS_SHOW_BACK_", true)
                            putExtra("_KEY_IS_SHOW_CANCEL_", false)
                        })
                        activity.viewModel.navigator.value = Navigator.NULL
                    }
                    else -> {}
                }
            }
        }

    }
}
