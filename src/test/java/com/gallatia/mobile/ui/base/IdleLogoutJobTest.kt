package com.gallatia.mobile.ui.base

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.gallatia.mobile.AppRun
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.ui.base.dialog.ConfirmDialog
import com.gallatia.mobile.ui.main.MainActivity
import java.time.Duration
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * BaseActivity's forced logouts: the idle timeout's count-down dialog (a touch keeps the session,
 * running out signs out to Home with the message), and a sign-in elsewhere pushed by the hub.
 *
 * The timeout counts wall time (System.currentTimeMillis in the app's classes, which Robolectric
 * does not shift), so the idle time is set as the time of the user's last touch; Robolectric's
 * clock drives the one-second tick and the dialog's refresh.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class IdleLogoutJobTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() = AppRun.startServer()

        const val MINUTE = 60_000L
    }

    private fun start() = AppRun.follow(AppRun.open(AppRun.launcherIntent())) as MainActivity

    /** The user's last touch [ms] ago, then one tick of the session clock. */
    private fun MainActivity.idle(ms: Long) {
        appSettingRepository.setLastTouchTime(System.currentTimeMillis() - ms)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /** The main screen the forced logout starts (Home), signed out, with [message] in its dialog. */
    private fun signedOutHome(from: MainActivity, message: Int, name: String) {
        val intent = AppRun.poll {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            shadowOf(from).nextStartedActivity?.takeIf { it.component?.className == MainActivity::class.java.name }
        }
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.flags and (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        val home = AppRun.open(intent) as MainActivity
        val dialog = AppRun.poll { home.supportFragmentManager.fragments.filterIsInstance<ConfirmDialog>().firstOrNull()?.takeIf { it.isResumed } }
        assertEquals(home.getString(message), dialog.requireView().findViewById<TextView>(R.id.tvDesc).text.toString())
        assertEquals(R.id.navigation_home, home.binding.bottomNavigationView.selectedItemId)
        assertFalse(home.userRepository.isLoggedIn())
        AppRun.snapshot(home, name)
    }

    @Test
    fun afterTheIdleTimeTheCountDownShowsAndATouchKeepsTheSession() {
        val main = AppRun.signIn(start())
        main.idle(30 * MINUTE + 5_000)

        val countDown = AppRun.poll { main.countDownLogoutDialog?.takeIf { it.isResumed } }
        val text = countDown.requireView().findViewById<TextView>(R.id.tvDesc).text.toString()
        assertTrue(text, (20..25).any { text == main.getString(R.string.common_timeout_count_down_desc, "$it") })
        AppRun.snapshot(main, "main-idle-count-down")

        AppRun.tap(countDown.requireView().findViewById(R.id.btnSubmit))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertFalse(countDown.isAdded)
        assertNull(main.countDownLogoutDialog)
        assertTrue(main.userRepository.isLoggedIn())
    }

    @Test
    fun lettingTheCountDownRunOutSignsOutToHome() {
        val main = AppRun.signIn(start())
        main.idle(30 * MINUTE + 28_000)
        AppRun.poll { main.countDownLogoutDialog?.takeIf { it.isResumed } }

        signedOutHome(main, R.string.common_timeout_exceed, "main-idle-signed-out")
    }

    @Test
    fun signedOutTheIdleTimeShowsNoCountDown() {
        val main = start()
        main.idle(31 * MINUTE)

        assertNull(main.countDownLogoutDialog)
        assertEquals(false, main.userRepository.showCountDownDialog.value)
    }

    @Test
    fun aSignInElsewherePushedByTheHubSignsOut() {
        val main = AppRun.signIn(start())
        val clientId = main.appSettingRepository.clientId
        // Pushed once the app's hub stream is open.
        AppRun.poll { pushLogout(clientId).takeIf { it } }

        signedOutHome(main, R.string.dialog_title_force_logout, "main-signed-in-elsewhere")
    }

    /** The stand-in's hub tells the client's app of a sign-in elsewhere; false while it has no stream. */
    private fun pushLogout(clientId: String): Boolean =
        JSONObject(AppRun.stub("/stub/push-logout", """{"ClientID": "$clientId"}""")).getBoolean("Pushed")
}
