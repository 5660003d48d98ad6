/*
 * Drives the order list end to end under Robolectric: it signs in from the launcher, opens the
 * list through the trade tab's title, and checks how the order tab sorts its rows. It then checks
 * the traded tab and opens one row's detail. Every wait goes through await, which idles the main
 * looper for 400 ms before each check it hands to AppRun.poll and returns that check's non-null
 * result. rows reads the adapter differ's current list instead of the laid-out views, so the order
 * assertions also cover rows that are off screen.
 */
package com.gallatia.mobile.ui.orderList

import android.os.Looper
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.gallatia.mobile.AppRun
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.databinding.FragmentTradeBinding
import com.gallatia.mobile.ui.base.recyclerview.DataBoundListAdapter
import com.gallatia.mobile.ui.main.MainActivity
import com.gallatia.mobile.ui.orderList.fragment.data.OrderItem
import com.gallatia.mobile.ui.orderList.fragment.data.TradedItem
import com.gallatia.mobile.ui.orderdetail.OrderDetailActivity
import com.github.mikephil.charting.charts.LineChart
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

/**
 * The order list from the trade tab: outstanding orders then the others, newest first; the traded
 * tab; a row opens the order's detail. The stand-in's account holds orders 1000001 (09:35) and
 * 1000002 (09:41) outstanding, 1000003 filled in two trades and 1000004 cancelled.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OrderListJobTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() = AppRun.startServer()
    }

    /** Each test starts from the account's trade book as the state file has it. */
    @Before
    fun resetTradeBook() = AppRun.resetTradeBook()

    @Test
    fun ordersNewestFirstTradesAndARowOpensTheDetailWithStatusAndChart() {
        val main = AppRun.signIn(AppRun.follow(AppRun.open(AppRun.launcherIntent())) as MainActivity)
        main.binding.bottomNavigationView.selectedItemId = R.id.navigation_transaction
        val trade = await { main.tradeFragment.takeIf { it.isResumed } }
        DataBindingUtil.getBinding<FragmentTradeBinding>(trade.requireView())!!.tradeTitleText.performClick()
        val list = AppRun.follow(main) as OrderListActivity

        // Waits for more than four rows so the list is not checked before its orders arrive; a
        // title plus four orders makes five.
        val orders = await { list.orderListFragment.view?.let { AppRun.first<RecyclerView>(it) }?.takeIf { rows(it).size > 4 } }
        val items = rows(orders)
        val numbers = items.filterIsInstance<OrderItem.Item>().map { it.orderNo }
        assertTrue(items.first() is OrderItem.Title)
        // Outstanding orders come newest first, so 1000002 (09:41) precedes 1000001 (09:35), and
        // both precede the rest of the list.
        assertTrue(numbers.indexOf("1000002") < numbers.indexOf("1000001"))
        assertTrue(numbers.indexOf("1000001") < numbers.indexOf("1000004"))
        assertTrue(numbers.indexOf("1000004") < numbers.indexOf("1000003"))
        AppRun.snapshot(list, "order-list")

        list.binding.tabLayout.getTabAt(1)!!.select()
        val traded = await { list.tradedListFragment.view?.let { AppRun.first<RecyclerView>(it) }?.takeIf { rows(it).isNotEmpty() } }
        // Either form of the product code is accepted, with or without the leading zero.
        assertTrue(rows(traded).filterIsInstance<TradedItem.Item>().any { it.productCode == "02800" || it.productCode == "2800" })
        AppRun.snapshot(list, "order-list-traded")

        list.binding.tabLayout.getTabAt(0)!!.select()
        // Gives the tab switch 400 ms to settle before the order list is scrolled; row positions
        // come from the rows read before the switch.
        settle()
        val row = items.indexOfFirst { it is OrderItem.Item && it.orderNo == "1000002" }
        // findViewHolderForAdapterPosition only finds rows that are laid out, so the row is
        // scrolled into view first.
        orders.scrollToPosition(row)
        await { orders.findViewHolderForAdapterPosition(row) }!!.itemView.performClick()
        val detail = AppRun.follow(list) as OrderDetailActivity
        assertEquals("1000002", await { detail.viewModel.orderDetail.value }.orderNo)
        assertTrue(await { detail.viewModel.items.value?.takeIf { it.isNotEmpty() } }.isNotEmpty())
        assertTrue(await { AppRun.first<LineChart>(detail.window.decorView)?.data?.takeIf { it.entryCount > 0 } } != null)
        AppRun.snapshot(detail, "order-detail")
    }

    /**
     * Reads the differ's current list, which is what the adapter shows, rather than bound views.
     */
    private fun rows(list: RecyclerView): List<Any?> = (list.adapter as DataBoundListAdapter<*>).mDiffer.currentList

    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))

    private fun <T : Any> await(check: () -> T?): T = AppRun.poll { settle(); check() }
}
