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
    fun theCurrentMonthHasNoMonthlyStatementYet() {
        val main = AppRun.follow(AppRun.open(AppRun.launcherIntent())) as MainActivity
        AppRun.signIn(main)
        val activity = AppRun.openFromMore(main, MoreViewItem.Action.ACCOUNT_STATEMENT) as StatementActivity
        val b = AppRun.poll { activity.supportFragmentManager.fragments.filterIsInstance<StatementFragment>().firstOrNull { it.isResumed } }.binding
        b.actionButton.performClick()
        val items = AppRun.poll { (b.statementList.adapter as StatementItemAdapter).items.takeIf { it.isNotEmpty() } }
        assertEquals(listOf(StatementListItem.MonthlyTitleItem, StatementListItem.NoMonthlyTitleItem, StatementListItem.RemarkItem), items.takeLast(3))
    }
}
