/*
 * Exercises the actions on an order's detail (amend, repeat, reverse and cancel) end to end. Each
 * test first places a resting buy over raw HTTP with the signed-in user's bearer token. It then
 * goes Trade tab, outstanding count, order list, and the detail of that order. Screens hand off
 * through activity results: returnTo waits for the finishing activity, delivers its result to the
 * order list through Robolectric's shadow, and follows to whatever the list opens next. The main
 * field is set in openDetailOfNewOrder, so every main!! use must come after that call.
 */
package com.gallatia.mobile.ui.orderdetail

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.gallatia.mobile.AppRun
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.databinding.ActivityOrderDetailBinding
import com.gallatia.mobile.ui.base.dialog.ConfirmDialog
import com.gallatia.mobile.ui.base.recyclerview.DataBoundListAdapter
import com.gallatia.mobile.ui.base.recyclerview.DataBoundViewHolder
import com.gallatia.mobile.ui.base.view.SlideToUnlockView
import com.gallatia.mobile.ui.main.MainActivity
import com.gallatia.mobile.ui.order.OrderActivity
import com.gallatia.mobile.ui.order.fragment.OrderPreviewDialogFragment
import com.gallatia.mobile.ui.orderList.OrderListActivity
import com.gallatia.mobile.ui.orderList.fragment.data.OrderItem
import com.gallatia.mobile.ui.orderdetail.data.OrderDetailItem
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * From the start: signed in, the Trade tab's outstanding-order count,
 * the order list, an order's detail; then amend, repeat, reverse or cancel. Each test places its
 * own resting order (a buy of the Tracker Fund, HKEX:02800, or HSBC, HKEX:00005, below the last
 * price) at the stand-in's order endpoint first.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OrderDetailJobTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() = AppRun.startServer()
    }

    /** Each test starts from the account's trade book as the state file has it. */
    @Before
    fun resetTradeBook() = AppRun.resetTradeBook()

    @Test
    fun amendAnOutstandingTriggerOrderFromItsDetail() {
        val (list, detail, orderNo) = openDetailOfNewOrder(price = "18.80", trigger = "DOWN", triggerPrice = "18.86")
        AppRun.poll { detail.viewModel.items.value?.firstOrNull { (it as? OrderDetailItem.Item)?.value == "Down Trigger <=18.86" } }
        AppRun.snapshot(detail, "order-detail")
        val edit = binding(detail).fourthTextView
        assertEquals(View.VISIBLE, edit.visibility)
        AppRun.tap(edit)

        val form = returnTo(list, detail) as OrderActivity
        // Waits until the form is prefilled with the order's price and trigger, so the edits below
        // are not made before the prefill.
        val fragment = AppRun.poll { form.orderFragment.takeIf { it.isResumed && form.viewModel.price.value == "18.80" && form.viewModel.triggerPrice.value == "18.86" } }
        // priceEdit holds the quantity and amountEdit the price, so the order is amended to 1000
        // at 18.78.
        fragment.binding.contentScrolling.priceEdit.setText("1000")
        fragment.binding.contentScrolling.amountEdit.setText("18.78")
        AppRun.snapshot(form, "order-amend")
        submit(form)

        val amended = returnTo(list, form) as OrderDetailActivity
        // The amended detail may first show the old values; the poll waits for quantity 1000.
        val order = AppRun.poll { amended.viewModel.orderDetail.value?.takeIf { it.qty == 1000.0 } }
        assertEquals(orderNo, order.orderNo)
        assertEquals(18.78, order.price!!, 0.0)
        val row = AppRun.poll { rowOf(list, orderNo)?.takeIf { it.qty!!.contains("1000") } }
        assertEquals("18.78", row.price)
    }

    @Test
    fun anAmendBelowTheExecutedQuantityIsFlaggedAndRefused() {
        // 1200 shares are placed and the server is told 800 of them filled; the stub answers 200
        // on success.
        val (list, detail, orderNo) = openDetailOfNewOrder(price = "60.00", quantity = "1200", code = "00005") {
            assertEquals(200, call("POST", "/stub/fills", main!!, """{"OrderNo":"$it","Qty":800}""").responseCode)
        }
        assertEquals(800.0, detail.viewModel.orderDetail.value!!.execQty!!, 0.0)
        binding(detail).fourthTextView.performClick()
        val form = returnTo(list, detail) as OrderActivity
        val fragment = AppRun.poll { form.orderFragment.takeIf { it.isResumed && form.viewModel.quantity.value == "1200" } }
        val quantity = fragment.binding.contentScrolling.priceEdit
        // 400 is below the 800 already executed, so the field shows error 6 and the submission
        // below is refused.
        quantity.setText("400")
        assertEquals(form.getString(R.string.order_input_error_6), quantity.error.toString())
        submit(form)

        val refusal = AppRun.poll { fragment.childFragmentManager.fragments.filterIsInstance<ConfirmDialog>().firstOrNull()?.takeIf { it.isResumed } }
        AppRun.snapshot(form, "order-amend-refused")
        assertTrue(refusal.requireView().findViewById<android.widget.TextView>(R.id.tvDesc).text.contains("below the executed quantity (800)"))
        // Only the digits are compared, so a display such as "1,200" still reads as 1200; the row
        // must be unchanged after the refusal.
        assertEquals("1200", rowOf(list, orderNo)!!.qty!!.filter { it.isDigit() })
    }

    @Test
    fun repeatOpensANewBuyAndReverseANewSellPrefilledFromTheOrder() {
        val (list, detail, _) = openDetailOfNewOrder(price = "18.84")
        // thirdTextView is the repeat button: it opens a new buy with the order's price, not edit
        // mode.
        binding(detail).thirdTextView.performClick()
        val repeat = returnTo(list, detail) as OrderActivity
        AppRun.poll { repeat.orderFragment.takeIf { it.isResumed && repeat.viewModel.price.value == "18.84" } }
        assertEquals("HKEX:02800", repeat.viewModel.productId.value)
        assertEquals(true, repeat.viewModel.isBuy.value)
        assertFalse(repeat.viewModel.isEditMode)
        AppRun.snapshot(repeat, "order-repeat")

        // The first detail finished when repeat opened the form, so the same order is opened again
        // from the list.
        val again = openDetail(list, (detail.viewModel.orderDetail.value!!.orderNo)!!)
        val reverse = binding(again).sixthTextView
        assertEquals(View.VISIBLE, reverse.visibility)
        reverse.performClick()
        val sell = returnTo(list, again) as OrderActivity
        AppRun.poll { sell.orderFragment.takeIf { it.isResumed && sell.viewModel.price.value == "18.84" } }
        assertEquals(false, sell.viewModel.isBuy.value)
        assertEquals(sell.getString(R.string.cpy_sell_uc), sell.binding.toolBarBinding.titleView.text.toString())
        AppRun.snapshot(sell, "order-reverse")
    }

    @Test
    fun cancelAfterTheConfirmDialogTakesTheOrderOutOfTheOutstandingList() {
        val (list, detail, orderNo) = openDetailOfNewOrder(price = "18.82")
        val cancel = binding(detail).firstTextView
        assertEquals(View.VISIBLE, cancel.visibility)
        cancel.performClick()
        // The confirm dialog is hosted by the detail activity's fragment manager, not by a child
        // fragment's.
        val dialog = AppRun.poll { detail.supportFragmentManager.fragments.filterIsInstance<ConfirmDialog>().firstOrNull()?.takeIf { it.isResumed } }
        AppRun.snapshot(detail, "order-cancel-confirm")
        dialog.requireView().findViewById<View>(R.id.btnSubmit).performClick()

        AppRun.poll { detail.viewModel.orderDetail.value?.takeIf { it.orderStatus == "CAN" } }
        AppRun.snapshot(detail, "order-cancelled")
        // The list refreshes on its own, so the poll waits until the order number leaves the
        // outstanding section.
        AppRun.poll { outstanding(list).takeIf { orderNo !in it } }
        // The stand-in holds it cancelled: a second cancel is refused as not outstanding.
        val again = call("DELETE", "/RestAPI/Service/v1/Orders/$orderNo", main!!)
        assertEquals(400, again.responseCode)
        assertTrue(again.errorStream.reader().readText().contains("(CAN)"))
    }

    /**
     * Last MainActivity opened; call reads its user repository's bearer token, including from the
     * then lambda.
     */
    private var main: MainActivity? = null

    /** Signed in, a resting buy placed, then Trade tab → outstanding count → list → that order. */
    private fun openDetailOfNewOrder(price: String, quantity: String = "500", code: String = "02800", trigger: String = "", triggerPrice: String = "", then: (String) -> Any = {}): Triple<OrderListActivity, OrderDetailActivity, String> {
        val main = AppRun.follow(AppRun.open(AppRun.launcherIntent())) as MainActivity
        this.main = main
        AppRun.signIn(main)
        val orderNo = place(main, code, price, quantity, trigger, triggerPrice)
        // Runs after the order exists but before the list loads, so changes such as a fill are in
        // place when the detail first loads.
        then(orderNo)

        main.binding.bottomNavigationView.selectedItemId = R.id.navigation_transaction
        // Polls for the trade tab's outstanding-order row; its view only exists once the
        // fragment's layout is inflated.
        val counts = AppRun.poll { main.tradeFragment.view?.findViewById<View>(R.id.fragment_trade_row2) }
        AppRun.snapshot(main, "main-trade")
        counts.performClick()
        val list = AppRun.follow(main) as OrderListActivity
        return Triple(list, openDetail(list, orderNo), orderNo)
    }

    private fun openDetail(list: OrderListActivity, orderNo: String): OrderDetailActivity {
        val recycler = AppRun.poll { list.orderListFragment.view?.let { first<RecyclerView>(it) } }
        // indexOfFirst gives -1 until the order shows up; takeIf turns that into null so the poll
        // tries again.
        val position = AppRun.poll { items(recycler).indexOfFirst { (it as? OrderItem.Item)?.orderNo == orderNo }.takeIf { it >= 0 } }
        recycler.scrollToPosition(position)
        // Scrolling binds the row; the holder is polled because it appears only after layout.
        val holder = AppRun.poll { recycler.findViewHolderForAdapterPosition(position) as? DataBoundViewHolder }
        AppRun.snapshot(list, "order-list")
        // A user's second tap on a row comes well after the first (the row drops taps within 300 ms).
        AppRun.pause()
        holder.binding.root.performClick()
        val detail = AppRun.follow(list) as OrderDetailActivity
        // Waits for the detail's order to load, then idles so the screen renders with it before
        // callers use its buttons.
        AppRun.poll { detail.viewModel.orderDetail.value }
        AppRun.idle()
        return detail
    }

    /**
     * The content view's first child is the root inflated from the layout, and findBinding returns
     * the binding attached to it.
     */
    private fun binding(detail: OrderDetailActivity): ActivityOrderDetailBinding =
        DataBindingUtil.findBinding((detail.findViewById<ViewGroup>(android.R.id.content)).getChildAt(0))!!

    @Suppress("UNCHECKED_CAST")
    private fun items(recycler: RecyclerView): List<OrderItem> {
        // The cast is unchecked; rows of any other type would only fail where they are used as
        // OrderItem.
        val adapter = recycler.adapter as DataBoundListAdapter<OrderItem>
        return (0 until adapter.itemCount).map { adapter.getItem(it) }
    }

    /**
     * Null while the list fragment has no view or the order is absent.
     */
    private fun rowOf(list: OrderListActivity, orderNo: String): OrderItem.Item? =
        list.orderListFragment.view?.let { first<RecyclerView>(it) }?.let { items(it) }
            ?.firstOrNull { (it as? OrderItem.Item)?.orderNo == orderNo } as OrderItem.Item?

    /** The order numbers of the list's outstanding section (before its second title). */
    private fun outstanding(list: OrderListActivity): List<String> {
        val items = items(list.orderListFragment.view!!.let { first<RecyclerView>(it)!! })
        // drop(1) skips the leading title and takeWhile stops at the next title; for example
        // [Title, A, B, Title, C] gives [A, B].
        return items.drop(1).takeWhile { it is OrderItem.Item }.map { (it as OrderItem.Item).orderNo!! }
    }

    /**
     * The activity that from finished with a result: the result goes back to the list that launched
     * it, whose callback opens the next screen.
     */
    private fun returnTo(list: OrderListActivity, from: Activity): Activity {
        // The activity must be finishing before its result code and intent are read from its
        // shadow.
        AppRun.poll { from.isFinishing.takeIf { it } }
        shadowOf(list).receiveResult(from.intent, shadowOf(from).resultCode, shadowOf(from).resultIntent)
        // The list's result callback starts the next screen, which follow returns.
        return AppRun.follow(list)
    }

    /** Preview, then slide to submit. */
    private fun submit(form: OrderActivity) {
        AppRun.tap(form.orderFragment.binding.btnAction)
        val preview = AppRun.poll {
            form.orderFragment.childFragmentManager.fragments.filterIsInstance<OrderPreviewDialogFragment>().firstOrNull()?.takeIf { it.isResumed }
        }
        // A thumb with an empty rect has not been laid out yet, and dragging it would miss.
        val slider = AppRun.poll { preview.view?.let { first<SlideToUnlockView>(it) }?.takeIf { !it.thumbRect.isEmpty } }
        AppRun.snapshot(form, "order-preview")
        val y = slider.thumbRect.exactCenterY()
        val start = SystemClock.uptimeMillis()
        // DOWN at the thumb's centre, then MOVE and UP at twice the slider's width, past the end
        // of the track; all three events share one down time.
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to slider.thumbRect.exactCenterX(), MotionEvent.ACTION_MOVE to slider.width * 2f, MotionEvent.ACTION_UP to slider.width * 2f)) {
            slider.dispatchTouchEvent(MotionEvent.obtain(start, SystemClock.uptimeMillis(), action, x, y, 0))
        }
        // The answer: the form closes (accepted) or shows the stand-in's message.
        AppRun.poll { form.isFinishing.takeIf { it } ?: form.orderFragment.childFragmentManager.fragments.firstOrNull { it is ConfirmDialog } }
    }

    /** A resting buy of a product at price (waiting for its trigger, if any), placed for the signed-in user; its order number. */
    private fun place(main: MainActivity, code: String, price: String, quantity: String, trigger: String, triggerPrice: String): String {
        val connection = call("POST", "/RestAPI/Service/v1/Orders2", main,
            """{"BSFlag":"B","ExchangeCode":"HKEX","ProductCode":"$code","Quantity":"$quantity","Price":"$price","OrderType":"L","ConditionType":"$trigger","TriggerPrice":"$triggerPrice","IsPriceConfirmed":"Y","IsApprovalConfirmed":"Y"}""")
        // Reading inputStream sends the request and throws on an error status, so a refused
        // placement fails here.
        val answer = connection.inputStream.reader().readText()
        // The response text doubles as the failure message.
        assertTrue(answer, answer.contains("\"OK\""))
        // Takes the digits after "OrderNo": and any spaces.
        return Regex("\"OrderNo\": *\"(\\d+)\"").find(answer)!!.groupValues[1]
    }

    private fun call(method: String, path: String, main: MainActivity, body: String? = null): HttpURLConnection {
        // The connection is not sent until a stream or the response code is read, so the method
        // and headers can still be set here.
        val connection = URL(AppRun.baseUrl + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        connection.setRequestProperty("Authorization", main.userRepository.bearerToken)
        if (body != null) {
            // doOutput must be set before outputStream is opened; use closes the stream after the
            // body is written.
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(body.toByteArray()) }
        }
        // Returned before any response is read; callers read responseCode or a stream to complete
        // the exchange.
        return connection
    }
}


/** The first view of a type in a view tree, depth first. */
private inline fun <reified T : View> first(view: View): T? = all(view).filterIsInstance<T>().firstOrNull()

/**
 * Pre-order, depth first: a parent comes before its children and siblings stay in child order,
 * which is what first relies on.
 */
private fun all(view: View): List<View> =
    listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
