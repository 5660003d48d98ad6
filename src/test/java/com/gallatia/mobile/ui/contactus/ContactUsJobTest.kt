/*
 * Checks the Contact us screen opened from More. A click on the first text must start a dial
 * intent for the hotline, a click on the second a view intent for the contact_us_website string,
 * and the back image must finish the activity. Started intents are taken one at a time from
 * Robolectric's shadow of the activity.
 */
package com.gallatia.mobile.ui.contactus

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import com.gallatia.mobile.AppRun
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.ui.main.more.MoreSteps
import com.gallatia.mobile.ui.main.more.data.MoreViewItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Contact us from More: the hotline opens the dialer, the website a browser, back leaves. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ContactUsJobTest {

    /**
     * The server is started once for the class, before any test runs.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun server() = AppRun.startServer()
    }

    @Test
    fun hotlineDialsWebsiteOpensBackLeaves() {
        val main = MoreSteps.openMore()
        MoreSteps.tap(main, MoreViewItem.Action.CONTACT_US)
        val contact = AppRun.follow(main) as ContactUsActivity
        AppRun.snapshot(contact, "contact-us")

        contact.binding.firstTextView.performClick()
        // nextStartedActivity removes the intent it returns, so the later call sees only the
        // browser intent.
        val dial = shadowOf(contact).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:+85200000000", dial.dataString)

        // A browser is installed.
        val website = contact.getString(R.string.contact_us_website)
        // Registers an activity that resolves the website's VIEW intent, so a lookup for a handler
        // succeeds in the test.
        shadowOf(contact.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(website)),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "org.example.browser"; name = "Browser" } })
        contact.binding.secondTextView.performClick()
        val view = shadowOf(contact).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals(website, view.dataString)

        contact.binding.backImageView.performClick()
        // isFinishing is true once finish has been called on the activity.
        assertTrue(contact.isFinishing)
    }
}
