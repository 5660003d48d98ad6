/*
 * Posts notifications through LocalNotificationUtils.showNotification on Robolectric's application
 * and reads them back from the shadow NotificationManager. The Intent saved inside each content
 * PendingIntent shows which activity, link path, query and extras a tap delivers. The flags show
 * whether a notification auto-cancels or stays ongoing, and the number posted shows which
 * notifications replace each other.
 */
package com.gallatia.mobile.utils

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import com.gallatia.mobile.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Which screen a push's notification opens, and which notifications replace each other. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class LocalNotificationUtilsTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Cancelling everything first means single() sees only what this call posted, and fails if it
     * posted none or several. The helper returns the Intent wrapped in that notification's
     * PendingIntent.
     */
    private fun tap(vararg data: Pair<String, String>) = run {
        manager.cancelAll()
        LocalNotificationUtils.showNotification(context, "t", "m", mapOf(*data))
        shadowOf(shadowOf(manager).allNotifications.single().contentIntent).savedIntent
    }

    @Test
    fun eachCategoryOpensItsLinkAndAnUnknownOneTheInbox() {
        val inbox = tap("category" to "Message", "clientAccountId" to "C1")
        assertEquals(MainActivity::class.java.name, inbox.component!!.className)
        assertEquals("/inbox_message", inbox.data!!.path)
        assertEquals("C1", inbox.getStringExtra("clientAccountId"))
        // A message's notification goes when tapped or swiped away (only a PushAuth request stays).
        val dismissal = Notification.FLAG_AUTO_CANCEL or Notification.FLAG_ONGOING_EVENT
        assertEquals(Notification.FLAG_AUTO_CANCEL, shadowOf(manager).allNotifications.single().flags and dismissal)
        // DividendMessage, a lowercase pushauth and a push with no data at all each open the
        // inbox. So the category match is case-sensitive, and of these cases only PushAuth is
        // routed elsewhere.
        assertEquals("/inbox_message", tap("category" to "DividendMessage").data!!.path)
        assertEquals("/inbox_message", tap("category" to "pushauth").data!!.path)
        assertEquals("/inbox_message", tap().data!!.path)
        // A PushAuth link carries push_auth as its query instead of the inbox path.
        assertEquals("push_auth", tap("category" to "PushAuth").data!!.query)
        // The PushAuth notification has both flags set, auto-cancel and ongoing.
        assertEquals(dismissal, shadowOf(manager).allNotifications.single().flags and dismissal)
    }

    @Test
    fun aRepeatedPushAuthReplacesItsNotificationOthersAddUp() {
        // Each call posts a PushAuth for the given session id. Reusing the same id keeps one
        // notification, while a new id adds a second.
        val push = { session: String -> LocalNotificationUtils.showNotification(context, "t", "m", mapOf("category" to "PushAuth", "sessionId" to session)) }
        push("S1")
        push("S1")
        assertEquals(1, shadowOf(manager).size())
        push("S2")
        assertEquals(2, shadowOf(manager).size())
    }
}
