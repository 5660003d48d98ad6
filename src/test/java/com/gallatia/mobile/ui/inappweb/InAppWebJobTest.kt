/*
 * Tests InAppWebActivity through Robolectric's WebView shadow. Pages are not rendered, so the
 * tests read the last loaded URL and call the registered download listener and JavaScript
 * interface directly. They then inspect the intents, result and finishing state the activity
 * produces. One path opens the page from More's debug menu. Another signs in and clicks the first
 * stock of a non-empty recommended-stocks row on the home list, which reaches a page with a share
 * button.
 */
package com.gallatia.mobile.ui.inappweb

import android.app.Activity
import android.content.Intent
import android.webkit.CookieManager
import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.gallatia.mobile.AppRun
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.databinding.HolderRecommendStocksListBinding
import com.gallatia.mobile.ui.base.recyclerview.DataBoundViewHolder
import com.gallatia.mobile.ui.main.MainActivity
import com.gallatia.mobile.ui.main.home.adapter.HomeItemAdapter
import com.gallatia.mobile.ui.main.home.data.HomeItem
import com.gallatia.mobile.ui.main.more.MoreSteps
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The in-app web page: cookies, the JS bridge's PIN, downloads, back. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class InAppWebJobTest {

    /**
     * The server is started once, before any test in the class.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun server() = AppRun.startServer()
    }

    @Test
    fun aPageLoadsWithCookiesTheBridgeReturnsThePinDownloadsGoOut() {
        val main = MoreSteps.openMore()
        main.binding.toolbar.menu.performIdentifierAction(R.id.debugWebView, 0)
        val web = AppRun.follow(main) as InAppWebActivity
        AppRun.snapshot(web, "in-app-web")
        val view = web.findViewById<WebView>(R.id.webView)
        val url = shadowOf(view).lastLoadedUrl
        assertTrue(url.startsWith("https://"))
        // The loaded URL must be https and already hold the cpy.lang=eng cookie in CookieManager.
        assertTrue(CookieManager.getInstance().getCookie(url).contains("cpy.lang=eng"))

        // Calls the download listener as the WebView would. The activity must hand the file's URL
        // to an outside VIEW intent.
        shadowOf(view).downloadListener.onDownloadStart("https://files.example/form.pdf", "", "", "application/pdf", 10)
        val download = shadowOf(web).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, download.action)
        assertEquals("https://files.example/form.pdf", download.dataString)

        (shadowOf(view).getJavascriptInterface("cpy") as WebAppInterface)
            .postMessage("""{"event": "tfa-setup-completed", "PIN": "246810"}""")
        // The tfa-setup-completed message posted through the cpy bridge must set RESULT_OK, put
        // the PIN under KEY_PIN and finish the page.
        assertEquals(Activity.RESULT_OK, shadowOf(web).resultCode)
        assertEquals("246810", shadowOf(web).resultIntent.getStringExtra("KEY_PIN"))
        assertTrue(web.isFinishing)
    }

    @Test
    fun aSignedInStockPickOpensItsPageWhoseShareGoesToTheChooser() {
        val main = AppRun.signIn(AppRun.follow(AppRun.open(AppRun.launcherIntent())) as MainActivity)
        main.binding.bottomNavigationView.selectedItemId = R.id.navigation_home
        // The home fragment's root view is the list, and poll waits until it exists.
        val list = AppRun.poll { main.homeFragment.view as RecyclerView? }
        // The position is found again on each try: the signed-in home may still be adding rows above.
        val pick = AppRun.poll {
            // indexOfFirst gives -1 while no such row exists. maxOf keeps the scroll in range, and
            // the holder lookup for -1 returns null, so poll tries again.
            val position = (list.adapter as HomeItemAdapter).mDiffer.currentList.indexOfFirst { it is HomeItem.RecommendStockList && it.list.isNotEmpty() }
            list.scrollToPosition(maxOf(position, 0))
            // Runs between the scroll and the holder lookup, so the row can be laid out.
            AppRun.settle(20)
            ((list.findViewHolderForAdapterPosition(position) as DataBoundViewHolder?)?.binding as? HolderRecommendStocksListBinding)?.stockList?.getChildAt(0)
        }
        AppRun.snapshot(main, "home-stock-picks")
        pick.performClick()
        val web = AppRun.follow(main) as InAppWebActivity
        AppRun.snapshot(web, "in-app-web-stock-pick")
        assertEquals(View.VISIBLE, web.binding.shareImageView.visibility)
        web.binding.shareImageView.performClick()
        // Share must start a chooser wrapping a SEND intent whose EXTRA_TEXT is the page's
        // KEY_URL.
        val chooser = shadowOf(web).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The getParcelableExtra overload taking only a key is deprecated on this SDK.
        @Suppress("DEPRECATION")
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals(web.intent.getStringExtra("KEY_URL"), share.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun backLeavesThePage() {
        val main = MoreSteps.openMore()
        main.binding.toolbar.menu.performIdentifierAction(R.id.debugWebView, 0)
        val web = AppRun.follow(main) as InAppWebActivity
        // The deprecated onBackPressed is called directly, and idle lets the dispatched back run
        // before isFinishing is read.
        @Suppress("DEPRECATION") web.onBackPressed()
        AppRun.idle()
        assertTrue(web.isFinishing)
    }
}
