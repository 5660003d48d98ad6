/*
 * Sends changes from three view-model streams to the fragment. The type given to the constructor
 * picks the branch: 0 takes a list of codes and subscribes them for streamed quotes, 1 redraws the
 * group pager, and any other value handles navigator events. Each branch casts the value without a
 * check, so each instance must observe LiveData whose items match its type. Navigator events are
 * consumed by setting navigatorLiveData back to NULL.
 */
package com.gallatia.mobile.ui.main.watchlist

import android.widget.Toast
import androidx.lifecycle.Observer
import com.gallatia.mobile.data.model.etnet.StreamDataRequest
import com.gallatia.mobile.data.model.etnet.StreamDataResponse

class WatchListGroupObserver(
    private val fragment: WatchListGroupFragment,
    private val type: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                // A null list, or one that toHkexCodes turns into nothing, sends no request.
                val selectedWatchList = value as List<String>?
                if (selectedWatchList != null && fragment.viewModel.stockRepo.toHkexCodes(selectedWatchList).isNotEmpty()) {
                    // toHkexCodes runs twice, once for the check and once here. The request names
                    // the fields to stream: names, last, change, day and 52-week highs and lows,
                    // previous close, and bid and ask with quantities.
                    fragment.viewModel.stockRepo.etNetStreamingService.send(
                        StreamDataRequest(
                            fragment.viewModel.stockRepo.toHkexCodes(selectedWatchList),
                            listOf(
                                StreamDataResponse.Field.engname,
                                StreamDataResponse.Field.tcname,
                                StreamDataResponse.Field.scname,
                                StreamDataResponse.Field.last,
                                StreamDataResponse.Field.change,
                                StreamDataResponse.Field.changepct,
                                StreamDataResponse.Field.high,
                                StreamDataResponse.Field.low,
                                StreamDataResponse.Field.high52w,
                                StreamDataResponse.Field.prevclose,
                                StreamDataResponse.Field.low52w,
                                StreamDataResponse.Field.bid,
                                StreamDataResponse.Field.bidQty,
                                StreamDataResponse.Field.ask,
                                StreamDataResponse.Field.askQty,
                            )
                        )
                    )
                }
            }
            1 -> {
                // Redraws every group page. If no adapter is set yet, nothing happens.
                fragment.binding.groupViewPager.adapter?.notifyDataSetChanged()
            }
            else -> {
                // A null value shows no toast but still reaches the reset below.
                val it = value as WatchListGroupViewModel.Navigator?
                if (it != null) {
                    when (it) {
                        WatchListGroupViewModel.Navigator.ERROR_MSG -> {
                            Toast.makeText(
                                fragment.requireContext(),
                                it.msg,
                                Toast.LENGTH_LONG
                            ).show()
                        }
                        else -> {
                        }
                    }
                }

                val liveData = fragment.viewModel.navigatorLiveData
                // Without this check the reset would loop. Setting NULL calls onChanged again with
                // NULL, that call sees NULL already stored and stops.
                if (liveData.value != WatchListGroupViewModel.Navigator.NULL) {
                    liveData.setValue(WatchListGroupViewModel.Navigator.NULL)
                }
            }
        }
    }
}
