/*
 * Drives the cash withdrawal screens under Robolectric against the server AppRun starts, acting on
 * their fragments through data bindings. Each test signs in, opens the withdrawal activity from
 * More, then withdraws, cancels, registers a bank or provokes a refusal. Results are checked
 * twice: in the text of the dialog AppRun.pressDialogOk dismisses, and in what the server stored,
 * which last reads back as the newest entry of a named array in the account's cash record. The
 * helpers screen, row and confirmPassword find resumed child fragments, the first history row and
 * the password dialog, and the tests wrap these lookups in AppRun.poll so that loads can finish
 * first.
 */
package com.gallatia.mobile.ui.cashwithdraw

import android.widget.Spinner
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.gallatia.mobile.AppRun
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.databinding.DialogReconfirmPasswordBinding
import com.gallatia.mobile.databinding.HolderCashRegisterNewBankHistoryItemBinding
import com.gallatia.mobile.databinding.HolderCashWithdrawalHistoryItemBinding
import com.gallatia.mobile.ui.base.recyclerview.DataBoundViewHolder
import com.gallatia.mobile.ui.cashwithdraw.dialog.ReconfirmPasswordDialog
import com.gallatia.mobile.ui.cashwithdraw.fragment.CashWithdrawalFragment
import com.gallatia.mobile.ui.cashwithdraw.fragment.RegisterNewBankFragment
import com.gallatia.mobile.ui.main.MainActivity
import com.gallatia.mobile.ui.main.more.data.MoreViewItem
import java.net.URL
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/**
 * Cash withdrawal from the More tab: to the bank on file, then cancelled from the history; and a
 * new bank registered with attachments, confirmed by password (a wrong one refused first).
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CashWithdrawalJobTest {

    /**
     * The server is started once before any test in the class. The server-down test stops it and
     * restarts it in its finally block, so later tests still find it running.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun server() = AppRun.startServer()
    }

    @Test
    fun withdrawToTheBankOnFileThenCancelFromHistory() {
        val activity = openWithdrawal()
        // Waits until the fragment is resumed and its view model holds the withdrawal info,
        // because the spinner's selected bank is read right after.
        val b = AppRun.poll { screen<CashWithdrawalFragment>(activity)?.takeIf { it.viewModel.cashWithdrawalInfo.value != null } }.binding
        assertEquals("HSBC 004-168-123456-838", b.spinnerBank.selectedItem.toString())
        b.etAmount.setText("1200")
        b.btnWithdraw.performClick()
        // The dialog's text, as AppRun.pressDialogOk returns it, must read Pending before the
        // stored entry is checked.
        assertEquals("Pending", AppRun.pressDialogOk(activity))
        val held = last("withdrawals")
        // The stored entry must hold the amount with two decimals (the 1200 typed becomes
        // 1200.00), a bank code equal to the account's first segment, the full account number and
        // HKD.
        assertEquals(listOf("1200.00", "004", "004-168-123456-838", "HKD"), listOf("Amount", "BankCode", "AccNo", "Currency").map { held.getString(it) })

        // The first history row must show the reference number the server gave this withdrawal, so
        // the cancel pressed next hits this entry and not an older one left by another test.
        val row = AppRun.poll { row<HolderCashWithdrawalHistoryItemBinding>(b.rvList)?.takeIf { it.tvRefNo.text == held.getString("RefNo") } }
        AppRun.snapshot(activity, "cash-withdrawal")
        row.btnCancel.performClick()
        AppRun.pressDialogOk(activity)
        // The row must turn to Cancelled on screen, and the newest stored entry must then carry
        // status code C.
        AppRun.poll { row<HolderCashWithdrawalHistoryItemBinding>(b.rvList)?.takeIf { it.tvStatus.text == "Cancelled" } }
        assertEquals("C", last("withdrawals").getString("StatusCode"))
    }

    @Test
    fun registerANewBankWithAttachmentsConfirmedByPassword() {
        val activity = openWithdrawal()
        val register = openRegister(activity)
        val b = register.binding
        choose(b.bankSpinner, "Bank of China (Hong Kong)")
        // A per-run account number: nanoseconds mod 1_000_000_000, padded to nine digits. For
        // example, 1234567 gives 012-001234567, so repeated runs against one server register
        // distinct accounts.
        val accountNo = "012-" + (System.nanoTime() % 1_000_000_000).toString().padStart(9, '0')
        b.bankNameInput.setText(accountNo)
        // A PDF goes in through the picker behind noticeView and a photo through titleView; the
        // server later lists them as pdf, then jpg.
        AppRun.pickFile(activity, b.noticeView, "passbook.pdf", "application/pdf", "%PDF-1.4\n%%EOF\n".toByteArray())
        AppRun.takePhoto(activity, b.titleView)
        // Waits until both attachments are in the view model and drawn as two children of
        // bankList.
        AppRun.poll { register.viewModel.attachedFiles.value!!.takeIf { it.size == 2 && b.bankList.childCount == 2 } }
        AppRun.snapshot(activity, "cash-register-bank")

        // A wrong password is refused with the server's message; the right one registers the bank.
        AppRun.tap(b.cancelButton)
        // cancelButton opened the password dialog here, so it acts as the form's submit.
        confirmPassword(activity, "wrong-password")
        assertEquals("Incorrect password.", AppRun.pressDialogOk(activity))
        AppRun.pause()
        AppRun.tap(b.cancelButton)
        confirmPassword(activity, "Passw0rd!")
        assertEquals("Pending", AppRun.pressDialogOk(activity))

        val held = last("registrations")
        assertEquals(listOf("012", accountNo), listOf("BankCode", "AccNo").map { held.getString(it) })
        // The files array must list the extensions in the order the files were attached.
        assertEquals(listOf("pdf", "jpg"), (0 until 2).map { held.getJSONArray("files").getJSONObject(it).getString("extension") })
        // Matched with endsWith, so any leading text in the row's account field does not matter.
        AppRun.poll { row<HolderCashRegisterNewBankHistoryItemBinding>(b.branchList)?.takeIf { it.tvAccountId.text.endsWith(accountNo) } }
        AppRun.snapshot(activity, "cash-register-bank-history")
    }

    /** A bank registration confirmed while the servers are down shows an error; the app stays up. */
    @Test
    fun registeringABankWhileTheServerIsDownShowsAnError() {
        val activity = openWithdrawal()
        val register = openRegister(activity)
        val b = register.binding
        b.bankNameInput.setText("012-000000001")
        AppRun.pickFile(activity, b.noticeView, "passbook.pdf", "application/pdf", "%PDF-1.4\n%%EOF\n".toByteArray())
        // One attachment is enough to get past the check that the last test triggers with none.
        AppRun.poll { register.viewModel.attachedFiles.value!!.takeIf { it.size == 1 } }
        AppRun.tap(b.cancelButton)
        // The password dialog asks nothing of the server; the registration's own call meets it down.
        try {
            // Stopped inside try, so finally restarts the server even when an assertion fails.
            AppRun.stopServer()
            confirmPassword(activity, "Passw0rd!")
            // The dialog must read error, and the activity must stay open.
            assertEquals("error", AppRun.pressDialogOk(activity))
            assertFalse(activity.isFinishing)
        } finally {
            AppRun.startServer()
        }
    }

    @Test
    fun anInvalidOrTooLargeAmountIsRefusedAndABankNeedsAnAttachment() {
        val activity = openWithdrawal()
        val b = AppRun.poll { screen<CashWithdrawalFragment>(activity)?.takeIf { it.viewModel.cashWithdrawalInfo.value != null } }.binding
        b.etAmount.setText("0")
        b.btnWithdraw.performClick()
        // Zero is refused with the withdrawal_price_error text in a dialog.
        assertEquals(activity.getString(R.string.withdrawal_price_error), AppRun.pressDialogOk(activity))
        b.etAmount.setText("99999999")
        AppRun.pause()
        b.btnWithdraw.performClick()
        // A too-large amount is refused with a toast rather than a dialog, so the latest toast is
        // polled by its opening words.
        AppRun.poll { ShadowToast.getTextOfLatestToast()?.takeIf { it.startsWith("The amount is more than the HKD") } }

        b.tvTitle.performClick()
        val register = AppRun.poll { screen<RegisterNewBankFragment>(activity)?.takeIf { it.viewModel.resourceData.value != null } }
        register.binding.cancelButton.performClick()
        // Submitting with nothing attached brings up the bank_reg_no_attachment dialog.
        assertEquals(activity.getString(R.string.bank_reg_no_attachment), AppRun.pressDialogOk(activity))
    }

    /**
     * Launches from the launcher intent, signs in and opens More's ACCOUNT_WITHDRAWAL item. The
     * casts fail if another activity opens.
     */
    private fun openWithdrawal(): CashWithdrawalActivity {
        val main = AppRun.follow(AppRun.open(AppRun.launcherIntent())) as MainActivity
        AppRun.signIn(main)
        return AppRun.openFromMore(main, MoreViewItem.Action.ACCOUNT_WITHDRAWAL) as CashWithdrawalActivity
    }

    /**
     * Looks one level down, in each top-level fragment's child manager, and returns the first T
     * that is resumed and has a view, or null.
     */
    private inline fun <reified T : Fragment> screen(activity: CashWithdrawalActivity): T? =
        activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<T>().firstOrNull { it.isResumed && it.view != null }

    /**
     * The withdrawal info must be loaded before tvTitle is clicked, and the register screen is
     * returned only once its resourceData is set.
     */
    private fun openRegister(activity: CashWithdrawalActivity): RegisterNewBankFragment {
        AppRun.poll { screen<CashWithdrawalFragment>(activity)?.takeIf { it.viewModel.cashWithdrawalInfo.value != null } }.binding.tvTitle.performClick()
        return AppRun.poll { screen<RegisterNewBankFragment>(activity)?.takeIf { it.viewModel.resourceData.value != null } }
    }

    /**
     * Reaches the dialog's binding through DataBindingUtil on its view, types the password and
     * taps submit. The caller reads the outcome.
     */
    private fun confirmPassword(activity: CashWithdrawalActivity, password: String) {
        val dialog = AppRun.poll { screen<ReconfirmPasswordDialog>(activity) }
        val b = DataBindingUtil.getBinding<DialogReconfirmPasswordBinding>(dialog.requireView())!!
        b.etPassword.setText(password)
        AppRun.tap(b.btnSubmit)
    }

    private fun choose(spinner: Spinner, text: String) {
        // first throws if no item's toString equals text, which fails the test; idle then lets the
        // selection's listener run.
        val index = (0 until spinner.adapter.count).first { spinner.adapter.getItem(it).toString() == text }
        spinner.setSelection(index)
        AppRun.idle()
    }

    /**
     * Null when position 0 is not laid out, is not a DataBoundViewHolder, or is bound to another
     * type.
     */
    private inline fun <reified T> row(list: RecyclerView) =
        (list.findViewHolderForAdapterPosition(0) as? DataBoundViewHolder)?.binding as? T

    private fun last(kind: String) = AppRun.poll {
        // On an empty array optJSONObject(-1) gives null, so poll retries until an entry exists.
        JSONObject(URL("${AppRun.baseUrl}/stub/cash/8800123").readText()).getJSONArray(kind).let { it.optJSONObject(it.length() - 1) }
    }
}
