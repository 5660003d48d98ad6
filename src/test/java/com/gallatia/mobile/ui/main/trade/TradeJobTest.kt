/*
 * Drives the trade tab of a signed-in MainActivity under Robolectric, with the trade book reset
 * before each test. The order count of 2 and the trade count of 1 rely on that reset. The test
 * searches for "700" in SearchActivity and picks the result. It hands that result back to
 * MainActivity, which opens the stock's detail; after that the stock appears among the recent
 * stocks with its quote. The buy and sell controls each open OrderActivity on their side, and the
 * two counts open OrderListActivity on page 0 or 1. Every wait goes through await, which runs 400
 * ms of main-looper time before each check.
 */
package com.gallatia.mobile.ui.main.trade

import android.app.Activity
import android.os.Looper
import android.view.View
import com.gallatia.mobile.AppRun
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.databinding.FragmentTradeBinding
import com.gallatia.mobile.ui.main.MainActivity
import com.gallatia.mobile.ui.main.trade.recentstock.RecentStockAdapter
import com.gallatia.mobile.ui.order.OrderActivity
import com.gallatia.mobile.ui.orderList.OrderListActivity
import com.gallatia.mobile.ui.search.SearchActivity
import com.gallatia.mobile.ui.search.adapter.SearchItemAdapter
import com.gallatia.mobile.ui.search.fragment.SearchFragment
import com.gallatia.mobile.ui.stockdetail.StockDetailActivity
import androidx.databinding.DataBindingUtil
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The trade tab, signed in: recent stocks with quotes, search, buy/sell, the order counts. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TradeJobTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() = AppRun.startServer()
    }

    /** Each test starts from the account's trade book as the state file has it. */
    @Before
    fun resetTradeBook() = AppRun.resetTradeBook()

    @Test
    fun tradeTabSearchesShowsRecentStocksOpensOrdersAndTheOrderList() {
        // The launcher opens MainActivity, and signIn returns that same activity signed in.
        val main = AppRun.signIn(AppRun.follow(AppRun.open(AppRun.launcherIntent())) as MainActivity)
        // A var, because the tab's binding is fetched again after the detail screen is closed.
        var trade = tradeTab(main)

        // Search: the pick opens its stock detail and becomes a recent stock with its quote.
        trade.tradeIconLeft.performClick()
        // follow returns the activity that the tap just started.
        val searchActivity = AppRun.follow(main) as SearchActivity
        // The search field exists only once SearchFragment is resumed, so this waits for that.
        val search = await { searchActivity.supportFragmentManager.fragments.filterIsInstance<SearchFragment>().firstOrNull()?.takeIf { it.isResumed } }
        search.binding.searchEditText.setText("700")
        // Results arrive asynchronously; this waits until the first result is HKEX:00700 before
        // tapping.
        await { (search.binding.resultsList.adapter as SearchItemAdapter).items.firstOrNull()?.takeIf { it.fullCode == "HKEX:00700" } }
        // A holder for position 0 exists only after layout, hence the wait before the click.
        await { search.binding.resultsList.findViewHolderForAdapterPosition(0) }!!.itemView.performClick()
        // Robolectric does not hand the search result back by itself; MainActivity opens the
        // detail only once it receives that result.
        returnResult(searchActivity, main)
        val detail = AppRun.follow(main) as StockDetailActivity
        assertEquals("HKEX:00700", detail.intent.getStringExtra("KEY_STOCK_PID"))
        detail.finish()

        // The binding is looked up again because the tab is shown anew after the detail finishes.
        trade = tradeTab(main)
        // A recent stock counts only once its price differs from "-", the text used before a quote
        // arrives.
        val recent = await { (trade.tradeRecyclerView.adapter as RecentStockAdapter).currentList.firstOrNull { it.pid == "HKEX:00700" && it.price != "-" } }
        // Parsed to a double and compared with a tolerance, so the check does not depend on how
        // the price is formatted.
        assertEquals(381.4, recent.price!!.toDouble(), 1e-9)
        // The counts: the account's outstanding orders and today's trades.
        await { trade.tradeStatusText.text.toString().takeIf { it == "2" } }
        // These counts come from the reset trade book: 2 outstanding orders and 1 trade today.
        await { trade.tradeSubtitleText.text.toString().takeIf { it == "1" } }
        AppRun.snapshot(main, "trade-tab")

        // Buy (its label; PlaceOrderJobTest taps its icon) and sell open the order screen on that side.
        trade.root.findViewById<View>(R.id.tvAction).performClick()
        (AppRun.follow(main) as OrderActivity).let { assertEquals(true, it.viewModel.isBuy.value); it.finish() }
        // The right icon is the sell side, so isBuy must be false.
        trade.tradeIconRight.performClick()
        (AppRun.follow(main) as OrderActivity).let { assertEquals(false, it.viewModel.isBuy.value); it.finish() }

        // The order count opens the order list on its orders, the trade count on its trades.
        trade.tradeStatusText.performClick()
        (AppRun.follow(main) as OrderListActivity).let { assertEquals(0, it.binding.viewPager.currentItem); it.finish() }
        // Runs 400 ms of looper time after the first order list finishes, before the second tap.
        settle()
        // The trade count opens the same screen, on page 1 instead of 0.
        trade.tradeSubtitleText.performClick()
        (AppRun.follow(main) as OrderListActivity).let { assertEquals(1, it.binding.viewPager.currentItem); it.finish() }
    }

    /**
     * Selecting the bottom item switches tabs. The binding is read from the fragment's root view,
     * and the !! fails if that view is not data-bound.
     */
    private fun tradeTab(main: MainActivity): FragmentTradeBinding {
        main.binding.bottomNavigationView.selectedItemId = R.id.navigation_transaction
        val fragment = await { main.tradeFragment.takeIf { it.isResumed } }
        return DataBindingUtil.getBinding(fragment.requireView())!!
    }

    /**
     * Advances the main looper's clock by 400 ms, running every task that falls due within it.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))

    /**
     * Settling before each check lets posted work and animations progress between the retries of
     * AppRun.poll.
     */
    private fun <T : Any> await(check: () -> T?): T = AppRun.poll { settle(); check() }

    /**
     * The parent receives the child's original intent, result code and result data, as it would
     * after a real finish.
     */
    private fun returnResult(child: Activity, parent: Activity) {
        // Waits until the child is finishing, so its result code and data are final.
        AppRun.poll { child.isFinishing.takeIf { it } }
        shadowOf(parent).receiveResult(child.intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
        settle()
    }
}
