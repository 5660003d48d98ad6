package com.gallatia.mobile.ui.main.more

import com.gallatia.mobile.AppRun
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.ui.login_fido.FidoLoginActivity
import com.gallatia.mobile.ui.main.more.data.MoreViewItem.Action
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The More tab: each menu action opens its screen; signed-in ones ask for sign-in first. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MoreJobTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() = AppRun.startServer()
    }

    @Test
    fun signedOutTheAccountActionsAskForSignIn() {
        val main = MoreSteps.openMore()
        AppRun.snapshot(main, "more-signed-out")
        assertEquals(View.VISIBLE, MoreSteps.top(main).leftLabel.visibility)
        assertEquals(View.GONE, MoreSteps.top(main).rightLabel.visibility)

        for (action in listOf(Action.TRADE_ORDER, Action.TRADE_IPO, Action.VIEW_ORDER, Action.ACCOUNT_DEPOSIT,
                Action.ACCOUNT_WITHDRAWAL, Action.ACCOUNT_PORTFOLIO, Action.ACCOUNT_STATEMENT, Action.ACCOUNT_RESET_PASSWORD)) {
            MoreSteps.tap(main, action)
            assertEquals(action.name, FidoLoginActivity::class.java.name, shadowOf(main).nextStartedActivity?.component?.className)
        }
        MoreSteps.top(main).leftLabel.performClick()
        assertEquals(FidoLoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        MoreSteps.top(main).notificationLayout.performClick()
        assertEquals(FidoLoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        MoreSteps.tap(main, Action.VIEW_STOCK)
        assertEquals(R.id.navigation_stock_quote, main.binding.bottomNavigationView.selectedItemId)
    }
}
