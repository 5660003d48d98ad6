package com.gallatia.mobile.ui.inbox_message

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewModelScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.gallatia.mobile.AppRun
import com.gallatia.mobile.databinding.FragmentInboxMessageDetailBinding
import com.gallatia.mobile.databinding.FragmentInboxMessageListBinding
import com.gallatia.mobile.ui.inbox_message.adapter.InboxMessageItemListAdapter
import com.gallatia.mobile.ui.inbox_message.fragment.InboxMessageDetailFragment
import com.gallatia.mobile.ui.inbox_message.fragment.InboxMessageListFragment
import com.gallatia.mobile.ui.main.more.MoreSteps
import com.gallatia.mobile.ui.main.more.adapter.MoreItemAdapter
import com.gallatia.mobile.ui.main.more.data.MoreViewItem
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The inbox from More's top row: filter, refresh, open a message (read; More's badge lower). */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class InboxJobTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() = AppRun.startServer()
    }

    /** The stand-in's answer to a signed-in call (the app's session token). */
    private fun call(token: String, method: String, path: String, body: String? = null): String {
        val connection = URL("${AppRun.baseUrl}/RestAPI/Service/v1/$path").openConnection() as HttpURLConnection
        connection.requestMethod = method
        connection.setRequestProperty("Authorization", "Bearer $token")
        if (body != null) {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(body.toByteArray()) }
        }
        return connection.inputStream.bufferedReader().readText()
    }

    private fun unread(token: String) = Regex("\"UnreadCount\": *(\\d+)").find(call(token, "GET", "my/unread-message-count"))!!.groupValues[1].toInt()

    @Test
    fun filterRefreshAndOpenAMessageWhichLowersTheBadge() {
        val main = AppRun.signIn(MoreSteps.openMore())
        val token = main.userRepository.token
        // The order message unread, whatever ran before.
        call(token, "POST", "my/message/read", """{"MessageType": "Message", "MessageID": "M1001", "IsRead": false}""")
        pad(3)
        val before = unread(token)

        MoreSteps.top(main).notificationLayout.performClick()
        val inbox = AppRun.follow(main) as InboxMessageActivity
        val b = listShown(inbox)
        val adapter = b.rvList.adapter as InboxMessageItemListAdapter
        AppRun.poll { adapter.mDiffer.currentList.takeIf { it.size == 3 } }
        AppRun.settle()
        AppRun.snapshot(inbox, "inbox-all")

        b.itemOrder.root.performClick()
        val orders = AppRun.poll { adapter.mDiffer.currentList.takeIf { it.size == 1 } }
        assertEquals("Order executed", orders[0].message)
        assertTrue(!orders[0].isRead)

        AppRun.poll { b.rvList.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        val detail = AppRun.poll { AppRun.fragments(inbox.supportFragmentManager).filterIsInstance<InboxMessageDetailFragment>().firstOrNull { it.isResumed } }
        val d = DataBindingUtil.getBinding<FragmentInboxMessageDetailBinding>(detail.requireView())!!
        assertTrue(d.tvContent.text.startsWith("Your order to buy 100 shares of 00700"))
        // The stand-in holds it read, and the app has its answer (a user reads before going back).
        AppRun.poll { (unread(token) == before - 1 && main.userRepository.unreadCount.value == before - 1).takeIf { it } }
        AppRun.snapshot(inbox, "inbox-message")

        AppRun.tap(d.ivBack)
        val b2 = listShown(inbox)
        // The user pulls on the list once it shows (the view's own first load done).
        AppRun.poll { (b2.rvList.adapter as InboxMessageItemListAdapter).mDiffer.currentList.singleOrNull()?.takeIf { b2.viewModel!!.isLoadingData.value == false } }
        // Pull to refresh: the list again from the stand-in, the message now read.
        refresh(b2.srLayout)
        AppRun.poll { (b2.rvList.adapter as InboxMessageItemListAdapter).mDiffer.currentList.singleOrNull()?.takeIf { it.isRead } }

        inbox.finish()
        MoreSteps.tapMoreTab(main)
        AppRun.poll { ((MoreSteps.list(main).adapter as MoreItemAdapter).getItem(0) as MoreViewItem.Top).takeIf { it.unReadCountString == (before - 1).toString() } }
        assertTrue(AppRun.texts(MoreSteps.top(main).root).contains((before - 1).toString()))
        AppRun.snapshot(main, "inbox-more-badge")
    }

    /** The inbox's message list once it is shown. */
    private fun listShown(inbox: InboxMessageActivity): FragmentInboxMessageListBinding {
        val list = AppRun.poll { AppRun.fragments(inbox.supportFragmentManager).filterIsInstance<InboxMessageListFragment>().firstOrNull { it.isResumed } }
        return DataBindingUtil.getBinding(list.requireView())!!
    }

    /** The stand-in's inbox for 8800123 padded to [count] messages with older read notices. */
    private fun pad(count: Int) = AppRun.stub("/stub/messages", """{"Account": "8800123", "Count": $count}""")

    @Test
    fun scrollingToTheEndLoadsTheNextPage() {
        val main = AppRun.signIn(MoreSteps.openMore())
        pad(25)
        MoreSteps.top(main).notificationLayout.performClick()
        val inbox = AppRun.follow(main) as InboxMessageActivity
        val b = listShown(inbox)
        val adapter = b.rvList.adapter as InboxMessageItemListAdapter
        // A page holds 20; the user scrolls to its end, and the other 5 follow it.
        AppRun.poll { adapter.mDiffer.currentList.takeIf { it.size == 20 } }
        AppRun.settle()
        b.rvList.scrollBy(0, 100_000)
        val all = AppRun.poll { adapter.mDiffer.currentList.takeIf { it.size == 25 } }
        assertEquals("Notice 1", all.last().message)
        AppRun.settle()
        b.rvList.scrollBy(0, 100_000)
        AppRun.settle()
        assertTrue(AppRun.texts(b.rvList).contains("Notice 1"))
        AppRun.snapshot(inbox, "inbox-next-page")
    }

    /** Switching the filter while the last one's list is still loading: only the new filter's messages. */
    @Test
    fun aFilterTappedWhileTheLastOneLoadsShowsOnlyItsOwnMessages() {
        val main = AppRun.signIn(MoreSteps.openMore())
        MoreSteps.top(main).notificationLayout.performClick()
        val inbox = AppRun.follow(main) as InboxMessageActivity
        val b = listShown(inbox)
        val adapter = b.rvList.adapter as InboxMessageItemListAdapter
        val vm = b.viewModel!!
        AppRun.poll { adapter.mDiffer.currentList.takeIf { it.isNotEmpty() && vm.isLoadingData.value == false } }
        // Dividend, then Order at once: the main looper does not run between the taps, so the
        // dividend answer is still to come when Order is tapped.
        b.itemDividend.root.performClick()
        b.itemOrder.root.performClick()
        // Every load over (the dividend one answered or dropped), and the list drawn from it.
        AppRun.poll { (vm.isLoadingData.value == false && vm.viewModelScope.coroutineContext.job.children.none()).takeIf { it } }
        val shown = AppRun.poll { adapter.mDiffer.currentList.takeIf { it == vm.currentList.value?.first } }
        assertEquals(listOf("Order executed"), shown.map { it.message })
    }

    /** The user's pull: the layout's refresh listener, as the gesture's release calls it. */
    private fun refresh(layout: SwipeRefreshLayout) {
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(layout)
        layout.isRefreshing = true
        (listener as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        AppRun.idle()
    }
}
