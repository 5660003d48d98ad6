package com.gallatia.mobile.ui.splash

import com.gallatia.mobile.AppRun
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.ui.base.dialog.ConfirmDialog
import com.gallatia.mobile.ui.main.MainActivity
import android.content.pm.PackageInfo
import android.app.NotificationManager
import android.view.View
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start, as the launcher does it: splash (system parameters, root check, notification
 * prompt, version check), then the main screen with the Home tab. This is also the README's
 * start command; it writes a PNG of each screen to target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() = AppRun.startServer()
    }

    @Test
    fun launcherStartsSplashThenMainWithHome() {
        val splash = AppRun.open(AppRun.launcherIntent())
        assertTrue(splash is SplashActivity)
        AppRun.snapshot(splash, "splash")

        val main = AppRun.follow(splash) as MainActivity
        AppRun.poll { main.homeFragment.takeIf { it.isResumed } }
        assertEquals(R.id.navigation_home, main.binding.bottomNavigationView.selectedItemId)
        AppRun.snapshot(main, "main-home")
    }

    @Test
    fun aMinimumAboveTheAppShowsOnlyTheUpdateDialog() {
        AppRun.setVersions(minimum = "9.0.0", latest = "9.0.0")
        val splash = AppRun.open(AppRun.launcherIntent()) as SplashActivity

        val dialog = AppRun.poll { splash.supportFragmentManager.fragments.filterIsInstance<ConfirmDialog>().firstOrNull() }
        AppRun.idle()
        assertEquals(View.GONE, dialog.requireView().findViewById<View>(R.id.btnCancel).visibility)
        AppRun.snapshot(splash, "splash-forced-update")
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun aLatestAboveTheAppOffersUpdateOrProceed() {
        AppRun.setVersions(minimum = "1.0.0", latest = "9.0.0")
        val splash = AppRun.open(AppRun.launcherIntent()) as SplashActivity

        val dialog = AppRun.poll { splash.supportFragmentManager.fragments.filterIsInstance<ConfirmDialog>().firstOrNull() }
        AppRun.idle()
        val proceed = dialog.requireView().findViewById<View>(R.id.btnCancel)
        assertEquals(View.VISIBLE, proceed.visibility)
        proceed.performClick()

        assertEquals(MainActivity::class.java.name, startedScreen(splash))
    }

    /** A root package named in the parameters' rules: the root dialog, whose OK closes the app. */
    @Test
    fun aRootPackageInstalledShowsTheRootDialogWhoseOkClosesTheApp() {
        shadowOf(RuntimeEnvironment.getApplication().packageManager)
            .installPackage(PackageInfo().apply { packageName = "eu.chainfire.supersu" })
        val splash = AppRun.open(AppRun.launcherIntent()) as SplashActivity

        val message = AppRun.pressDialogOk(splash)
        assertTrue(message.startsWith(splash.getString(R.string.error_msg_root_device)))
        assertTrue(splash.isFinishing)
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun notNowOnTheNotificationPromptIsKeptForTheNextStart() {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val splash = AppRun.open(AppRun.launcherIntent()) as SplashActivity
        val dialog = AppRun.poll { splash.supportFragmentManager.fragments.filterIsInstance<ConfirmDialog>().firstOrNull() }
        AppRun.idle()
        AppRun.snapshot(splash, "splash-notification-prompt")
        dialog.requireView().findViewById<View>(R.id.btnCancel).performClick()
        assertEquals(MainActivity::class.java.name, startedScreen(splash))
        // What the next start reads: the dismissal, so it prompts again only daysToRemind days on.
        val closed = splash.appSettingRepository.prefs.getLong("_SYS_LAST_NOTIFICATION_CLOSED_ALERT_", 0)
        assertTrue(System.currentTimeMillis() - closed < 60_000)
    }

    /**
     * The screen the splash starts, not opened: a main screen opened as a test ends still loads
     * its home, and that late work would run in the next test.
     */
    private fun startedScreen(splash: SplashActivity) = AppRun.poll { shadowOf(splash).nextStartedActivity }.component!!.className

    @Before
    fun currentVersions() = AppRun.setVersions()
}
