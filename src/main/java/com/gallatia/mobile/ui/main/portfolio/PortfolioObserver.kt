/*
 * Routes LiveData values for the portfolio screen. Kind 0 turns a list of pids into a streaming
 * quote request; any other kind opens a screen or dialog for a navigator value. After each
 * navigator value, including null or unmatched ones, the observer sets navigatorLiveData back to
 * NULL. The fragment must be attached when a value arrives, because the handlers use its activity,
 * context and child fragment manager.
 */
package com.gallatia.mobile.ui.main.portfolio

import android.content.Intent
import androidx.lifecycle.Observer
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.data.model.etnet.StreamDataRequest
import com.gallatia.mobile.data.model.etnet.StreamDataResponse
import com.gallatia.mobile.ui.main.MainActivity
import com.gallatia.mobile.ui.order.OrderActivity
import com.gallatia.mobile.ui.stockdetail.StockDetailActivity
import com.gallatia.mobile.utils.DialogUtils

// kind 0 streams quotes for the observed pid list; any other kind handles navigator events
class PortfolioObserver(
    private val fragment: PortfolioFragment,
    private val kind: Int,
) : Observer<Any?> {

    /**
     * The value's type depends on kind: a list of pid strings for kind 0, and a navigator or null
     * otherwise.
     */
    override fun onChanged(any: Any?) {
        when (kind) {
            0 -> {
                val pids = any as List<String>
                fragment.viewModel.stockRepo.run {
                    // The pids are converted with toHkexCodes. If that gives an empty list, the
                    // whole onChanged returns and no request is sent. Otherwise the request asks
                    // for the fifteen fields listed, from names and last price through bid and ask
                    // quantities.
                    val streamDataRequest =
                        StreamDataRequest(
                            toHkexCodes(pids).takeIf { it.isNotEmpty() } ?: return,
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
                    // The request is sent through the repository's etNetStreamingService; the
                    // fragment's onPause calls stopStreaming on the same repository.
                    etNetStreamingService.sendRequest(streamDataRequest)
                }
            }
            else -> {
                // A null value matches no branch and falls to the empty else, but it still reaches
                // the reset below.
                when (val navigator = any as PortfolioViewModel.Navigator?) {
                    PortfolioViewModel.Navigator.TO_DETAIL -> {
                        // For navigation events, the pid is carried in the navigator's any value
                        // and read as a String.
                        val pid = navigator.any as String
                        Intent(fragment.activity, StockDetailActivity::class.java).apply {
                            putExtra("KEY_STOCK_PID", pid)
                            fragment.startActivity(this)
                        }
                    }
                    // Buy and sell differ only in KEY_IS_BUY. Both launch through the hosting
                    // MainActivity's secondResultLauncher and do nothing if the activity is not a
                    // MainActivity or the launcher is null.
                    PortfolioViewModel.Navigator.TO_BUY_ORDER -> {
                        val pid = navigator.any as String
                        (fragment.activity as? MainActivity)?.secondResultLauncher?.also {
                            Intent(fragment.requireContext(), OrderActivity::class.java).apply {
                                putExtra("KEY_IS_BUY", true)
                                putExtra("KEY_PID", pid)
                                it.launch(this)
                            }
                        }
                    }
                    PortfolioViewModel.Navigator.TO_SELL_ORDER -> {
                        val pid = navigator.any as String
                        (fragment.activity as? MainActivity)?.secondResultLauncher?.also {
                            Intent(fragment.requireContext(), OrderActivity::class.java).apply {
                                putExtra("KEY_IS_BUY", false)
                                putExtra("KEY_PID", pid)
                                it.launch((this))
                            }
                        }
                    }
                    // Both dialog events show a message-only dialog on the fragment's child
                    // fragment manager, and neither needs a pid.
                    PortfolioViewModel.Navigator.SHOW_INVALID_DIALOG -> {
                        DialogUtils.show(
                            manager = fragment.childFragmentManager,
                            message = fragment.getString(R.string.common_invalid_stock_code)
                        )
                    }
                    PortfolioViewModel.Navigator.SHOW_UNAVAILABLE_DIALOG -> {
                        DialogUtils.show(
                            manager = fragment.childFragmentManager,
                            message = fragment.getString(R.string.common_unavailable_product_message)
                        )
                    }
                    else -> {}
                }
                // The reset runs after every navigator value, and the write is skipped when
                // navigatorLiveData already holds NULL.
                fragment.viewModel.navigatorLiveData.run {
                    if (value != PortfolioViewModel.Navigator.NULL) {
                        value = PortfolioViewModel.Navigator.NULL
                    }
                }
            }
        }
    }
}
