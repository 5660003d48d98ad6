/*
 * Exercises sign-in under Robolectric against the server AppRun starts once for the class. It
 * covers signing in from More, a refused password, a refused SMS code, a code delivered by the SMS
 * retriever broadcast, a campaign message that opens a web page, and the saved-account drop-down.
 * Tests find dialogs by polling the sign-in activity's fragment manager and act on their bindings.
 * They then check view text, started intents, repository state or records read back from the
 * server. The campaign test turns a server stub on and switches it off in finally.
 */
package com.gallatia.mobile.ui.login_fido

import androidx.databinding.DataBindingUtil
import com.gallatia.mobile.AppRun
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.databinding.DialogSmsVerifyBinding
import com.gallatia.mobile.ui.login_fido.fragment.FidoLoginFragment
import com.gallatia.mobile.ui.login_fido.fragment.SmsVerifyDialogFragment
import com.gallatia.mobile.ui.main.MainActivity
import androidx.recyclerview.widget.RecyclerView
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.gallatia.mobile.ui.base.dialog.CheckboxDialog
import com.gallatia.mobile.ui.base.dialog.ConfirmDialog
import com.gallatia.mobile.ui.inappweb.InAppWebActivity
import com.gallatia.mobile.ui.login_fido.fragment.ConfirmTncBiometricAuthDialogFragment
import com.gallatia.mobile.ui.main.more.MoreSteps
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Sign-in jobs, from the launcher through the app's own screens. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SignInJobTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() = AppRun.startServer()
    }

    private fun start() = AppRun.follow(AppRun.open(AppRun.launcherIntent())) as MainActivity

    /**
     * Only the first fragment of type T is looked at: if it is not yet resumed the poll tries
     * again rather than taking a later match. T is unbounded, so each match is cast to Fragment to
     * read isResumed.
     */
    private inline fun <reified T> dialog(login: FidoLoginActivity): T =
        AppRun.poll { AppRun.fragments(login.supportFragmentManager).filterIsInstance<T>().firstOrNull()?.takeIf { (it as androidx.fragment.app.Fragment).isResumed } }

    @Test
    fun signInStepSignsTheUserInFromMore() {
        val main = AppRun.signIn(start())
        assertTrue(main.userRepository.isLoggedIn())
        // The repository records the signed-in ID as lastUserId.
        assertEquals("8800123", main.appSettingRepository.lastUserId)
        AppRun.snapshot(main, "signin-more-signed-in")
    }

    @Test
    fun aWrongPasswordShowsTheServersMessage() {
        val (login, form) = AppRun.openSignIn(start())
        AppRun.snapshot(login, "signin-form")
        form.binding.passwordInput.setText("8800123")
        form.binding.usernameInput.setText("wrong-password")
        form.binding.loginButton.performClick()
        // The poll ends only when titleView holds exactly the server's refusal text; any other
        // text keeps it waiting.
        AppRun.poll { form.binding.titleView.text.toString().takeIf { it == "Incorrect account ID or password." } }
        AppRun.snapshot(login, "signin-wrong-password")
    }

    @Test
    fun aNewDeviceAsksForTheCodeAndAWrongCodeIsRefused() {
        val (login, form) = AppRun.openSignIn(start())
        form.binding.passwordInput.setText("8800123")
        form.binding.usernameInput.setText("Passw0rd!")
        form.binding.loginButton.performClick()
        val sms = DataBindingUtil.getBinding<DialogSmsVerifyBinding>(dialog<SmsVerifyDialogFragment>(login).requireView())!!
        val code = AppRun.lastOtp("8800123")
        // Picks a code that surely differs from the issued one: 000000, or 111111 when the real
        // code happens to be 000000.
        sms.codeInput.setText(if (code == "000000") "111111" else "000000")
        sms.secondaryButton.performClick()
        // The refusal appears in the dialog's errorView, not as a toast, so the poll reads that
        // view.
        AppRun.poll { sms.errorView.text.toString().takeIf { it == "The one-time password is incorrect." } }
        AppRun.snapshot(login, "signin-sms-wrong-code")
    }

    @Test
    fun theSmsRetrieverFillsTheCodeAndTheLoginMessageIsNotShownAgain() {
        val main = start()
        val (login, form) = AppRun.openSignIn(main)
        form.binding.passwordInput.setText("8800123")
        form.binding.usernameInput.setText("Passw0rd!")
        form.binding.loginButton.performClick()
        // Waits for the SMS dialog before broadcasting, so the code arrives while that dialog is
        // up; setPackage aims the broadcast at the app alone, and the SUCCESS status goes with the
        // message extra.
        dialog<SmsVerifyDialogFragment>(login)
        // The SMS as Play services' retriever hands it to the app's receiver.
        login.sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION).setPackage(login.packageName)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "<#> Your one-time password is ${AppRun.lastOtp("8800123")}. FA+9qCX9VSu"))

        // handled keeps each dialog from being clicked twice while it stays resumed over several
        // poll rounds; add returns false for one already seen.
        val handled = mutableSetOf<Fragment>()
        var message = ""
        // Each round clicks through whichever dialogs are up. The login message is read, marked
        // do-not-show-again and cancelled, the biometric terms offer is declined and any confirm
        // dialog is submitted. The poll ends when the sign-in activity finishes, with 30_000
        // passed to AppRun.poll as its limit.
        AppRun.poll(30_000) {
            for (f in AppRun.fragments(login.supportFragmentManager)) {
                // The checks run in order, so add is reached only once a fragment is resumed and
                // has a view; a fragment seen too early is not yet marked handled and is tried
                // again next round.
                if (!f.isResumed || f.view == null || !handled.add(f)) continue
                when (f) {
                    is CheckboxDialog -> {
                        message = f.binding.tvDesc.text.toString()
                        AppRun.snapshot(login, "signin-login-message")
                        // Ticking the box before cancelling is the step that the final check
                        // against action-info-list looks for as NeedPrompt N.
                        f.binding.checkBoxDoNotShowAgain.isChecked = true
                        f.binding.btnCancel.performClick()
                    }
                    is ConfirmTncBiometricAuthDialogFragment -> f.getBinding().btnCancel.performClick()
                    is ConfirmDialog -> f.requireView().findViewById<View>(R.id.btnSubmit).performClick()
                }
            }
            // takeIf gives null until the activity is finishing, which keeps the poll going.
            login.isFinishing.takeIf { it }
        }
        // message stays empty if no CheckboxDialog ever showed, and then this assert fails.
        assertEquals("Trading hours on 15 May are shortened: the market closes at 12:00.", message)
        assertTrue(main.userRepository.isLoggedIn())
        // Reads the server's action records with the session's bearer token. The regex needs the
        // login message's ID followed by NeedPrompt N with no closing brace between them, so both
        // must sit in one JSON object. On failure the raw body is the assert's message.
        val actions = URL("${AppRun.baseUrl}/RestAPI/Service/v1/my/action-info-list").openConnection() as HttpURLConnection
        actions.requestMethod = "POST"
        actions.setRequestProperty("Authorization", main.userRepository.bearerToken)
        val infos = actions.inputStream.bufferedReader().readText()
        assertTrue(infos, Regex("\"ActionMessageID\": *\"LM-2024-05-01\"[^}]*\"NeedPrompt\": *\"N\"").containsMatchIn(infos))
    }

    @Test
    fun aPromptedCampaignOpensItsPageAndTheSignInGoesOn() {
        // prompt(true) makes the server offer the campaign to 8800123, and prompt(false) in
        // finally withdraws it, so later tests see no campaign.
        fun prompt(on: Boolean) = AppRun.stub("/stub/login-message", """{"Account": "8800123", "MessageID": "LM-HKIDR", "Prompt": $on}""")
        prompt(true)
        try {
            val main = start()
            val (login, _) = AppRun.openSignIn(main)
            // The campaign's confirm dialog is confirmed: its page opens, then the sign-in ends.
            AppRun.completeSignIn(login, "8800123", "Passw0rd!")
            // nextStartedActivity gives the intent the confirmed campaign dialog started; KEY_URL
            // carries the page address.
            val page = shadowOf(login).nextStartedActivity
            assertEquals(InAppWebActivity::class.java.name, page.component!!.className)
            assertEquals("https://web.example/campaign/hkidr", page.getStringExtra("KEY_URL"))
            assertTrue(main.userRepository.isLoggedIn())
        } finally {
            prompt(false)
        }
    }

    @Test
    fun theSavedAccountDropDownAddsAndRemovesAnAccount() {
        val main = AppRun.signIn(start())
        // After More's top rightLabel is tapped, the sign-in form must open in drop-down mode,
        // with the saved ID in descriptionView.
        MoreSteps.top(main).rightLabel.performClick()
        AppRun.idle()

        // var lets the second opening rebind both names.
        var (login, form) = AppRun.openSignIn(main)
        assertEquals(true, form.viewModel.isUserDropDownMode.value)
        assertEquals("8800123", form.binding.descriptionView.text.toString())
        form.binding.descriptionView.performClick()
        // The balloon's list lays out later, so each round settles the looper briefly and waits
        // for exactly two rows: the saved ID and the add-account row.
        var rows = AppRun.poll { AppRun.settle(50); AppRun.first<RecyclerView>(form.dropdownUserBalloon.getContentView())?.takeIf { it.childCount == 2 } }
        assertEquals(listOf("8800123", "Add another account"), (0 until 2).flatMap { AppRun.texts(rows.getChildAt(it)) })
        AppRun.snapshot(login, "signin-saved-accounts")
        // Add another account: the form asks for an account ID again.
        rows.getChildAt(1).performClick()
        AppRun.idle()
        assertEquals(false, form.viewModel.isUserDropDownMode.value)
        assertEquals(View.VISIBLE, form.binding.passwordInput.visibility)
        // Finishing this activity lets the next openSignIn build a fresh form, in which the
        // account is still saved and listed.
        login.finish()

        AppRun.openSignIn(main).let { login = it.first; form = it.second }
        form.binding.descriptionView.performClick()
        rows = AppRun.poll { AppRun.settle(50); AppRun.first<RecyclerView>(form.dropdownUserBalloon.getContentView())?.takeIf { it.childCount == 2 } }
        // Row 0's ivDelete removes the saved account once the confirm dialog gets OK; the form
        // then leaves drop-down mode, and the saved history no longer holds the ID.
        rows.getChildAt(0).findViewById<View>(R.id.ivDelete).performClick()
        AppRun.pressDialogOk(login)
        AppRun.poll { form.viewModel.isUserDropDownMode.value?.takeIf { !it } }
        assertFalse(main.appSettingRepository.loginAccountHistory.contains("8800123"))
    }
}
