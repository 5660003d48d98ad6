/*
 * Tests push approval. The server opens a pending request for an account, and the app is launched
 * with the extras a push carries. PushAuthDialogFragment, found by its tag on MainActivity, is
 * then made to reject or approve. The outcome is checked on the server through a stub status page,
 * where the request moves from pending to approved or rejected. Each test also waits for the
 * dialog to be removed. Each test calls notify for a session of its own.
 */
package com.gallatia.mobile.ui.main.dialog

import android.view.View
import com.gallatia.mobile.AppRun
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.ui.base.dialog.ConfirmDialog
import com.gallatia.mobile.ui.main.MainActivity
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

/**
 * Push authentication: a sign-in elsewhere asks this phone to approve it. The push (as the system
 * delivers a data notification to the launcher) opens the dialog; reject tells the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PushAuthJobTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() = AppRun.startServer()

        /** A sign-in elsewhere for [account]: the stand-in opens a request and answers its id. */
        fun notify(account: String): String {
            // The reply body is the new session ID as a JSON string; trim strips the quotes,
            // spaces and newlines around it, so a body of "abc" plus a newline yields abc.
            val connection = URL("${AppRun.baseUrl}/RestAPI/Service/v1/push-auth/notify").openConnection() as HttpURLConnection
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write("""{"AccountID": "$account", "IPAddress": "198.51.100.7"}""".toByteArray()) }
            return connection.inputStream.bufferedReader().readText().trim('"', ' ', '\n')
        }

        /** pending, approved or rejected, as the stand-in holds it. */
        fun status(session: String): String =
            Regex("\"Status\": *\"(\\w+)\"").find(URL("${AppRun.baseUrl}/stub/push-auth/$session").readText())!!.groupValues[1]

        /**
         * Looks the dialog up by its push_auth_dialog tag; the nullable cast gives null while the
         * dialog is absent, which keeps the poll going, and throws if another type holds that tag.
         */
        fun dialog(main: MainActivity) = AppRun.poll {
            main.supportFragmentManager.findFragmentByTag("push_auth_dialog") as PushAuthDialogFragment?
        }.also { AppRun.idle() }
    }

    @Test
    fun thePushOpensTheDialogAndRejectTellsTheServer() {
        // The launch intent carries category PushAuth with the session and the account as extras,
        // which is how the push reaches the launcher; the dialog's subtitle must then name the
        // account.
        val session = notify("8800123")
        val launch = AppRun.launcherIntent().putExtra("category", "PushAuth").putExtra("sessionId", session)
            .putExtra("ClientAccountId", "8800123").putExtra("LoginTimestamp", "1715000000").putExtra("lang", "eng")
        val main = AppRun.follow(AppRun.open(launch)) as MainActivity

        val dialog = dialog(main)
        val view = dialog.requireView()
        assertTrue(view.findViewById<android.widget.TextView>(R.id.push_auth_sub_title).text.contains("8800123"))
        AppRun.snapshot(dialog, "push-auth")

        // Reject first asks for confirmation in a ConfirmDialog hosted in the dialog's child
        // fragment manager, so the search looks there and not in the activity's.
        view.findViewById<View>(R.id.push_auth_reject).performClick()
        val confirm = AppRun.poll { dialog.childFragmentManager.fragments.filterIsInstance<ConfirmDialog>().firstOrNull() }
        AppRun.idle()
        confirm.requireView().findViewById<View>(R.id.btnSubmit).performClick()

        // Polls the server until the session leaves pending, then requires rejected; the last poll
        // waits until the dialog is no longer added.
        AppRun.poll { status(session).takeIf { it != "pending" } }
        assertEquals("rejected", status(session))
        AppRun.poll { dialog.takeIf { !it.isAdded } }
    }

    @Test
    fun approveOnThisRegisteredDeviceSignsTheRequestAndTheServerRecordsIt() {
        // Signing in registers this device (its password credential), which approving signs with.
        AppRun.signIn(AppRun.follow(AppRun.open(AppRun.launcherIntent())) as MainActivity)
        val session = notify("8800123")
        val launch = AppRun.launcherIntent().putExtra("category", "PushAuth").putExtra("sessionId", session)
            .putExtra("ClientAccountId", "8800123").putExtra("LoginTimestamp", "1715000000").putExtra("lang", "eng")
        val main = AppRun.follow(AppRun.open(launch)) as MainActivity

        val dialog = dialog(main)
        // Approve needs no confirmation here: one click is enough for the server's status to
        // become approved.
        dialog.requireView().findViewById<View>(R.id.push_auth_approve).performClick()
        AppRun.poll { status(session).takeIf { it != "pending" } }
        assertEquals("approved", status(session))
        AppRun.poll { dialog.takeIf { !it.isAdded } }
    }

    @Test
    fun rejectingAnAnsweredRequestShowsTheServersMessage() {
        // The request is rejected on the server before the app opens, so the app's reject later
        // meets a request that is already answered.
        val session = notify("8800123")
        val reject = URL("${AppRun.baseUrl}/RestAPI/Service/v1/push-auth/reject").openConnection() as HttpURLConnection
        reject.requestMethod = "POST"
        reject.doOutput = true
        reject.setRequestProperty("Content-Type", "application/json")
        reject.outputStream.use { it.write("""{"AccountID": "8800123", "SessionID": "$session"}""".toByteArray()) }
        assertEquals(200, reject.responseCode)
        // This launch leaves out LoginTimestamp, which the other two tests send.
        val launch = AppRun.launcherIntent().putExtra("category", "PushAuth").putExtra("sessionId", session)
            .putExtra("ClientAccountId", "8800123").putExtra("lang", "eng")
        val main = AppRun.follow(AppRun.open(launch)) as MainActivity

        val dialog = dialog(main)
        dialog.requireView().findViewById<View>(R.id.push_auth_reject).performClick()
        AppRun.poll { dialog.childFragmentManager.fragments.filterIsInstance<ConfirmDialog>().firstOrNull() }
            .also { AppRun.idle() }.requireView().findViewById<View>(R.id.btnSubmit).performClick()
        // The server's refusal comes back as another ConfirmDialog in the same child manager; the
        // poll skips any without a view and matches on the description text, so the earlier
        // confirm dialog is not taken for it.
        val error = AppRun.poll {
            dialog.childFragmentManager.fragments.filterIsInstance<ConfirmDialog>().firstOrNull { it.isAdded && it.view != null &&
                it.requireView().findViewById<android.widget.TextView>(R.id.tvDesc).text.contains("no longer waiting") }
        }
        AppRun.snapshot(error, "push-auth-error")
    }
}
