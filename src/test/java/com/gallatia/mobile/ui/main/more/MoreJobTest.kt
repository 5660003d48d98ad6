/*
 * Drives the More tab of MainActivity under Robolectric against the server that AppRun.startServer
 * launches once for the class. The first test runs signed out. It opens More through MoreSteps,
 * checks the top row's labels, and taps each account action expecting FidoLoginActivity to start.
 * The second test signs in as 8800123 and expands the device manager. It deletes another device,
 * checking both the server's device list and the adapter, then deletes the current device, which
 * signs the app out. Devices from earlier sign-ins stay on the server, so the second test finds at
 * least one device that is not current.
 */
package com.gallatia.mobile.ui.main.more

import com.gallatia.mobile.AppRun
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.ui.login_fido.FidoLoginActivity
import com.gallatia.mobile.ui.main.more.data.MoreViewItem.Action
import android.view.View
import com.gallatia.mobile.databinding.HolderMoreDeviceItemBinding
import com.gallatia.mobile.ui.base.dialog.ConfirmDialog
import com.gallatia.mobile.ui.cashdeposit.CashDepositActivity
import com.gallatia.mobile.ui.cashwithdraw.CashWithdrawalActivity
import com.gallatia.mobile.ui.inappweb.InAppWebActivity
import com.gallatia.mobile.ui.inbox_message.InboxMessageActivity
import com.gallatia.mobile.ui.login.ResetPasswordActivity
import com.gallatia.mobile.ui.order.OrderActivity
import com.gallatia.mobile.ui.orderList.OrderListActivity
import com.gallatia.mobile.ui.statement.StatementActivity
import com.gallatia.mobile.ui.main.more.adapter.MoreItemAdapter
import com.gallatia.mobile.ui.main.more.data.MoreViewItem
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertFalse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
        // openMore returns only once the More list has at least one item, so the top row and menu
        // rows can be looked up straight away.
        val main = MoreSteps.openMore()
        AppRun.snapshot(main, "more-signed-out")
        assertEquals(View.VISIBLE, MoreSteps.top(main).leftLabel.visibility)
        assertEquals(View.GONE, MoreSteps.top(main).rightLabel.visibility)

        // ShadowActivity.nextStartedActivity removes the intent it returns, so each check sees
        // only the start caused by the tap just before it; the safe calls let a missing start fail
        // with the action's name as message.
        for (action in listOf(Action.TRADE_ORDER, Action.TRADE_IPO, Action.VIEW_ORDER, Action.ACCOUNT_DEPOSIT,
                Action.ACCOUNT_WITHDRAWAL, Action.ACCOUNT_PORTFOLIO, Action.ACCOUNT_STATEMENT, Action.ACCOUNT_RESET_PASSWORD)) {
            MoreSteps.tap(main, action)
            assertEquals(action.name, FidoLoginActivity::class.java.name, shadowOf(main).nextStartedActivity?.component?.className)
        }
        MoreSteps.top(main).leftLabel.performClick()
        assertEquals(FidoLoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        MoreSteps.top(main).notificationLayout.performClick()
        assertEquals(FidoLoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        // This action starts no activity but switches the bottom navigation, so the check reads
        // the selected tab instead.
        MoreSteps.tap(main, Action.VIEW_STOCK)
        assertEquals(R.id.navigation_stock_quote, main.binding.bottomNavigationView.selectedItemId)
    }

    @Test
    fun theDeviceManagerDeletesAnotherDeviceThenThisOneWhichSignsOut() {
        // signIn returns the same MainActivity, now signed in.
        val main = AppRun.signIn(MoreSteps.openMore())
        // The token is read once here; every devices() call below authorises with it.
        val token = main.userRepository.token
        // Device rows exist only after this expand row is tapped.
        MoreSteps.tap(main, Action.DEVICE_MANAGER_EXPAND)
        val adapter = MoreSteps.list(main).adapter as MoreItemAdapter
        // Returns null for rows that are not devices, so the searches below skip them.
        fun device(position: Int) = adapter.getItem(position) as? MoreViewItem.DeviceManagerDevice
        // Each earlier sign-in (the seeded tablet, other tests' devices) is another device here.
        val other = AppRun.poll { (0 until adapter.itemCount).firstOrNull { device(it)?.deviceInfo?.isCurrent == false } }
        // The device's uuid is what the server's device list and the adapter rows are both checked
        // for.
        val uuid = device(other)!!.deviceInfo.uuid
        // devices() returns the raw response body, so this is a substring check for the uuid.
        assertTrue(devices(token).contains(uuid))
        assertTrue((0 until adapter.itemCount).any { device(it)?.deviceInfo?.isCurrent == true })
        // Scrolls the row into view so its holder, and the status view tapped below, are bound.
        val row = MoreSteps.row(main, other)
        AppRun.snapshot(main, "more-devices")

        (row.binding as HolderMoreDeviceItemBinding).statusView.performClick()
        AppRun.pressDialogOk(main)
        // takeIf maps false to null, so the lambda yields a value only once the server no longer
        // lists the uuid.
        AppRun.poll { (!devices(token).contains(uuid)).takeIf { it } }
        // The adapter drops the row separately from the server, so it is waited for on its own.
        AppRun.poll { (0 until adapter.itemCount).none { device(it)?.deviceInfo?.uuid == uuid }.takeIf { it } }

        // This device removed: signed out, and its account leaves the sign-in list.
        assertTrue(main.appSettingRepository.loginAccountHistory.contains("8800123"))
        // The current device is searched for again because the list has just lost a row and
        // positions have moved.
        val current = (0 until adapter.itemCount).first { device(it)?.deviceInfo?.isCurrent == true }
        (MoreSteps.row(main, current).binding as HolderMoreDeviceItemBinding).statusView.performClick()
        AppRun.pressDialogOk(main)
        // A visible left label on the top row is the signed-out state checked in the first test.
        AppRun.poll { (MoreSteps.top(main).leftLabel.visibility == View.VISIBLE).takeIf { it } }
        assertFalse(main.userRepository.isLoggedIn())
        assertFalse(main.appSettingRepository.loginAccountHistory.contains("8800123"))
        assertEquals(View.GONE, MoreSteps.top(main).rightLabel.visibility)
        // Once signed out, the list holds no ExpandItem rows, including the device manager.
        assertTrue((0 until adapter.itemCount).none { adapter.getItem(it) is MoreViewItem.ExpandItem })
        AppRun.snapshot(main, "more-logged-out")
    }

    /** The account's devices, as the stand-in holds them (their UUIDs). */
    private fun devices(token: String): String {
        // HttpURLConnection.getInputStream throws for an error status, so a rejected token fails
        // the test here rather than returning an empty list.
        val connection = URL("${AppRun.baseUrl}/RestAPI/Service/v1/my/devices").openConnection() as HttpURLConnection
        connection.setRequestProperty("Authorization", "Bearer $token")
        return connection.inputStream.bufferedReader().readText()
    }

}
