/*
 * Runs the cash deposit screen end to end against the stub server, signed in and opened from the
 * More tab. The first test fills the chained spinners, amount, date, time, reference and
 * attachments, then submits. It then checks the record the stub holds and cancels that deposit
 * from the history list. The second test checks how an invalid amount, a missing attachment and a
 * fourth file are refused. stand reads the stub's stored state, so the checks compare what the
 * server received rather than only the screen.
 */
package com.gallatia.mobile.ui.cashdeposit

import android.app.Activity
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.Spinner
import com.gallatia.mobile.AppRun
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.databinding.HolderCashDepositHistoryItemBinding
import com.gallatia.mobile.ui.base.recyclerview.DataBoundViewHolder
import com.gallatia.mobile.ui.main.MainActivity
import com.gallatia.mobile.ui.main.more.data.MoreViewItem
import org.json.JSONObject
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Cash deposit from the More tab: the chained choices (channel, currency, bank, account), amount,
 * date and time, attachments from the file picker and the camera (a file over the size limit
 * refused), submit; the history shows the deposit, which is then cancelled.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CashDepositJobTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() = AppRun.startServer()
    }

    @Test
    fun depositWithAttachmentsThenCancelFromHistory() {
        val main = AppRun.follow(AppRun.open(AppRun.launcherIntent())) as MainActivity
        AppRun.signIn(main)
        val deposit = AppRun.openFromMore(main, MoreViewItem.Action.ACCOUNT_DEPOSIT) as CashDepositActivity
        // Waits for the deposit info to load, since the spinners are filled from it.
        val b = AppRun.poll { deposit.binding().takeIf { deposit.viewModel.depositInfo.value != null } }

        // Chained choices: FPS offers HKD only and HSBC only; ATM in HKD offers every bank.
        choose(b.fourthSpinner, "Faster Payment System")
        assertEquals(listOf("Hong Kong Dollar"), items(b.firstSpinner).map { it.toString() })
        assertEquals(listOf("HSBC"), items(b.secondSpinner).map { it.toString() })
        choose(b.fourthSpinner, "ATM transfer")
        assertEquals(listOf("Hong Kong Dollar", "US Dollar"), items(b.firstSpinner).map { it.toString() })
        // Choosing a bank refills the third spinner with that bank's accounts.
        choose(b.secondSpinner, "Bank of China (Hong Kong)")
        assertEquals(listOf("012-875-0-012345-6"), items(b.thirdSpinner).map { it.toString() })

        b.firstEditText.setText("2500.50")
        // Picks the second date offered, and the expected DepositTime is later built from this
        // same item.
        choose(b.fifthSpinner, items(b.fifthSpinner)[1].toString())
        b.sixthTextView.performClick()
        (ShadowDialog.getLatestDialog() as TimePickerDialog).run {
            updateTime(10, 30)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        b.secondEditText.setText("REF-2500")

        // A file over the 2 MB limit is refused; a small PNG and a photo are attached.
        AppRun.pickFile(deposit, b.seventhTextView, "statement.pdf", "application/pdf", ByteArray(2 * 1024 * 1024 + 1))
        assertEquals(deposit.getString(R.string.deposit_upload_size_limit_error, "2"), ShadowToast.getTextOfLatestToast())
        assertEquals(0, deposit.viewModel.attachments.value!!.size)
        AppRun.pickFile(deposit, b.seventhTextView, "receipt.png", "image/png", AppRun.image())
        AppRun.takePhoto(deposit, b.thirdTextView)
        // Both the view model and the attachment list must hold two items before the snapshot.
        AppRun.poll { b.secondRecyclerView.takeIf { deposit.viewModel.attachments.value!!.size == 2 && it.childCount == 2 } }
        AppRun.snapshot(deposit, "cash-deposit-form")

        b.amountTextView.performClick()
        // Clicking amountTextView submits, and the text pressDialogOk returns is the result
        // message.
        assertEquals("Pending", AppRun.pressDialogOk(deposit))
        // Takes the stub's last deposit. With none stored, optJSONObject(-1) gives null, so the
        // poll keeps waiting.
        val held = AppRun.poll { stand().getJSONArray("deposits").let { it.optJSONObject(it.length() - 1) } }
        assertEquals("2500.50", held.getString("Amount"))
        assertEquals("BOC", held.getString("BankCode"))
        assertEquals("ATM transfer", held.getString("DepositChannel"))
        // DepositTime joins the chosen date text and the picked time with a space.
        assertEquals(items(b.fifthSpinner)[1].toString() + " 10:30", held.getString("DepositTime"))
        // Files keep their attach order: the PNG first, then the camera photo as jpg.
        assertEquals(listOf("png", "jpg"), (0 until 2).map { held.getJSONArray("files").getJSONObject(it).getString("extension") })

        // The history lists it first; cancelling it asks first, then the stand-in holds it cancelled.
        val row = AppRun.poll { historyRow(b.firstRecyclerView)?.takeIf { it.tvRefNo.text == held.getString("RefNo") } }
        AppRun.snapshot(deposit, "cash-deposit-history")
        row.ivCancel.performClick()
        AppRun.pressDialogOk(deposit)
        AppRun.poll { historyRow(b.firstRecyclerView)?.takeIf { it.tvStatus.text == "Cancelled" } }
        // The stub records the cancellation with the status code "C".
        assertEquals("C", stand().getJSONArray("deposits").let { it.getJSONObject(it.length() - 1) }.getString("StatusCode"))
    }

    @Test
    fun anInvalidAmountOrNoAttachmentIsRefusedAndAFourthFileIsNotPicked() {
        val main = AppRun.follow(AppRun.open(AppRun.launcherIntent())) as MainActivity
        AppRun.signIn(main)
        val deposit = AppRun.openFromMore(main, MoreViewItem.Action.ACCOUNT_DEPOSIT) as CashDepositActivity
        val b = AppRun.poll { deposit.binding().takeIf { deposit.viewModel.depositInfo.value != null } }
        // The count taken here lets the end of the test show that nothing was submitted.
        val before = stand().getJSONArray("deposits").length()

        // An amount with three decimal places is refused with the price error.
        b.firstEditText.setText("12.345")
        b.amountTextView.performClick()
        assertEquals(deposit.getString(R.string.deposit_price_error), AppRun.pressDialogOk(deposit))
        b.firstEditText.setText("100")
        AppRun.pause()
        b.amountTextView.performClick()
        assertEquals(deposit.getString(R.string.deposit_attach_error), AppRun.pressDialogOk(deposit))

        // Three files reach the limit, so the next click on the picker shows a toast instead of
        // adding a file.
        repeat(3) { AppRun.pickFile(deposit, b.seventhTextView, "slip$it.png", "image/png", AppRun.image()) }
        b.seventhTextView.performClick()
        assertEquals(deposit.getString(R.string.deposit_upload_limit_error), ShadowToast.getTextOfLatestToast())
        assertEquals(3, deposit.viewModel.attachments.value!!.size)
        assertEquals(before, stand().getJSONArray("deposits").length())
    }

    private fun CashDepositActivity.binding() =
        androidx.databinding.DataBindingUtil.getBinding<com.gallatia.mobile.databinding.ActivityCashDepositBinding>(
            (findViewById<View>(android.R.id.content) as android.view.ViewGroup).getChildAt(0))!!

    /**
     * Lists every adapter item; a spinner without an adapter gives an empty list.
     */
    private fun items(spinner: Spinner) = (0 until (spinner.adapter?.count ?: 0)).map { spinner.adapter.getItem(it) }

    /** Picks the spinner's item shown as [text], as a user does. */
    private fun choose(spinner: Spinner, text: String) {
        // Fails with the text if no item matches, and idling lets the selection listener refill
        // the spinners that depend on it.
        spinner.setSelection(items(spinner).indexOfFirst { it.toString() == text }.also { assertTrue(text, it >= 0) })
        AppRun.idle()
    }

    private fun historyRow(list: androidx.recyclerview.widget.RecyclerView) =
        (list.findViewHolderForAdapterPosition(0) as? DataBoundViewHolder)?.binding as? HolderCashDepositHistoryItemBinding

    private fun stand() = JSONObject(URL("${AppRun.baseUrl}/stub/cash/8800123").readText())
}
