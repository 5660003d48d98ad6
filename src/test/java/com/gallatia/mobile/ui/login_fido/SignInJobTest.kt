package com.gallatia.mobile.ui.login_fido

import androidx.databinding.DataBindingUtil
import com.gallatia.mobile.AppRun
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.databinding.DialogSmsVerifyBinding
import com.gallatia.mobile.databinding.HolderMoreTopBinding
import com.gallatia.mobile.ui.base.recyclerview.DataBoundViewHolder
import com.gallatia.mobile.ui.login_fido.fragment.FidoLoginFragment
import com.gallatia.mobile.ui.login_fido.fragment.SmsVerifyDialogFragment
import com.gallatia.mobile.ui.main.MainActivity
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Sign-in jobs (issue 15, jobs 1-4), from the launcher through the app's own screens. */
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

    /** More's login label opens the sign-in screen; its form fragment. */
    private fun openSignIn(main: MainActivity): Pair<FidoLoginActivity, FidoLoginFragment> {
        main.binding.bottomNavigationView.selectedItemId = R.id.navigation_more
        val top = AppRun.poll {
            val list = main.moreFragment.view?.let { AppRun.first<RecyclerView>(it) }
            (list?.findViewHolderForAdapterPosition(0) as? DataBoundViewHolder)?.binding as? HolderMoreTopBinding
        }
        top.leftLabel.performClick()
        val login = AppRun.follow(main) as FidoLoginActivity
        return login to AppRun.poll { AppRun.fragments(login.supportFragmentManager).filterIsInstance<FidoLoginFragment>().firstOrNull()?.takeIf { it.isResumed } }
    }

    private inline fun <reified T> dialog(login: FidoLoginActivity): T =
        AppRun.poll { AppRun.fragments(login.supportFragmentManager).filterIsInstance<T>().firstOrNull()?.takeIf { (it as androidx.fragment.app.Fragment).isResumed } }

    @Test
    fun signInStepSignsTheUserInFromMore() {
        val main = AppRun.signIn(start())
        assertTrue(main.userRepository.isLoggedIn())
        assertEquals("8800123", main.appSettingRepository.lastUserId)
        AppRun.snapshot(main, "signin-more-signed-in")
    }

    @Test
    fun aWrongPasswordShowsTheServersMessage() {
        val (login, form) = openSignIn(start())
        AppRun.snapshot(login, "signin-form")
        form.binding.passwordInput.setText("8800123")
        form.binding.usernameInput.setText("wrong-password")
        form.binding.loginButton.performClick()
        AppRun.poll { form.binding.titleView.text.toString().takeIf { it == "Incorrect account ID or password." } }
        AppRun.snapshot(login, "signin-wrong-password")
    }

    @Test
    fun aNewDeviceAsksForTheCodeAndAWrongCodeIsRefused() {
        val (login, form) = openSignIn(start())
        form.binding.passwordInput.setText("8800123")
        form.binding.usernameInput.setText("Passw0rd!")
        form.binding.loginButton.performClick()
        val sms = DataBindingUtil.getBinding<DialogSmsVerifyBinding>(dialog<SmsVerifyDialogFragment>(login).requireView())!!
        val code = AppRun.lastOtp("8800123")
        sms.codeInput.setText(if (code == "000000") "111111" else "000000")
        sms.secondaryButton.performClick()
        AppRun.poll { sms.errorView.text.toString().takeIf { it == "The one-time password is incorrect." } }
        AppRun.snapshot(login, "signin-sms-wrong-code")
    }
}
