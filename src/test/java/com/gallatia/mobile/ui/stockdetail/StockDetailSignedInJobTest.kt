/*
 * Tests signed-in stock detail features against the local test server. It cycles the depth list's
 * level count, pushes a price to the server and waits for it on screen, and places a resting order
 * that should appear in today's orders and open its detail. It also checks that the buy button
 * opens a prefilled order form. openDetailSignedIn signs in, selects Home and opens its first
 * announcement's stock. product and call use plain HTTP against the same server, to read expected
 * values and to change the server's state. Those changes are undone in finally blocks, so later
 * tests start from the original price and with no extra order.
 */
package com.gallatia.mobile.ui.stockdetail

import com.gallatia.mobile.AppRun
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.databinding.FragmentStockDetailBinding
import com.gallatia.mobile.databinding.FragmentStockDetailMotionStartBinding
import com.gallatia.mobile.ui.order.OrderActivity
import com.gallatia.mobile.databinding.HolderAnnounceStockItemBinding
import com.gallatia.mobile.databinding.HolderStockDetailTodayOrderItemBinding
import com.gallatia.mobile.databinding.HolderStockDetailTodayOrderTitleBinding
import com.gallatia.mobile.ui.main.MainActivity
import com.gallatia.mobile.ui.orderdetail.OrderDetailActivity
import com.gallatia.mobile.ui.stockdetail.StockChartJobTest.Companion.rows
import com.gallatia.mobile.ui.stockdetail.StockDetailJobTest.Companion.find
import com.gallatia.mobile.ui.stockdetail.data.StockContentItem
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Stock detail signed in: depth levels, streamed prices and today's orders of the stock. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "h1400dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StockDetailSignedInJobTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() = AppRun.startServer()

        /** From the start, signed in (8800123), Home's first announcement's stock. */
        fun openDetailSignedIn(): Pair<MainActivity, StockDetailActivity> {
            val main = AppRun.signIn(AppRun.follow(AppRun.open(AppRun.launcherIntent())) as MainActivity)
            // Home is selected so that the RecyclerView searched below is Home's.
            main.binding.bottomNavigationView.selectedItemId = R.id.navigation_home
            val row = AppRun.poll {
                // Takes the first RecyclerView under Home's view, which stays null until that view
                // exists.
                val list = main.homeFragment.view?.let { AppRun.first<androidx.recyclerview.widget.RecyclerView>(it) }
                list?.scrollToPosition((list.adapter?.itemCount ?: 1) - 1)
                list?.let { find(it, HolderAnnounceStockItemBinding::class.java) }
            }
            row.root.performClick()
            return main to AppRun.follow(main) as StockDetailActivity
        }

        /** A field of the stand-in's product answer (GET /v1/products/{pid}). */
        fun product(pid: String, field: String): String =
            Regex("\"$field\": *\"?([^\",}]+)").find(URL("${AppRun.baseUrl}/v1/products/$pid").readText())!!.groupValues[1]

        /**
         * Sends a raw request. Authorization is set only when a token is given, and a body is sent
         * as JSON only when present. Reading inputStream throws for an error status, so a failed
         * call fails the test.
         */
        fun call(method: String, path: String, body: String? = null, token: String? = null): String {
            val connection = URL(AppRun.baseUrl + path).openConnection() as HttpURLConnection
            connection.requestMethod = method
            token?.let { connection.setRequestProperty("Authorization", it) }
            if (body != null) {
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json")
                // use closes the stream once the body is written.
                connection.outputStream.use { it.write(body.toByteArray()) }
            }
            return connection.inputStream.reader().readText()
        }
    }


    @Test
    fun depthShowsOneFiveOrTenLevels() {
        val (_, detail) = openDetailSignedIn()
        val motion = AppRun.poll { find(detail.window.decorView, FragmentStockDetailMotionStartBinding::class.java) }
        val depth = motion.recyclerViewFirst
        // Each title click moves to the next depth mode. The sequence 5, 10, 1, 5 shows it starts
        // at 5 and wraps back to 5 after 1.
        for (levels in listOf(5, 10, 1, 5)) {
            // The laid-out rows and the view model's bid/ask list must both match the level count.
            AppRun.poll { depth.takeIf { it.childCount == levels && detail.viewModel.bidAskList.value?.size == levels } }
            if (levels == 10) AppRun.snapshot(detail, "stock-detail-depth-10")
            AppRun.pause()
            motion.tvTitle.performClick()
        }
    }

    @Test
    fun aPriceMovedOnTheStandInReachesTheOpenScreen() {
        val (_, detail) = openDetailSignedIn()
        val model = detail.viewModel
        val pid = AppRun.poll { model.stockPidLiveData.value }
        val last = product(pid, "nominal")
        AppRun.poll { model.stockData.value?.data?.nominal?.takeIf { it == last.toDouble() } }
        // One step up: the stand-in's ask.
        val moved = product(pid, "ask")
        try {
            // The server is told the new price, which the open screen is expected to receive.
            call("POST", "/stub/prices/$pid", """{"price": $moved}""")
            AppRun.poll { model.stockData.value?.data?.nominal?.takeIf { it == moved.toDouble() } }
            val motion = find(detail.window.decorView, FragmentStockDetailMotionStartBinding::class.java)!!
            // The server's formatted price is expected verbatim among the motion layout's texts.
            val shown = product(pid, "nominal_formatted")
            AppRun.poll { AppRun.texts(motion.root).takeIf { shown in it } }
            AppRun.snapshot(detail, "stock-detail-streamed")
        } finally {
            // Restores the last price even when an assertion above fails.
            call("POST", "/stub/prices/$pid", """{"price": $last}""")
        }
    }

    @Test
    fun todaysOrderOfTheStockOpensItsDetail() {
        val (main, detail) = openDetailSignedIn()
        val model = detail.viewModel
        val pid = AppRun.poll { model.stockPidLiveData.value }
        // A resting buy one step below the last price, placed on the stand-in for the signed-in user.
        val answer = call("POST", "/RestAPI/Service/v1/Orders2",
            """{"BSFlag":"B","ExchangeCode":"HKEX","ProductCode":"${pid.substringAfter(":")}","Quantity":"${product(pid, "lot_size").toDouble().toInt()}","Price":"${product(pid, "bid")}","OrderType":"L","IsPriceConfirmed":"Y","IsApprovalConfirmed":"Y"}""",
            main.userRepository.bearerToken)
        // The order number is taken from the answer, to match the row and to delete the order
        // afterwards.
        val orderNo = Regex("\"OrderNo\": *\"(\\d+)\"").find(answer)!!.groupValues[1]
        try {
            val list = StockChartJobTest.contentList(detail)
            AppRun.poll {
                // Scrolls to the order title. When there is none, -1 is coerced to 0.
                list.scrollToPosition(model.contentItems.value!!.indexOfFirst { it is StockContentItem.OrderTitle }.coerceAtLeast(0))
                rows(list, HolderStockDetailTodayOrderTitleBinding::class.java).firstOrNull()
            }.imageView.performClick()
            // Matching by orderNo keeps other orders of the user from being picked.
            val row = AppRun.poll { rows(list, HolderStockDetailTodayOrderItemBinding::class.java).firstOrNull { it.mOrderItem?.orderNo == orderNo } }
            AppRun.snapshot(detail, "stock-detail-orders")
            row.root.performClick()
            val order = AppRun.follow(detail) as OrderDetailActivity
            // The order detail must load the same order number.
            AppRun.poll { order.viewModel.orderDetail.value?.takeIf { it.orderNo == orderNo } }
            AppRun.snapshot(order, "stock-detail-order-detail")
        } finally {
            // Deletes the order even if an assertion fails, so it does not remain for later tests.
            call("DELETE", "/RestAPI/Service/v1/Orders/$orderNo", token = main.userRepository.bearerToken)
        }
    }

    @Test
    fun buyOpensTheOrderFormPrefilledWithTheStock() {
        val (_, detail) = openDetailSignedIn()
        val pid = AppRun.poll { detail.viewModel.stockPidLiveData.value }
        AppRun.poll { find(detail.window.decorView, FragmentStockDetailBinding::class.java) }.buyButton.performClick()
        val form = AppRun.follow(detail) as OrderActivity
        // The form is checked only after its stock data has loaded and its order fragment is
        // resumed.
        AppRun.poll { form.viewModel.combinedStockData.value?.stockData?.takeIf { it.nominal != null } }
        AppRun.poll { form.orderFragment.takeIf { it.isResumed } }
        // The form carries the detail's pid as its product and starts as a buy.
        assertEquals(pid, form.viewModel.productId.value)
        assertEquals(true, form.viewModel.isBuy.value)
        AppRun.snapshot(form, "stock-detail-buy")
    }
}
