package com.gallatia.mobile.ui.order

import android.app.Activity
import android.content.Intent
import android.view.MotionEvent
import android.widget.PopupWindow
import android.widget.TextView
import java.lang.ref.WeakReference
import org.robolectric.util.ReflectionHelpers
import com.gallatia.mobile.ui.base.dialog.ConfirmDialog
import com.gallatia.mobile.ui.inappweb.InAppWebActivity
import org.junit.Assert.assertTrue
import androidx.databinding.DataBindingUtil
import com.gallatia.mobile.databinding.FragmentTradeBinding
import com.gallatia.mobile.ui.base.view.SlideToUnlockView
import com.gallatia.mobile.ui.main.MainActivity
import com.gallatia.mobile.ui.base.recyclerview.DataBoundListAdapter
import com.gallatia.mobile.ui.main.portfolio.data.PortfolioItem
import com.gallatia.mobile.ui.order.fragment.OrderPreviewDialogFragment
import com.gallatia.mobile.ui.orderdetail.OrderDetailActivity
import com.gallatia.mobile.ui.search.adapter.SearchItemAdapter
import com.gallatia.mobile.ui.search.fragment.SearchFragment
import android.os.Looper
import android.view.View
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import com.gallatia.mobile.AppRun
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.utils.StockHelper
import kotlin.jvm.internal.Ref
import androidx.lifecycle.MediatorLiveData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Placing an order, and the rules of the order form: price steps, field errors, the quick
 * quantities. Tencent (HKEX:00700) trades at 381.4 at the stand-in, in lots of 100 and steps of
 * 0.2.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PlaceOrderJobTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() = AppRun.startServer()
    }

    /** Each test starts from the account's trade book as the state file has it. */
    @Before
    fun resetTradeBook() = AppRun.resetTradeBook()

    /** The order form opened on a product, once its quote and spread table are in. */
    private fun orderForm(pid: String = "HKEX:00700"): OrderActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), OrderActivity::class.java)
            .putExtra(OrderViewModel.KEY_PID, pid).putExtra(OrderViewModel.KEY_IS_BUY, true)
        val form = AppRun.open(intent) as OrderActivity
        AppRun.poll { form.viewModel.combinedStockData.value?.takeIf { it.spreadTable != null && it.stockData?.nominal != null } }
        AppRun.poll { form.orderFragment.takeIf { it.isResumed } }
        return form
    }

    /** A user's tap, then the 300 ms the form's throttled buttons wait before taking another. */
    private fun tap(view: View) {
        AppRun.tap(view)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(350))
    }

    @Test
    fun aMarketableBuyFromTheTradeTabIsAcceptedFilledAndListed() {
        val main = AppRun.signIn(AppRun.follow(AppRun.open(AppRun.launcherIntent())) as MainActivity)
        val form = formFromTradeTab(main)

        // The last price, one step up and down again; one lot down stays one lot, then two lots.
        val order = form.orderFragment.binding
        tap(order.topPrice.tvLastPrice)
        tap(order.contentScrolling.firstPriceController.firstButton)
        tap(order.contentScrolling.firstPriceController.secondButton)
        tap(order.contentScrolling.secondPriceController.secondButton)
        tap(order.contentScrolling.secondPriceController.firstButton)
        assertEquals(381.4, form.viewModel.price.value!!.toDouble(), 1e-9)
        assertEquals("200", form.viewModel.quantity.value)
        AppRun.snapshot(form, "order-form")

        val held = await { holding(form) }
        // Preview, then slide to submit.
        submit(form, "order-preview")

        // Accepted: the form closes and the order's detail opens, filled.
        returnResult(form, main)
        val detail = AppRun.follow(main) as OrderDetailActivity
        val placed = await { detail.viewModel.orderDetail.value?.takeIf { it.orderStatus == "FEX" } }
        assertEquals("HKEX", placed.exchangeCode)
        assertEquals(200, placed.qty!!.toInt())
        AppRun.snapshot(detail, "order-detail-placed")
        // The portfolio tab shows the shares bought.
        detail.finish()
        main.binding.bottomNavigationView.selectedItemId = R.id.navigation_account
        await { holdings(main).firstOrNull { it.pid == "HKEX:00700" && it.qty.replace(",", "").toInt() == held + 200 } }
    }

    @Test
    fun marketDataTermsThenAPriceFarFromTheLastAskForConsentAndTheOrderIsThenAccepted() {
        val main = AppRun.signIn(AppRun.follow(AppRun.open(AppRun.launcherIntent())) as MainActivity)
        val form = formFromTradeTab(main)
        form.orderFragment.binding.contentScrolling.amountEdit.setText("340")
        AppRun.stub("/stub/market-data-approval", """{"ClientID": "C8800123", "Approved": false}""")
        submit(form)
        val terms = dialog(form)
        assertTrue(terms.requireView().findViewById<TextView>(R.id.tvDesc).text.contains("market data terms"))
        terms.requireView().findViewById<View>(R.id.btnSubmit).performClick()
        // Resubmitted with the terms accepted, the price warning follows.
        val consent = await { dialog(form).takeIf { it !== terms } }
        assertTrue(consent.requireView().findViewById<TextView>(R.id.tvDesc).text.contains("340"))
        consent.requireView().findViewById<View>(R.id.btnSubmit).performClick()
        returnResult(form, main)
        val detail = AppRun.follow(main) as OrderDetailActivity
        assertEquals(340.0, await { detail.viewModel.orderDetail.value }.price!!.toDouble(), 1e-9)
    }

    @Test
    fun aRejectionShowsItsMessageAndOneForWantOfConsentOpensTheCampaign() {
        consentToInvestorId(true)
        val main = AppRun.signIn(AppRun.follow(AppRun.open(AppRun.launcherIntent())) as MainActivity)
        val form = formFromTradeTab(main)
        val fields = form.orderFragment.binding.contentScrolling
        fields.amountEdit.setText("381.4")
        fields.priceEdit.setText("150")
        submit(form)
        val rejected = dialog(form)
        assertTrue(rejected.requireView().findViewById<TextView>(R.id.tvDesc).text.contains("lot size"))
        AppRun.snapshot(form, "order-rejected")
        rejected.requireView().findViewById<View>(R.id.btnSubmit).performClick()

        consentToInvestorId(false)
        try {
            fields.priceEdit.setText("100")
            submit(form)
            val noConsent = await { dialog(form).takeIf { it !== rejected } }
            noConsent.requireView().findViewById<View>(R.id.btnSubmit).performClick()
            val campaign = await { shadowOf(form).nextStartedActivity }
            assertEquals(InAppWebActivity::class.java.name, campaign.component!!.className)
            assertEquals("https://web.example/campaign/hkidr", campaign.getStringExtra("KEY_URL"))
        } finally {
            consentToInvestorId(true)
        }
    }

    /** From the trade tab's buy: the stock search, Tencent picked, the form once its data is in. */
    private fun formFromTradeTab(main: MainActivity): OrderActivity {
        main.binding.bottomNavigationView.selectedItemId = R.id.navigation_transaction
        val trade = await { main.tradeFragment.takeIf { it.isResumed } }
        DataBindingUtil.getBinding<FragmentTradeBinding>(trade.requireView())!!.tradeIconCenter.performClick()
        val form = AppRun.follow(main) as OrderActivity
        // No stock yet: the search comes first; the pick opens the form.
        val search = await { form.supportFragmentManager.fragments.filterIsInstance<SearchFragment>().firstOrNull()?.takeIf { it.isResumed } }
        search.binding.searchEditText.setText("700")
        await { (search.binding.resultsList.adapter as SearchItemAdapter).items.firstOrNull()?.takeIf { it.fullCode == "HKEX:00700" } }
        await { search.binding.resultsList.findViewHolderForAdapterPosition(0) }!!.itemView.performClick()
        await { form.orderFragment.takeIf { it.isResumed } }
        await { form.viewModel.combinedStockData.value?.takeIf { it.spreadTable != null && it.stockData?.nominal != null } }
        return form
    }

    /** Preview, then slide to submit. */
    private fun submit(form: OrderActivity, screen: String? = null) {
        tap(form.orderFragment.binding.btnAction)
        val preview = await { form.orderFragment.childFragmentManager.fragments.filterIsInstance<OrderPreviewDialogFragment>().lastOrNull()?.takeIf { it.isResumed } }
        screen?.let { AppRun.snapshot(form, it) }
        slide(AppRun.first<SlideToUnlockView>(preview.requireView())!!)
    }

    /** The order form's open message dialog. */
    private fun dialog(form: OrderActivity): ConfirmDialog =
        await { form.orderFragment.childFragmentManager.fragments.filterIsInstance<ConfirmDialog>().lastOrNull()?.takeIf { it.isResumed && it.view != null } }

    /** Gives (or takes back) the account's consent at the stand-in. */
    private fun consentToInvestorId(consent: Boolean) = AppRun.stub("/stub/bcan-consent", """{"ClientID": "C8800123", "Consent": $consent}""")

    /** The portfolio tab's holding rows. */
    private fun holdings(main: MainActivity): List<PortfolioItem.StockLite> {
        val adapter = main.portfolioFragment.view?.let { main.portfolioFragment.binding.recyclerView.adapter as DataBoundListAdapter<*> } ?: return emptyList()
        return (0 until adapter.itemCount).map { adapter.getItem(it) }.filterIsInstance<PortfolioItem.StockLite>()
    }

    /** The account's holding of Tencent, as the app's trade book has it. */
    private fun holding(form: OrderActivity): Int? =
        form.viewModel.tradeBookRepository.ordersLiveData.value?.productHolding?.takeIf { it.isNotEmpty() }?.let { held -> held.firstOrNull { it.productId == "HKEX:00700" }?.availQty?.toInt() ?: 0 }

    /** Drags the slider's thumb from its start to the end of its track. */
    private fun slide(slider: SlideToUnlockView) {
        val y = slider.thumbRect.exactCenterY()
        val start = slider.thumbRect.exactCenterX()
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, start, y, 0))
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, start + slider.width, y, 0))
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, start + slider.width, y, 0))
        AppRun.idle()
    }

    /** The last popup window shown (a balloon's body), while it shows. */
    private fun popup(): PopupWindow? = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.takeIf { it.isShowing }

    private fun <T : Any> await(check: () -> T?): T = AppRun.poll { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); check() }

    private fun returnResult(child: Activity, parent: Activity) {
        await { child.isFinishing.takeIf { it } }
        shadowOf(parent).receiveResult(child.intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
        AppRun.idle()
    }

    @Test
    fun priceStepsFollowTheSpreadTableAndEachRowsPickerOpensAtThatRow() {
        val form = orderForm()
        AppRun.snapshot(form, "order-form-guest")
        val price = form.orderFragment.binding.contentScrolling.firstPriceController
        tap(form.orderFragment.binding.topPrice.tvLastPrice)
        assertEquals(381.4, form.viewModel.price.value!!.toDouble(), 1e-9)
        tap(price.firstButton)
        assertEquals(381.6, form.viewModel.price.value!!.toDouble(), 1e-9)
        tap(price.secondButton)
        tap(price.secondButton)
        assertEquals(381.2, form.viewModel.price.value!!.toDouble(), 1e-9)
        // The best bid or ask tapped becomes the price.
        val top = form.orderFragment.binding.topPrice
        tap(top.tvBidPrice)
        assertEquals(top.data!!.bid, form.viewModel.price.value)
        tap(top.tvAskPrice)
        assertEquals(top.data!!.ask, form.viewModel.price.value)
        // A price off the table is floored to it first: 381.27 goes up to 381.4.
        assertEquals("381.40", form.viewModel.adjustPriceUp("381.27"))
        // OCO: the trigger row's and the stop-loss row's "more" each open their picker at that row.
        val rows = form.orderFragment.binding.contentScrolling
        tap(rows.tvTriggerType)
        (await { popup()?.contentView?.let { AppRun.all(it) }?.firstOrNull { it is TextView && it.text.toString() == form.getString(R.string.order_trigger_oco) } }).performClick()
        for (row in listOf(rows.fourthPriceController, rows.thirdPriceController)) {
            tap(row.thirdButton)
            await { popup()?.takeIf { ReflectionHelpers.getField<WeakReference<View>>(it, "mAnchor").get() === row.thirdButton } }
        }
    }

    /** A product the stand-in cannot load, then Tencent picked in the form's search: the order button comes back. */
    @Test
    fun afterAProductThatFailedToLoadAPickedOneCanBeOrdered() {
        val intent = Intent(RuntimeEnvironment.getApplication(), OrderActivity::class.java)
            .putExtra(OrderViewModel.KEY_PID, "HKEX:09999").putExtra(OrderViewModel.KEY_IS_BUY, true)
        val form = AppRun.open(intent) as OrderActivity
        await { form.viewModel.isLoading.value?.takeIf { it } }
        tap(form.binding.toolBarBinding.subtitleView)
        val search = await { form.searchFragment.takeIf { it.isResumed } }
        search.binding.searchEditText.setText("700")
        await { (search.binding.resultsList.adapter as SearchItemAdapter).items.firstOrNull()?.takeIf { it.fullCode == "HKEX:00700" } }
        await { search.binding.resultsList.findViewHolderForAdapterPosition(0) }!!.itemView.performClick()
        await { form.viewModel.combinedStockData.value?.takeIf { it.spreadTable != null && it.stockData?.nominal != null } }
        await { form.orderFragment.binding.btnAction.takeIf { it.isEnabled } }
        assertEquals(false, form.viewModel.isLoading.value)
    }

    /** The stock name tapped twice opens the search once. */
    @Test
    fun theStockNameTappedTwiceShowsTheSearch() {
        val form = orderForm()
        tap(form.binding.toolBarBinding.subtitleView)
        tap(form.binding.toolBarBinding.subtitleView)
        AppRun.idle()
        assertEquals(listOf(form.searchFragment), form.supportFragmentManager.fragments)
        assertTrue(form.searchFragment.isResumed)
    }

    @Test
    fun fieldErrorsZeroPriceTooManyDecimalsZeroOrOddLotQuantity() {
        val fields = orderForm().orderFragment.binding.contentScrolling
        val context = RuntimeEnvironment.getApplication()
        // amountEdit holds the price, priceEdit the quantity (the binding's names).
        fields.amountEdit.setText("0")
        assertEquals(context.getString(R.string.order_input_error_3), fields.amountEdit.error)
        fields.amountEdit.setText("381.40001")
        assertEquals(context.getString(R.string.order_input_error_2), fields.amountEdit.error)
        fields.amountEdit.setText("381.4")
        assertNull(fields.amountEdit.error)
        fields.priceEdit.setText("0")
        assertEquals(context.getString(R.string.order_input_error_4), fields.priceEdit.error)
        fields.priceEdit.setText("150")
        assertEquals(context.getString(R.string.order_input_error_1, "100"), fields.priceEdit.error)
        fields.priceEdit.setText("200")
        assertNull(fields.priceEdit.error)
    }

    @Test
    fun quickQuantitiesAre25To100PercentOfBuyingPowerOrHolding() {
        val viewModel = orderForm().viewModel
        val list = MediatorLiveData<ArrayList<Pair<Int, String>>>()
        fun quantities(data: ScrollQuantityCombineData): List<Int> {
            OrderViewModel.buildScrollQuantityList(Ref.ObjectRef(), list, viewModel, data)
            return list.value!!.map { it.first }
        }
        // Buy: HKD 100,000 buys 10 lots at 100: 2, 5, 7 and 10 lots, and one lot.
        assertEquals(listOf(100, 200, 500, 700, 1000),
            quantities(ScrollQuantityCombineData(isBuy = true, buyPower = 100_000.0, availSellQty = 0.0, lotSize = 100, price = 100.0, rate = 1.0)))
        // Sell: a holding of 500 in lots of 100: 1, 2, 3 and 5 lots.
        assertEquals(listOf(100, 200, 300, 500),
            quantities(ScrollQuantityCombineData(isBuy = false, buyPower = 0.0, availSellQty = 500.0, lotSize = 100, price = 100.0, rate = 1.0)))
        // No price yet: no choices.
        assertEquals(emptyList<Int>(),
            quantities(ScrollQuantityCombineData(isBuy = true, buyPower = 100_000.0, availSellQty = 0.0, lotSize = 100, price = 0.0, rate = 1.0)))
    }
}
