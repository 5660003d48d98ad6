/*
 * Checks the shared list adapter through BidAskAdapter. A submitted list is diffed into item
 * notifications, and the observer registered when the adapter is built records each one as a
 * string in events. Rows are created and bound through their data binding. submitAndWait blocks
 * until a submit adds at least one new event or five seconds pass, because the diff's result
 * reaches the main looper later.
 */
package com.gallatia.mobile.ui.base.recyclerview

import android.os.Looper
import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.databinding.HolderItemBidAskBinding
import com.gallatia.mobile.ui.base.view.bidask.BidAskAdapter
import com.gallatia.mobile.ui.base.view.bidask.BidAskItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class DataBoundListAdapterTest {

    private val events = mutableListOf<String>()
    private val adapter = BidAskAdapter().apply {
        registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                events += "inserted $positionStart+$itemCount"
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                events += "removed $positionStart+$itemCount"
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
                events += "changed $positionStart+$itemCount"
            }
        })
    }

    /**
     * Every level has the same orders and bid share, so only position and askShare vary, which
     * lets a test alter one row's content.
     */
    private fun level(position: Int, askShare: String = "1K") =
        BidAskItem("( 1)", "2K", "( 3)", askShare, position)

    /** The diff runs on a background thread and is applied on the main looper. */
    private fun submitAndWait(items: List<BidAskItem>) {
        val before = events.size
        adapter.submitList(items)
        val deadline = System.currentTimeMillis() + 5_000
        // The loop stops at the first new event, not after all events. On timeout it returns
        // quietly and leaves the following assertions to fail.
        while (events.size == before && System.currentTimeMillis() < deadline) {
            // Idling runs results already posted to the main looper, and the short sleep gives the
            // background diff time to finish.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    @Test
    fun submittedListIsDiffedIntoItemNotifications() {
        submitAndWait(listOf(level(0), level(1), level(2)))
        assertEquals(listOf("inserted 0+3"), events)

        submitAndWait(listOf(level(0), level(1, askShare = "9K"), level(2)))
        // Rows 0 and 2 are equal to before, so only row 1 is reported as changed.
        assertEquals(listOf("inserted 0+3", "changed 1+1"), events)
        assertEquals(3, adapter.itemCount)
        assertEquals("9K", adapter.getItem(1).askShare)
    }

    @Test
    fun rowsInflateThroughTheirBindingAndShowTheItem() {
        submitAndWait(listOf(level(0, askShare = "12.5K")))
        val parent = FrameLayout(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_App_Default))

        // The holder is created and bound directly, with no RecyclerView layout, and the
        // FrameLayout only supplies a themed parent.
        val holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0))
        adapter.onBindViewHolder(holder, 0)

        val binding = holder.binding as HolderItemBidAskBinding
        assertEquals("12.5K", binding.askShareView.text.toString())
        assertEquals("( 1)", binding.bidOrderView.text.toString())
    }
}
