/*
 * Turns LiveData emissions from the watch-list view model into UI actions on a WatchListFragment.
 * The constructor's kind selects the role. With kind 0, it only drives the swipe-refresh spinner
 * from a Resource status. Any other kind decodes a Navigator event and its payload into a dialog,
 * an activity launch or a row popup menu. The popup's clicks go to WatchListItemMenuListener.
 * After handling an event, the observer resets navigatorEvents to NULL, which consumes it.
 */
package com.gallatia.mobile.ui.main.watchlist.fragment

import android.content.Intent
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.lifecycle.Observer
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.data.model.Resource
import com.gallatia.mobile.data.model.Status
import com.gallatia.mobile.ui.main.MainActivity
import com.gallatia.mobile.ui.main.watchlist.fragment.WatchListViewModel.Navigator
import com.gallatia.mobile.ui.order.OrderActivity
import com.gallatia.mobile.ui.search.SearchActivity
import com.gallatia.mobile.ui.stockdetail.StockDetailActivity

/**
 * Observes Any? because one class serves both the Resource stream and the Navigator stream.
 */
class WatchListNavigationObserver(private val fragment: WatchListFragment, private val kind: Int) : Observer<Any?> {

    override fun onChanged(it: Any?) {
        when (kind) {
            // With kind 0 the value must be a Resource; the spinner shows only while the status is
            // LOADING.
            0 -> fragment.binding.watchListSwipeRefresh.isRefreshing =
                (it as Resource<*>).status == Status.LOADING
            else -> {
                // NULL and unlisted values fall through to the empty else branch and only reach
                // the reset below.
                val navigator = it as Navigator?
                when (navigator) {
                    // Shows the payload as the message only when it is a String.
                    Navigator.ERROR -> fragment.showDialog(navigator?.any as? String ?: "")
                    Navigator.STOCK_CODE_NOT_FOUND -> fragment.showDialog(
                        fragment.getString(
                            R.string.common_invalid_stock_code
                        )
                    )
                    Navigator.INACTIVE -> fragment.showDialog(fragment.getString(R.string.common_unavailable_product_message))
                    Navigator.STOCK_DETAIL -> {
                        // STOCK_DETAIL, BUY_ORDER and SELL_ORDER require a String pid payload and
                        // cast it directly.
                        val pid = navigator?.any as String
                        fragment.startActivity(
                            Intent(
                                fragment.activity,
                                StockDetailActivity::class.java
                            ).apply {
                                putExtra("KEY_STOCK_PID", pid)
                            }
                        )
                    }
                    Navigator.BUY_ORDER -> {
                        val pid = navigator?.any as String
                        // If ensureLoggedIn() returns false, no order screen is launched from
                        // here.
                        if (fragment.ensureLoggedIn()) {
                            val mainActivity = fragment.activity
                            if (mainActivity is MainActivity) {
                                // The order opens only when the host is a MainActivity with a
                                // non-null secondResultLauncher; KEY_IS_BUY true marks a buy.
                                mainActivity.secondResultLauncher?.launch(
                                    Intent(
                                        fragment.requireContext(),
                                        OrderActivity::class.java
                                    ).apply {
                                        putExtra("KEY_IS_BUY", true)
                                        putExtra("KEY_PID", pid)
                                    }
                                )
                            }
                        }
                    }
                    // Same flow as BUY_ORDER, but with KEY_IS_BUY false.
                    Navigator.SELL_ORDER -> {
                        val pid = navigator?.any as String
                        if (fragment.ensureLoggedIn()) {
                            val mainActivity = fragment.activity
                            if (mainActivity is MainActivity) {
                                mainActivity.secondResultLauncher?.launch(
                                    Intent(
                                        fragment.requireContext(),
                                        OrderActivity::class.java
                                    ).apply {
                                        putExtra("KEY_IS_BUY", false)
                                        putExtra("KEY_PID", pid)
                                    }
                                )
                            }
                        }
                    }
                    Navigator.MENU -> {
                        // The payload is expected as Pair(anchor view, pid); safe casts mean a
                        // malformed payload shows no menu.
                        val data = navigator?.any as? Pair<*, *>
                        val view = data?.first as? View
                        val pid = data?.second as? String
                        if (view != null && pid != null) {
                            PopupMenu(fragment.requireContext(), view).apply {
                                // The menu is anchored to the tapped row's view, and its listener
                                // is bound to that row's pid.
                                menuInflater.inflate(R.menu.wath_list_item_menu, menu)
                                setOnMenuItemClickListener(WatchListItemMenuListener(fragment, pid))
                                show()
                            }
                        }
                    }
                    Navigator.SEARCH -> {
                        // The search screen is launched through the fragment's loginLauncher, so
                        // its result goes to whatever callback that launcher was registered with.
                        fragment.loginLauncher.launch(
                            Intent(
                                fragment.requireContext(),
                                SearchActivity::class.java
                            )
                        )
                    }
                    else -> {
                    }
                }
                // Resetting to NULL stops LiveData from replaying the last event to a new
                // observer. The inequality guard matters because setting the value notifies this
                // observer again. Without it, each NULL would set NULL again and loop endlessly.
                if (fragment.viewModel.navigatorEvents.value != Navigator.NULL) fragment.viewModel.navigatorEvents.value =
                    Navigator.NULL
            }
        }
    }
}
