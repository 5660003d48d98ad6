package com.gallatia.mobile

import android.app.NotificationManager
import android.content.Context
import com.gallatia.mobile.ui.inbox_message.InboxMessageActivity
import com.gallatia.mobile.ui.login_fido.FidoLoginActivity
import com.gallatia.mobile.ui.main.MainActivity
import com.gallatia.mobile.ui.main.dialog.PushAuthJobTest
import com.gallatia.mobile.ui.main.more.MoreSteps
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Push messages while the app runs: the messaging service shows a local notification, and its
 * tap opens the app at the right screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NotificationJobTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() = AppRun.startServer()
    }

    /** Delivers [data] to the app's messaging service, as Firebase does. */
    private fun push(vararg data: Pair<String, String>) = Robolectric.setupService(PushMessagingService::class.java)
        .onMessageReceived(RemoteMessage.Builder("app@fcm.googleapis.com").setData(mapOf(*data)).build())

    /** The tap on the notification titled [title]. */
    private fun tap(title: String): MainActivity {
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = shadowOf(manager).allNotifications.first { shadowOf(it).contentTitle == title }
        return AppRun.open(shadowOf(notification.contentIntent).savedIntent) as MainActivity
    }

    @Test
    fun anInboxMessageOpensTheInboxAfterSignIn() {
        // A device that signed in before (so no registration step), now signed out.
        val first = AppRun.signIn(AppRun.follow(AppRun.open(AppRun.launcherIntent())) as MainActivity)
        MoreSteps.top(first).rightLabel.performClick()
        AppRun.poll { (!first.userRepository.isLoggedIn()).takeIf { it } }
        push("title" to "Order executed", "body" to "Your order was executed.",
            "category" to "Message", "clientAccountId" to "C8800123")
        val main = tap("Order executed")
        // Signed out, the inbox asks for sign-in first, and opens once it is done.
        val login = AppRun.follow(main) as FidoLoginActivity
        AppRun.completeSignIn(login, "8800123", "Passw0rd!")
        AppRun.returnResult(login, main)
        assertEquals(InboxMessageActivity::class.java.name, AppRun.poll { shadowOf(main).nextStartedActivity }.component!!.className)
    }

    @Test
    fun aPushAuthOpensTheApprovalDialog() {
        AppRun.follow(AppRun.open(AppRun.launcherIntent()))
        val session = PushAuthJobTest.notify("8800123")
        val request = arrayOf("body" to "Approve the sign-in?", "category" to "PushAuth", "ClientAccountId" to "8800123", "LoginTimestamp" to "1715000000", "lang" to "eng")
        // A second request arrives before the first is tapped; each tap opens its own session.
        push("title" to "Sign-in request", "sessionId" to session, *request)
        push("title" to "Second sign-in request", "sessionId" to PushAuthJobTest.notify("8800123"), *request)
        val main = tap("Sign-in request")
        AppRun.snapshot(PushAuthJobTest.dialog(main), "notification-push-auth")
        assertEquals(session, PushAuthJobTest.dialog(main).viewModel.sessionId)
    }

}
