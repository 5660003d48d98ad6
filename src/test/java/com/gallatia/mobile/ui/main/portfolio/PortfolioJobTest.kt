package com.gallatia.mobile.ui.main.portfolio

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gallatia.mobile.AppRun
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.databinding.HolderPortfolioStockLiteBinding
import com.gallatia.mobile.databinding.HolderPortfolioStockLiteMoreBindingImpl
import com.gallatia.mobile.ui.base.recyclerview.DataBoundListAdapter
import com.gallatia.mobile.ui.base.recyclerview.DataBoundViewHolder
import com.gallatia.mobile.ui.main.MainActivity
import com.gallatia.mobile.ui.main.portfolio.data.PortfolioItem
import com.gallatia.mobile.ui.order.OrderActivity
import com.gallatia.mobile.ui.stockdetail.StockDetailActivity
import java.net.HttpURLConnection
import java.net.URL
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
 * From the start: signed in (account 8800123), the Portfolio tab shows the
 * holdings valued at the last price, cash by currency and the summary in the base currency (HKD);
 * a fill pushed over the trade-book hub updates it; a row opens a buy or sell order and the stock's detail.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PortfolioJobTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() = AppRun.startServer()
    }

    /** Each test starts from the account's trade book as the state file has it. */
    @Before
    fun resetTradeBook() = AppRun.resetTradeBook()

    @Test
    fun holdingsCashAndSummaryUpdateWhenAnOrderFills() {
        val (main, fragment) = openPortfolio()
        val summary = fragment.binding.summaryBinding
        AppRun.snapshot(main, "main-portfolio")
        val tencent = stock(fragment, "HKEX:00700")
        val cashBefore = amount(summary.tvCash)
        // The summary: cash, buying power, funds on hold, market value and total, all in HKD.
        assertEquals(amount(summary.tvCash) + amount(summary.tvStockValue), amount(summary.tvNLV), 0.005)
        assertTrue(amount(summary.tvBuyingPower) < cashBefore)
        assertTrue(amount(summary.tvFundsOnHold) < 0)
        // Cash by currency: the base currency's total row, then one row a currency.
        val cash = items(fragment).filterIsInstance<PortfolioItem.CashCCYAmount>()
        assertEquals(listOf("HKD", "USD"), cash.map { it.ccy })
        assertEquals("5,000.00", cash[1].amount)

        // A marketable buy of one lot fills at the last price; the hub pushes the new trade book.
        val last = tencent.priceStr.toDouble()
        place(main, tencent.priceStr)
        val after = AppRun.poll { stock(fragment, "HKEX:00700").takeIf { it.qty != tencent.qty } }
        assertEquals(tencent.qty.replace(",", "").toDouble() + 100, after.qty.replace(",", "").toDouble(), 0.0)
        assertEquals(after.amount, tencent.amount + 100 * last, 0.005)
        AppRun.poll { amount(summary.tvCash).takeIf { it != cashBefore } }
        assertEquals(cashBefore - 100 * last, amount(summary.tvCash), 0.005)
        AppRun.snapshot(main, "main-portfolio-filled")
    }

    @Test
    fun aRowsProfitIsTodaysChangeOnTheCarriedAndTradedShares() {
        val (_, fragment) = openPortfolio()
        // Tracker Fund: 3,000 held, 1,000 of them bought today for 18,890; last 18.92, previous
        // close 18.86: 56,760 - 18,890 - 2,000 x 18.86 = +150 (HKD, rate 1).
        val tracker = stock(fragment, "HKEX:02800")
        assertEquals("56,760.00", tracker.amountStr)
        assertEquals("+150.00", tracker.amountChangeStr)
        assertEquals(items(fragment).filterIsInstance<PortfolioItem.StockLite>().sumOf { it.amountChange },
            fragment.viewModel.dailyPL.value!!, 0.005)
    }

    @Test
    fun aRowOpensABuyOrASellOrderAndOnASecondTapTheStocksDetail() {
        val (main, fragment) = openPortfolio()
        stock(fragment, "HKEX:00005")
        row(fragment, "HKEX:00005").root.performClick()
        val more = AppRun.poll { row(fragment, "HKEX:00005").viewStubProxy.binding as? HolderPortfolioStockLiteMoreBindingImpl }
        AppRun.snapshot(main, "main-portfolio-row")
        more.bidDivider.performClick()
        val order = AppRun.follow(main) as OrderActivity
        assertEquals("HKEX:00005", order.viewModel.productId.value)
        assertEquals(true, order.viewModel.isBuy.value)
        more.askDivider.performClick()
        val sell = AppRun.follow(main) as OrderActivity
        assertEquals("HKEX:00005", sell.viewModel.productId.value)
        assertEquals(false, sell.viewModel.isBuy.value)

        more.root.performClick()
        val detail = AppRun.poll { shadowOf(main).nextStartedActivity }
        assertEquals(StockDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("HKEX:00005", detail.getStringExtra("KEY_STOCK_PID"))
    }

    private fun openPortfolio(): Pair<MainActivity, PortfolioFragment> {
        val main = AppRun.follow(AppRun.open(AppRun.launcherIntent())) as MainActivity
        AppRun.signIn(main)
        main.binding.bottomNavigationView.selectedItemId = R.id.navigation_account
        val fragment = AppRun.poll { main.portfolioFragment.takeIf { it.isResumed && it.view != null } }
        AppRun.poll { fragment.binding.summaryBinding.tvCash.text.takeIf { it.isNotEmpty() } }
        return main to fragment
    }

    @Suppress("UNCHECKED_CAST")
    private fun items(fragment: PortfolioFragment): List<PortfolioItem> {
        val adapter = fragment.binding.recyclerView.adapter as DataBoundListAdapter<PortfolioItem>
        return (0 until adapter.itemCount).map { adapter.getItem(it) }
    }

    private fun stock(fragment: PortfolioFragment, pid: String): PortfolioItem.StockLite = AppRun.poll {
        items(fragment).filterIsInstance<PortfolioItem.StockLite>().firstOrNull { it.pid == pid && it.priceStr != "-" && it.preClose != null }
    }

    private fun row(fragment: PortfolioFragment, pid: String): HolderPortfolioStockLiteBinding {
        val recycler: RecyclerView = fragment.binding.recyclerView
        // The position is found again on each try: a trade-book push may rebuild the list meanwhile.
        return AppRun.poll {
            val position = items(fragment).indexOfFirst { it is PortfolioItem.StockLite && it.pid == pid }
            recycler.scrollToPosition(position)
            AppRun.settle(20)
            (recycler.findViewHolderForAdapterPosition(position) as? DataBoundViewHolder)?.binding as? HolderPortfolioStockLiteBinding
        }
    }

    private fun amount(view: TextView): Double = view.text.toString().replace(",", "").toDouble()

    /** A buy of one lot of Tencent at price, placed for the signed-in user at the stand-in. */
    private fun place(main: MainActivity, price: String) {
        val connection = URL(AppRun.baseUrl + "/RestAPI/Service/v1/Orders2").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.setRequestProperty("Authorization", main.userRepository.bearerToken)
        connection.doOutput = true
        connection.outputStream.use {
            it.write("""{"BSFlag":"B","ExchangeCode":"HKEX","ProductCode":"00700","Quantity":"100","Price":"$price","OrderType":"L","IsPriceConfirmed":"Y","IsApprovalConfirmed":"Y"}""".toByteArray())
        }
        assertTrue(connection.inputStream.reader().readText().contains("\"OK\""))
    }
}
