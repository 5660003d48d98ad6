/*
 * Exercises the app's dialog fragments with the stub server. The tests cover the splash's update
 * dialog when the server's minimum version is raised, a ConfirmDialog's three listeners, and a
 * CheckboxDialog whose outcome depends on its tick box. Each listener made by hear appends its
 * name to heard, so a test can assert the exact order of callbacks across several dialogs.
 * currentVersions restores the server's versions around every test, so a raised minimum does not
 * carry over.
 */
package com.gallatia.mobile.ui.base

import android.content.DialogInterface
import android.content.Intent
import com.gallatia.mobile.AppRun
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.ui.base.dialog.CheckboxDialog
import com.gallatia.mobile.ui.base.dialog.ConfirmDialog
import com.gallatia.mobile.ui.main.MainActivity
import com.gallatia.mobile.ui.splash.SplashActivity
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The app's dialogs once injection runs: the start's update dialog, and the confirm and
 * "do not show again" dialogs shown over the started main screen, each button's listeners.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DialogsJobTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() = AppRun.startServer()
    }

    private val heard = mutableListOf<String>()

    /**
     * A listener called with no dialog records "name(null)", which tells a back-press cancel apart
     * from a button.
     */
    private fun hear(name: String) = DialogInterface.OnClickListener { dialog, _ -> heard += if (dialog == null) "$name(null)" else name }

    /**
     * Launches the app and follows the splash on to the main activity.
     */
    private fun main(): MainActivity = AppRun.follow(AppRun.open(AppRun.launcherIntent())) as MainActivity

    /**
     * Idling after show lets the fragment be added and its view created, so that tap's requireView
     * succeeds.
     */
    private fun <T : BaseDialogFragment> T.shownOver(main: MainActivity): T = also { show(main.supportFragmentManager, "test"); AppRun.idle() }

    private fun BaseDialogFragment.tap(id: Int) = AppRun.tap(requireView().findViewById(id))

    @Test
    fun updateOpensTheStoreAndClosesTheSplash() {
        // Raising the server's minimum to 9.0.0 is what makes the splash raise its ConfirmDialog.
        AppRun.setVersions(minimum = "9.0.0")
        val splash = AppRun.open(AppRun.launcherIntent()) as SplashActivity
        val dialog = AppRun.poll { splash.supportFragmentManager.fragments.filterIsInstance<ConfirmDialog>().firstOrNull() }
        AppRun.snapshot(splash, "splash-update-dialog")

        dialog.tap(R.id.btnSubmit)

        // The store launch is read from the application shadow's queue of started activities.
        val store = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        val answer = URL("${AppRun.baseUrl}/RestAPI/Service/v1/app/version-info/Android?app-version=1.0.0").readText()
        // The expected link comes straight from the server's version-info answer rather than a
        // fixed string.
        assertEquals(JSONObject(answer).getJSONObject("VersionInfo").getString("URL"), store.dataString)
        assertTrue(splash.isFinishing)
        assertFalse(dialog.isAdded)
    }

    @Test
    fun confirmDialogRunsEachButtonsListenerThenCloses() {
        val main = main()
        val ok = ConfirmDialog("Title", "Message", positiveListener = hear("ok"), cancelListener = hear("cancel"), dismissListener = hear("dismiss")).shownOver(main)
        AppRun.snapshot(main, "main-confirm-dialog")
        ok.tap(R.id.btnSubmit)
        assertFalse(ok.isAdded)

        ConfirmDialog("Title", "Message", positiveListener = hear("ok"), cancelListener = hear("cancel"), dismissListener = hear("dismiss")).shownOver(main).tap(R.id.btnCancel)
        ConfirmDialog("Title", "Message", positiveListener = hear("ok"), cancelListener = hear("cancel"), dismissListener = hear("dismiss")).shownOver(main)
            .requireDialog().onBackPressed()
        AppRun.idle()

        // Submit gives ok and then dismiss, and cancel gives cancel and then dismiss. The back
        // press cancels with a null dialog, and then dismiss runs.
        assertEquals(listOf("ok", "dismiss", "cancel", "dismiss", "cancel(null)", "dismiss"), heard)
        assertTrue(main.supportFragmentManager.fragments.none { it is ConfirmDialog })
    }

    @Test
    fun doNotShowAgainIsConfirmedOnlyWhenTicked() {
        val main = main()
        val unticked = CheckboxDialog("Title", "Message", positiveListener = hear("do not show again"), cancelListener = hear("close")).shownOver(main)
        AppRun.snapshot(main, "main-checkbox-dialog")
        unticked.tap(R.id.btnCancel)
        // Unticked, closing calls only the cancel listener.
        assertEquals(listOf("close"), heard)
        assertFalse(unticked.isAdded)

        val ticked = CheckboxDialog("Title", "Message", positiveListener = hear("do not show again"), cancelListener = hear("close")).shownOver(main)
        ticked.binding.checkBoxDoNotShowAgain.performClick()
        ticked.tap(R.id.btnCancel)
        // Ticked, the same close button first calls the positive listener, then the cancel
        // listener.
        assertEquals(listOf("close", "do not show again", "close"), heard)
        assertFalse(ticked.isAdded)
    }


    /**
     * Runs both before and after each test, resetting the server to its default versions.
     */
    @Before
    @After
    fun currentVersions() = AppRun.setVersions()
}
