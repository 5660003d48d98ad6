/*
 * Drives three password jobs through the app's real screens under Robolectric, against the HTTP
 * server AppRun starts once for the class: forgot password from the sign-in form, a change the
 * server demands during sign-in, and a change from More. Each test starts at the launcher and
 * finds the next fragment or activity by polling. It types into that screen's bindings and checks
 * a toast, a dialog text or the repository's signed-in state. Both tests that change 8800123's
 * password call restore from a finally block, so the server gets the old password back even when
 * an assert fails.
 */
package com.gallatia.mobile.ui.login_fido

import android.util.Base64
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.gallatia.mobile.AppRun
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.databinding.DialogSmsVerifyBinding
import com.gallatia.mobile.ui.login.ResetPasswordActivity
import com.gallatia.mobile.ui.login_fido.fragment.FidoLoginFragment
import com.gallatia.mobile.ui.login_fido.fragment.ForgetPasswordDialogFragment
import com.gallatia.mobile.ui.login_fido.fragment.ResetPasswordDialogFragment
import com.gallatia.mobile.ui.login_fido.fragment.SmsVerifyDialogFragment
import com.gallatia.mobile.ui.main.MainActivity
import com.gallatia.mobile.ui.main.more.data.MoreViewItem
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** Passwords: forgot password, a change the server asks for, a change from More. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PasswordJobTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() = AppRun.startServer()
    }

    /**
     * Casts the activity that AppRun.follow returns for the launcher intent, so a startup that
     * lands elsewhere fails at once with ClassCastException.
     */
    private fun start() = AppRun.follow(AppRun.open(AppRun.launcherIntent())) as MainActivity

    /**
     * Polls the sign-in activity's fragments for the first T that is both resumed and has a view,
     * so the binding exists before the test types into it; reified T lets filterIsInstance check
     * the type at run time, and AppRun.idle runs afterwards.
     */
    private inline fun <reified T : Fragment> resumed(login: FidoLoginActivity): T =
        AppRun.poll { AppRun.fragments(login.supportFragmentManager).filterIsInstance<T>().firstOrNull { it.isResumed && it.view != null } }
            .also { AppRun.idle() }

    /** Sets the account's password back on the stand-in (other tests sign in with it). */
    private fun restore(id: String, current: String, password: String) {
        val connection = URL("${AppRun.baseUrl}/RestAPI/Service/v1/my/password").openConnection() as HttpURLConnection
        connection.requestMethod = "PUT"
        connection.doOutput = true
        // The Basic credentials use the password the account has now; NO_WRAP keeps the Base64
        // text on one line, since a line break would corrupt the header and the JSON body.
        connection.setRequestProperty("Authorization", "Basic " + Base64.encodeToString("$id:$current".toByteArray(), Base64.NO_WRAP))
        connection.setRequestProperty("Content-Type", "application/json")
        // The new password is sent Base64-encoded together with the ID, e.g. 8800123 and Passw0rd!
        // encode the text 8800123:Passw0rd!.
        val encoded = Base64.encodeToString("$id:$password".toByteArray(), Base64.NO_WRAP)
        connection.outputStream.use { it.write("""{"NewPasswordEncoded": "$encoded"}""".toByteArray()) }
        // Reading responseCode waits for the server's answer; anything but 200 fails the test,
        // even from inside the callers' finally blocks.
        assertEquals(200, connection.responseCode)
    }

    @Test
    fun forgotPasswordSetsANewOneToSignInWith() {
        val main = start()
        val (login, form) = AppRun.openSignIn(main)
        // The form's subtitleView opens ForgetPasswordDialogFragment, which resumed then waits
        // for.
        form.binding.subtitleView.performClick()
        val forgot = resumed<ForgetPasswordDialogFragment>(login)
        forgot.binding.emailInput.setText("8800123")
        // The field formats seven digits as an account with a suffix ("8800123-"); the user deletes the dash.
        forgot.binding.emailInput.setText("8800123")
        forgot.binding.passwordInput.setText("tm.chan@example.com")
        AppRun.snapshot(login, "password-forgot")
        // Choosing to answer the security question and leaving it empty is refused.
        forgot.binding.optionGroup.check(R.id.rdYes)
        forgot.binding.positiveButton.performClick()
        assertEquals("Please answer the question.", ShadowToast.getTextOfLatestToast())
        // Choosing rdNo drops the security question, so the same button can go on to the SMS step.
        forgot.binding.optionGroup.check(R.id.rdNo)
        AppRun.pause()
        forgot.binding.positiveButton.performClick()

        // The SMS dialog's binding is fetched from its view through DataBindingUtil, and !! fails
        // the test if that view has none; lastOtp supplies the code the server last issued to the
        // account.
        val sms = DataBindingUtil.getBinding<DialogSmsVerifyBinding>(resumed<SmsVerifyDialogFragment>(login).requireView())!!
        sms.codeInput.setText(AppRun.lastOtp("8800123"))
        sms.secondaryButton.performClick()

        val reset = resumed<ResetPasswordDialogFragment>(login)
        reset.binding.etNewPassword.setText("N3wPassw0rd")
        // The confirmation differs by one letter, so the mismatch check is hit before the valid
        // submit.
        reset.binding.etConfirmPassword.setText("N3wPassw0rx")
        reset.binding.btnConfirm.performClick()
        assertEquals("The new passwords do not match.", ShadowToast.getTextOfLatestToast())
        AppRun.snapshot(login, "password-reset")
        AppRun.pause()
        reset.binding.etConfirmPassword.setText("N3wPassw0rd")
        reset.binding.btnConfirm.performClick()
        // From the matching submit on, the server holds the new password, so the finally block
        // must set it back even if the OK press or the sign-in fails.
        try {
            AppRun.pressDialogOk(login)
            // Signing in with the new password shows that the reset reached the server.
            AppRun.completeSignIn(login, "8800123", "N3wPassw0rd")
            assertTrue(main.userRepository.isLoggedIn())
        } finally {
            restore("8800123", "N3wPassw0rd", "Passw0rd!")
        }
    }

    @Test
    fun theServerAsksForANewPasswordAtSignIn() {
        val main = start()
        val (login, form) = AppRun.openSignIn(main)
        form.binding.passwordInput.setText("8800456-01")
        form.binding.usernameInput.setText("Welcome123")
        form.binding.loginButton.performClick()
        val change = AppRun.follow(login) as ResetPasswordActivity
        // thirdEditText takes the current password, passwordEditText the new one and
        // confirmPasswordEditText its repeat, which differs at first.
        change.binding.thirdEditText.setText("Welcome123")
        change.binding.passwordEditText.setText("Welcome456")
        change.binding.confirmPasswordEditText.setText("Welcome789")
        change.binding.submitButton.performClick()
        // In this activity the mismatch comes in a dialog, whose text pressDialogOk returns,
        // rather than in a toast.
        assertEquals("The new passwords do not match.", AppRun.pressDialogOk(change))
        AppRun.snapshot(change, "password-change")
        AppRun.pause()
        change.binding.confirmPasswordEditText.setText("Welcome456")
        change.binding.submitButton.performClick()
        // takeIf gives null until the activity is finishing, which keeps the poll going; its
        // result is then passed to the sign-in activity, and the toast is read after that.
        AppRun.poll { change.isFinishing.takeIf { it } }
        AppRun.returnResult(change, login)
        assertEquals("Your password has been changed.", ShadowToast.getTextOfLatestToast())

        AppRun.completeSignIn(login, "8800456-01", "Welcome456")
        assertTrue(main.userRepository.isLoggedIn())
    }

    @Test
    fun signedInThePasswordIsChangedFromMore() {
        val main = AppRun.signIn(start())
        val change = AppRun.openFromMore(main, MoreViewItem.Action.ACCOUNT_RESET_PASSWORD) as ResetPasswordActivity
        // The current password typed here must be the one the account holds, which restore sets
        // back at the end.
        change.binding.thirdEditText.setText("Passw0rd!")
        change.binding.passwordEditText.setText("Ch4ngedPass")
        change.binding.confirmPasswordEditText.setText("Ch4ngedPass")
        change.binding.submitButton.performClick()
        // The submit already changes the password on the server, so the poll sits in try and
        // restore runs even if the activity never finishes.
        try {
            AppRun.poll { change.isFinishing.takeIf { it } }
        } finally {
            restore("8800123", "Ch4ngedPass", "Passw0rd!")
        }
    }
}
