/*
 * Checks the statement screen opened from the More tab after sign-in. Each test starts from the
 * launcher, signs in, opens statements and waits for a resumed StatementFragment. The first test
 * selects last month in the period spinner, searches, and checks the list's layout: the daily
 * title first, the monthly title third from last and the monthly statement second from last. It
 * then opens that statement, reads the PDF from the started view intent, and searches the month
 * before to see the rows rebind. The second test searches the spinner's starting period and
 * expects the list to end with a no-monthly row and a remark.
 */
package com.gallatia.mobile.ui.statement

import android.content.Intent
import com.gallatia.mobile.AppRun
import com.gallatia.mobile.ui.main.MainActivity
import com.gallatia.mobile.ui.main.more.data.MoreViewItem
import com.gallatia.mobile.ui.statement.adapter.StatementItemAdapter
import com.gallatia.mobile.ui.statement.data.StatementListItem
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Statements from the More tab: last month picked, its daily and monthly lists shown, the monthly
 * statement opened as a PDF in the device's viewer (a view intent).
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StatementJobTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() = AppRun.startServer()
    }

    @Test
    fun pickLastMonthAndOpenItsMonthlyStatement() {
        val main = AppRun.follow(AppRun.open(AppRun.launcherIntent())) as MainActivity
        AppRun.signIn(main)
        val activity = AppRun.openFromMore(main, MoreViewItem.Action.ACCOUNT_STATEMENT) as StatementActivity
        val fragment = AppRun.poll { activity.supportFragmentManager.fragments.filterIsInstance<StatementFragment>().firstOrNull { it.isResumed } }
        val b = fragment.binding

        val month = Calendar.getInstance().apply { add(Calendar.MONTH, -1) }
        // Calendar months count from 0, hence the +1; going back a month in January also rolls the
        // year back, so last month is the previous year's December.
        val lastMonth = "%04d-%02d".format(month.get(Calendar.YEAR), month.get(Calendar.MONTH) + 1)
        // first throws if the spinner offers no entry matching the formatted month.
        b.periodSpinner.setSelection((0 until b.periodSpinner.adapter.count).first { b.periodSpinner.adapter.getItem(it) == lastMonth })
        // Idle lets the selection listener run before the search is started.
        AppRun.idle()
        b.actionButton.performClick()

        val adapter = b.statementList.adapter as StatementItemAdapter
        val items = AppRun.poll { adapter.items.takeIf { it.isNotEmpty() } }
        val names = items.filterIsInstance<StatementListItem.StatementItem>().map { it.name.toString() }
        assertEquals(StatementListItem.DailyTitleItem, items.first())
        assertTrue(names.toString(), names.first().startsWith("Daily statement $lastMonth-"))
        assertEquals("Monthly statement $lastMonth", names.last())
        // With, for example, 10 items, the monthly title sits at 7, the monthly statement at 8 and
        // another row at 9.
        assertEquals(StatementListItem.MonthlyTitleItem, items[items.size - 3])
        AppRun.snapshot(activity, "statement-list")

        // The monthly statement is second from last, so 10 items give position 8.
        val monthly = items.size - 2
        b.statementList.scrollToPosition(monthly)
        AppRun.poll { b.statementList.findViewHolderForAdapterPosition(monthly) }.itemView.performClick()
        // Robolectric records the started intent on the shadow rather than opening a viewer.
        val view = AppRun.poll { shadowOf(activity).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("application/pdf", view.type)
        // Reads the intent's content through the resolver and decodes the bytes as text to check
        // the PDF header and the statement name.
        val pdf = activity.contentResolver.openInputStream(view.data!!)!!.use { it.readBytes().decodeToString() }
        assertTrue(pdf.startsWith("%PDF-"))
        assertTrue(pdf.contains("Monthly statement $lastMonth"))

        // A second search (the month before): the rows show its names.
        month.add(Calendar.MONTH, -1)
        // Same lookup as above, now for the month before last.
        b.periodSpinner.setSelection((0 until b.periodSpinner.adapter.count).first { b.periodSpinner.adapter.getItem(it) == "%04d-%02d".format(month.get(Calendar.YEAR), month.get(Calendar.MONTH) + 1) })
        AppRun.pause()
        b.actionButton.performClick()
        // Waits until the list differs from the first search; index 1 is the first statement after
        // the daily title.
        val name = (AppRun.poll { adapter.items.takeIf { it != items } }[1] as StatementListItem.StatementItem).name.toString()
        b.statementList.scrollToPosition(1)
        // Polls, settling 20 ms each time, until row 1 has rebound to the new name; a reused
        // holder can still show the old text.
        AppRun.poll { AppRun.settle(20); (b.statementList.findViewHolderForAdapterPosition(1) as StatementItemAdapter.ItemViewHolder?)?.takeIf { it.binding.textView.text.toString() == name } }
    }

    @Test
    fun theCurrentMonthHasNoMonthlyStatementYet() {
        val main = AppRun.follow(AppRun.open(AppRun.launcherIntent())) as MainActivity
        AppRun.signIn(main)
        val activity = AppRun.openFromMore(main, MoreViewItem.Action.ACCOUNT_STATEMENT) as StatementActivity
        val b = AppRun.poll { activity.supportFragmentManager.fragments.filterIsInstance<StatementFragment>().firstOrNull { it.isResumed } }.binding
        // The search runs with the spinner's starting period, which this test treats as the
        // current month.
        b.actionButton.performClick()
        val items = AppRun.poll { (b.statementList.adapter as StatementItemAdapter).items.takeIf { it.isNotEmpty() } }
        // The current month's list ends with the monthly title, a no-monthly row and the remark.
        assertEquals(listOf(StatementListItem.MonthlyTitleItem, StatementListItem.NoMonthlyTitleItem, StatementListItem.RemarkItem), items.takeLast(3))
    }
}
