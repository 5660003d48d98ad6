/*
 * Exercises the debug items of MainActivity's toolbar menu while More is shown. Each item is
 * triggered through menu, which idles the main looper before and after, so the item's work and any
 * activity it starts are ready to be followed. The first test walks the dialog previews, the hub
 * screen and two notifications. The others check the server's push authentication record and that
 * the shared log file holds a recorded failure. Notifications are read from the shadow
 * NotificationManager, and server records over plain HTTP at AppRun.baseUrl.
 */
package com.gallatia.mobile.ui.debug

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import android.widget.Button
import com.gallatia.mobile.AppRun
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.ui.base.dialog.ConfirmDialog
import com.gallatia.mobile.ui.login.dialog.CountDownLogoutDialog
import com.gallatia.mobile.ui.main.MainActivity
import com.gallatia.mobile.ui.main.more.MoreSteps
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.URL
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The More tab's debug menu: dialog previews, the hub debug screen, a local notification. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DebugJobTest {

    /**
     * The server is started once, before any test in the class.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun server() = AppRun.startServer()
    }

    private fun menu(main: MainActivity, id: Int) {
        AppRun.idle()
        // performIdentifierAction returns true only when the item was handled, so a missing or
        // disabled item fails here.
        assertTrue(main.binding.toolbar.menu.performIdentifierAction(id, 0))
        AppRun.idle()
    }

    @Test
    fun theDebugMenuOpensDialogPreviewsTheHubScreenAndANotification() {
        val main = MoreSteps.openMore()

        menu(main, R.id.debugDialog)
        val dialogs = AppRun.follow(main) as DebugDialogActivity
        AppRun.snapshot(dialogs, "debug-dialogs")
        // The preview buttons are picked by their place among the root's children: index 1 opens a
        // ConfirmDialog, and index 0 the count-down dialog tagged reset_password_dialog.
        val root = dialogs.binding.root as ViewGroup
        root.getChildAt(1).performClick()
        val confirm = AppRun.poll { dialogs.supportFragmentManager.fragments.filterIsInstance<ConfirmDialog>().firstOrNull() }
        AppRun.idle()
        AppRun.snapshot(confirm, "debug-dialogs-confirm")
        // Dismissed so that the count-down preview is the only dialog when it opens.
        confirm.dismiss()
        root.getChildAt(0).performClick()
        val countDown = AppRun.poll { dialogs.supportFragmentManager.findFragmentByTag("reset_password_dialog") as CountDownLogoutDialog? }
        AppRun.snapshot(countDown, "debug-dialogs-count-down")

        menu(main, R.id.debugClear)
        val hub = AppRun.follow(main) as DebugSignalRActivity
        AppRun.snapshot(hub, "debug-hub")
        hub.findViewById<Button>(R.id.btnConnect).performClick()
        // btnConnect must close the hub screen.
        assertTrue(hub.isFinishing)

        menu(main, R.id.debugNotification)
        val manager = main.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The most recently posted notification must have the title Title.
        assertEquals("Title", shadowOf(shadowOf(manager).allNotifications.last()).contentTitle)

        // Baidu push: the SDK's test message reaches the app's receiver, which posts it.
        menu(main, R.id.debugBaiduPush)
        // Polled because the push notification is posted later, and matched by title rather than
        // by position.
        AppRun.poll { shadowOf(manager).allNotifications.firstOrNull { shadowOf(it).contentTitle == "Debug push" } }
    }

    @Test
    fun pushAuthenticationOpensARequestForTheSignedInAccount() {
        val main = AppRun.signIn(MoreSteps.openMore())
        menu(main, R.id.debugPushAuth)
        // The toast shows the stand-in's answer: the new request's session id.
        val session = AppRun.poll { ShadowToast.getTextOfLatestToast()?.trim('"')?.takeIf { it.isNotEmpty() } }
        // The server's record for that session must name the signed-in account.
        assertTrue(URL("${AppRun.baseUrl}/stub/push-auth/$session").readText().contains("\"8800123\""))
    }

    @Test
    fun shareLogSharesTheDaysFileHoldingTheAppsWarnings() {
        val main = MoreSteps.openMore()
        // Signed out, the stand-in refuses the push authentication and the app logs the failure.
        menu(main, R.id.debugPushAuth)
        // Any toast means the refused request has finished and its failure could be logged.
        AppRun.poll { ShadowToast.getLatestToast() }
        menu(main, R.id.debugShareLog)
        val chooser = AppRun.poll { shadowOf(main).nextStartedActivity }
        // The chooser wraps the share intent in EXTRA_INTENT, and that intent's EXTRA_STREAM is
        // the log's content URI.
        val stream = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        val log = main.contentResolver.openInputStream(stream)!!.bufferedReader().readText()
        // The log itself is the assertion message, so a failure prints it.
        assertTrue(log, log.contains("HTTP 400"))
    }
}
