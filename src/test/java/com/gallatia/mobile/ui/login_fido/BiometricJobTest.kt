/*
 * Drives biometric sign-in on a Robolectric device whose BiometricManager shadow reports a strong
 * authenticator. finishSignIn repeats one poll over the sign-in activity's fragments, answering
 * each resumed dialog once: the SMS code, the terms, and the checkbox and confirm dialogs. When a
 * system prompt is current, touchSensor completes the androidx BiometricFragment by reflection,
 * handing it a success result with its own crypto object. Both helpers share one handled set, so
 * no dialog or prompt is answered twice. The tests check the server's device record, a later
 * biometric sign-in, turning biometrics off from More, a logged lockout and its upload, and More's
 * loading indicator after a cancelled prompt.
 */
package com.gallatia.mobile.ui.login_fido

import android.hardware.biometrics.BiometricManager
import androidx.biometric.BiometricPrompt
import com.gallatia.mobile.AppRun
import com.gallatia.mobile.ui.base.dialog.CheckboxDialog
import com.gallatia.mobile.ui.base.dialog.ConfirmDialog
import com.gallatia.mobile.ui.login_fido.fragment.ConfirmTncBiometricAuthDialogFragment
import com.gallatia.mobile.ui.login_fido.fragment.FidoBioAuthRegisterSetupDialogFragment
import com.gallatia.mobile.ui.login_fido.fragment.SmsVerifyDialogFragment
import com.gallatia.mobile.databinding.DialogSmsVerifyBinding
import com.gallatia.mobile.databinding.FragmentMoreBinding
import com.gallatia.mobile.ui.main.MainActivity
import com.gallatia.mobile.ui.main.more.MoreSteps
import com.gallatia.mobile.ui.main.more.adapter.MoreItemAdapter
import com.gallatia.mobile.ui.main.more.data.MoreViewItem
import androidx.databinding.DataBindingUtil
import android.view.View
import com.gallatia.mobile.android.prod.R
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowToast

/** Biometrics: bound after the terms at a new device's sign-in, then used to sign in, then turned off. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BiometricJobTest {

    /**
     * The server is started once, before any test in the class.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun server() = AppRun.startServer()
    }

    /** The sign-in screen's steps until it finishes: the terms accepted, each prompt closed, the finger on the sensor. */
    private fun finishSignIn(login: FidoLoginActivity) {
        // Fragments already answered. add returns false for one already seen, so a dialog still
        // resumed on a later pass is not clicked again.
        val handled = mutableSetOf<Any>()
        // Each pass answers whatever has appeared since the last; the loop ends when the activity
        // is finishing.
        AppRun.poll(30_000) {
            for (f in AppRun.fragments(login.supportFragmentManager)) {
                if (!f.isResumed || f.view == null || !handled.add(f)) continue
                when (f) {
                    is SmsVerifyDialogFragment -> DataBindingUtil.getBinding<DialogSmsVerifyBinding>(f.requireView())!!.run {
                        // The code is the last one the server issued for the account.
                        codeInput.setText(AppRun.lastOtp("8800123"))
                        secondaryButton.performClick()
                    }
                    is ConfirmTncBiometricAuthDialogFragment -> {
                        // Confirm waits for the terms to be accepted.
                        assertFalse(f.getBinding().btnSubmit.isEnabled)
                        // Ticking the box enables submit, and the snapshot shows the terms ticked.
                        AppRun.tap(f.getBinding().cbTNC)
                        AppRun.snapshot(login, "biometric-terms")
                        AppRun.tap(f.getBinding().btnSubmit)
                    }
                    is CheckboxDialog -> f.binding.btnCancel.performClick()
                    is ConfirmDialog -> f.requireView().findViewById<View>(R.id.btnSubmit).performClick()
                }
            }
            // getCurrentPrompt only shows that a prompt was requested; touchSensor finds the
            // fragment to answer.
            if (ShadowBiometricPrompt.getCurrentPrompt() != null) touchSensor(login, handled)
            // takeIf gives null while the activity runs, so poll keeps looping.
            login.isFinishing.takeIf { it }
        }
    }

    /**
     * The enrolled finger on the sensor: the prompt succeeds with the signature it was asked to
     * unlock (Robolectric's system prompt answers without the crypto object).
     */
    private fun touchSensor(login: FidoLoginActivity, handled: MutableSet<Any>) {
        // The shown prompt may still be an earlier sign-in's until this one's fragment is added.
        val prompt = AppRun.fragments(login.supportFragmentManager)
            .firstOrNull { it.javaClass.name == "androidx.biometric.BiometricFragment" && handled.add(it) } ?: return
        // The view model holds the CryptoObject the app passed in; both it and its getter are
        // reached by reflection with access forced.
        val model = prompt.javaClass.getDeclaredField("mViewModel").apply { isAccessible = true }.get(prompt)
        val crypto = model.javaClass.getDeclaredMethod("getCryptoObject").apply { isAccessible = true }.invoke(model)
        // The result is built by reflection from that crypto object and the biometric result type,
        // so the app gets back the signature it asked to unlock.
        val result = BiometricPrompt.AuthenticationResult::class.java
            .getDeclaredConstructor(BiometricPrompt.CryptoObject::class.java, Int::class.javaPrimitiveType)
            .apply { isAccessible = true }.newInstance(crypto, BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC)
        // Invoked on the fragment as the system callback would be, which passes the result on to
        // the app's own callback.
        prompt.javaClass.getDeclaredMethod("onAuthenticationSucceeded", BiometricPrompt.AuthenticationResult::class.java)
            .apply { isAccessible = true }.invoke(prompt, result)
    }

    /** On a device with a strong fingerprint enrolled, a new device's sign-in with biometrics bound after the terms. */
    private fun signInBindingBiometrics(): MainActivity {
        // The shadow is set before the app launches, so every check during the sign-in sees a
        // device able to authenticate strongly.
        val biometrics = RuntimeEnvironment.getApplication().getSystemService(BiometricManager::class.java)
        Shadow.extract<ShadowBiometricManager>(biometrics).run {
            setCanAuthenticate(true)
            setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG)
        }
        val main = AppRun.follow(AppRun.open(AppRun.launcherIntent())) as MainActivity
        val (login, form) = AppRun.openSignIn(main)
        form.binding.passwordInput.setText("8800123")
        form.binding.usernameInput.setText("Passw0rd!")
        form.binding.loginButton.performClick()
        finishSignIn(login)
        return main
    }

    @Test
    fun biometricsBoundAfterTheTermsSignTheUserInAgain() {
        val main = signInBindingBiometrics()
        val devices = URL("${AppRun.baseUrl}/RestAPI/Service/v1/my/devices").openConnection() as HttpURLConnection
        devices.setRequestProperty("Authorization", main.userRepository.bearerToken)
        val uuid = main.appSettingRepository.uuid
        // The regex allows other fields between BiometricType and UUID but no closing brace, so
        // both must sit in the same device object.
        assertTrue(Regex("\"BiometricType\": *\"\\w+\"[^}]*\"UUID\": *\"$uuid\"").containsMatchIn(devices.inputStream.bufferedReader().readText()))

        // rightLabel on More's top row signs out, and idle lets that finish before the check.
        MoreSteps.top(main).rightLabel.performClick()
        AppRun.idle()
        assertFalse(main.userRepository.isLoggedIn())
        val (login, form) = AppRun.openSignIn(main)
        // After binding, the form shows registerButton, which starts the biometric sign-in.
        assertEquals(View.VISIBLE, form.binding.registerButton.visibility)
        AppRun.snapshot(login, "biometric-sign-in")
        form.binding.registerButton.performClick()
        finishSignIn(login)
        assertTrue(main.userRepository.isLoggedIn())

        // Turned off from More: signed out, and the biometric button offers the set-up again.
        val items = MoreSteps.tapMoreTab(main).let { MoreSteps.list(it).adapter as MoreItemAdapter }
        // Waits for a checked switch item on More, meaning biometrics are on, before it is tapped.
        AppRun.poll { (0 until items.itemCount).firstOrNull { (items.getItem(it) as? MoreViewItem.SwitchItem)?.isChecked == true } }
        MoreSteps.tap(main, MoreViewItem.Action.BIOMETRIC_SWITCH)
        AppRun.pressDialogOk(main)
        // leftLabel showing on the top row marks the user signed out.
        AppRun.poll { (MoreSteps.top(main).leftLabel.visibility == View.VISIBLE).takeIf { it } }
        val (again, setUp) = AppRun.openSignIn(main)
        setUp.binding.registerButton.performClick()
        // With biometrics off, the button must now lead to the set-up dialog.
        AppRun.poll { AppRun.fragments(again.supportFragmentManager).firstOrNull { it is FidoBioAuthRegisterSetupDialogFragment } }
    }

    @Test
    fun aBiometricFailureIsLoggedAndSentWithTheNextSignIn() {
        val main = signInBindingBiometrics()
        MoreSteps.top(main).rightLabel.performClick()
        AppRun.idle()
        val (login, form) = AppRun.openSignIn(main)
        /** The biometric button, then the prompt's [error]: the form shows [message]. */
        fun fail(error: Int, text: String, message: Int) {
            AppRun.pause()
            form.binding.registerButton.performClick()
            val prompt = AppRun.poll { AppRun.fragments(login.supportFragmentManager).firstOrNull { it.javaClass.name == "androidx.biometric.BiometricFragment" } }
            prompt.javaClass.getDeclaredMethod("onAuthenticationError", Int::class.javaPrimitiveType, CharSequence::class.java)
                .apply { isAccessible = true }.invoke(prompt, error, text)
            AppRun.poll { form.viewModel.errorMessage.value?.takeIf { it == login.getString(message) } }
        }
        // Cancelled: its message, and nothing logged. Then too many wrong fingers: the prompt locks out.
        fail(BiometricPrompt.ERROR_NEGATIVE_BUTTON, "Cancel", R.string.biometric_auth_error_4)
        fail(BiometricPrompt.ERROR_LOCKOUT, "Too many attempts.", R.string.biometric_auth_error_13)
        AppRun.snapshot(login, "biometric-lockout")
        // One entry: the cancel logged nothing and the lockout logged one.
        assertEquals(1, main.appSettingRepository.bioAuthErrorHistory.size)

        // The next sign-in (the password) sends the logged failure, and the app keeps it no more.
        AppRun.completeSignIn(login, "8800123", "Passw0rd!")
        assertTrue(main.userRepository.isLoggedIn())
        val logs = URL("${AppRun.baseUrl}/stub/biometric-logs?account=8800123").readText()
        val uuid = main.appSettingRepository.uuid
        // The server's log for the account must hold this device's UUID with MULTIPLE_FAIL in one
        // object, and the local history must then be empty.
        assertTrue(logs, Regex("\"DeviceUUID\": *\"$uuid\"[^}]*\"ExceptionType\": *\"MULTIPLE_FAIL\"").containsMatchIn(logs))
        assertTrue(main.appSettingRepository.bioAuthErrorHistory.isEmpty())
    }

    /** Biometrics turned on from More, the prompt then cancelled: the error shows and More's loading indicator goes. */
    @Test
    fun bindingFromMoreCancelledAtThePromptEndsTheLoading() {
        // The same strong-biometric device as signInBindingBiometrics, set up here because sign-in
        // goes through More instead.
        Shadow.extract<ShadowBiometricManager>(RuntimeEnvironment.getApplication().getSystemService(BiometricManager::class.java)).run {
            setCanAuthenticate(true)
            setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG)
        }
        val main = MoreSteps.tapMoreTab(AppRun.signIn(MoreSteps.openMore()))
        MoreSteps.tap(main, MoreViewItem.Action.BIOMETRIC_SWITCH)
        // Polls for the first resumed fragment of the given class that has a view.
        fun <T> shown(type: Class<T>) = AppRun.poll { AppRun.fragments(main.supportFragmentManager).filter { it.isResumed && it.view != null }.filterIsInstance(type).firstOrNull() }
        val terms = shown(ConfirmTncBiometricAuthDialogFragment::class.java).getBinding()
        AppRun.tap(terms.cbTNC)
        AppRun.tap(terms.btnSubmit)
        DataBindingUtil.getBinding<DialogSmsVerifyBinding>(shown(SmsVerifyDialogFragment::class.java).requireView())!!.run {
            codeInput.setText(AppRun.lastOtp("8800123"))
            AppRun.tap(secondaryButton)
        }
        val prompt = AppRun.poll { AppRun.fragments(main.supportFragmentManager).firstOrNull { it.javaClass.name == "androidx.biometric.BiometricFragment" } }
        // The user cancels at the prompt with its negative button.
        prompt.javaClass.getDeclaredMethod("onAuthenticationError", Int::class.javaPrimitiveType, CharSequence::class.java)
            .apply { isAccessible = true }.invoke(prompt, BiometricPrompt.ERROR_NEGATIVE_BUTTON, "Cancel")
        AppRun.poll { ShadowToast.getTextOfLatestToast() }
        // Once the error's toast has shown, More's progress bar must be GONE.
        assertEquals(View.GONE, DataBindingUtil.getBinding<FragmentMoreBinding>(main.moreFragment.requireView())!!.loadingState.progressBar.visibility)
    }
}
