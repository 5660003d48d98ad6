/*
 * Drives the announcement list as a user would, against a stub server started once for the class.
 * openAnnouncements reaches the list from Home's announcement section through its secondary
 * button. The signed-out test checks three things: every item is loaded at once, the holdings
 * switch is disabled, and paging at the end adds nothing. It also checks that a row opens that
 * stock's detail. The signed-in test turns the switch on and compares the shown codes with the
 * server's own account list, which it fetches directly with the session's bearer token.
 */
package com.gallatia.mobile.ui.announce

import com.gallatia.mobile.AppRun
import com.gallatia.mobile.databinding.HolderHomeAnnounceListBinding
import com.gallatia.mobile.ui.main.MainActivity
import com.gallatia.mobile.ui.main.home.data.HomeItem
import com.gallatia.mobile.ui.stockdetail.StockDetailActivity
import com.gallatia.mobile.ui.stockdetail.StockDetailJobTest.Companion.find
import com.gallatia.mobile.ui.stockdetail.StockDetailJobTest.Companion.homeSection
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Announcements: "more" on Home opens the paged list; a row opens the stock's detail. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AnnounceJobTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() = AppRun.startServer()

        /** From the start to the announcement list through Home's "more". */
        fun openAnnouncements(): AnnounceListActivity {
            // homeSection gives the main activity and the bound section holder, and follow then
            // returns the activity that the tap started.
            val (main, section) = homeSection(HolderHomeAnnounceListBinding::class.java)
            AppRun.tap(section.secondaryButton)
            return AppRun.follow(main) as AnnounceListActivity
        }
    }


    @Test
    fun theListPagesAndARowOpensTheStock() {
        val announce = openAnnouncements()
        val model = announce.viewModel
        val items = AppRun.poll { model.announceItems.value?.takeIf { it.isNotEmpty() } }
        // The loaded items already match the total the model reports, which is why scrolling to
        // the end later adds nothing.
        assertEquals(model.totalCount.value, items.size)
        val list = find(announce.window.decorView, com.gallatia.mobile.databinding.ActivityAnnounceListBinding::class.java)!!.recyclerView
        // Signed out, the holdings-only switch is off limits and sign-in is offered.
        assertTrue(!find(announce.window.decorView, com.gallatia.mobile.databinding.ActivityAnnounceListBinding::class.java)!!.toggleSwitch.isEnabled)
        AppRun.snapshot(announce, "announce-list")
        println("announce list h=${list.height} items=${list.adapter?.itemCount} lm=${list.layoutManager}")
        // Waits until row 0 has a holder, meaning the list has been laid out, before it is
        // scrolled.
        AppRun.poll { list.findViewHolderForAdapterPosition(0) }
        // Scrolled to its end, the list asks for the next page; all are there, so nothing is added.
        list.scrollToPosition(items.size - 1)
        // Idling lets any next-page request and its posted result run before the count is
        // compared.
        AppRun.idle()
        assertEquals(items.size, model.announceItems.value!!.size)

        val first = items[0] as HomeItem.AnnounceItem
        list.scrollToPosition(0)
        // Row 0 is scrolled back into view so that it has a holder, and clicking its item view
        // opens the stock detail.
        AppRun.poll { list.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        val detail = AppRun.follow(announce) as StockDetailActivity
        // The detail's pid joins market and code with a colon, for example "HKEX:00700".
        assertEquals("${first.market}:${first.stockCode}", detail.viewModel.stockPidLiveData.value)
    }

    @Test
    fun holdingsOnlySwitchSignedInListsTheStandInsHoldingsAndARowOpensTheStock() {
        val main = com.gallatia.mobile.AppRun.signIn(AppRun.follow(AppRun.open(AppRun.launcherIntent())) as MainActivity)
        main.binding.bottomNavigationView.selectedItemId = com.gallatia.mobile.android.prod.R.id.navigation_home
        // Home's list fills asynchronously and this section sits at its end. Each try therefore
        // scrolls to the last position so that the holder gets created, then searches for it. With
        // no adapter count, the scroll goes to position 0.
        val section = AppRun.poll {
            val list = main.homeFragment.view?.let { AppRun.first<RecyclerView>(it) }
            list?.scrollToPosition((list.adapter?.itemCount ?: 1) - 1)
            list?.let { find(it, HolderHomeAnnounceListBinding::class.java) }
        }
        AppRun.tap(section.secondaryButton)
        val announce = AppRun.follow(main) as AnnounceListActivity
        val model = announce.viewModel
        val all = AppRun.poll { model.announceItems.value?.takeIf { it.isNotEmpty() } }
        val binding = find(announce.window.decorView, com.gallatia.mobile.databinding.ActivityAnnounceListBinding::class.java)!!
        // Once signed in, the switch is enabled, unlike in the signed-out test.
        assertTrue(binding.toggleSwitch.isEnabled)
        binding.toggleSwitch.performClick()

        // The stand-in's list of the account's holdings and watch-list stocks, in its order.
        val connection = java.net.URL("${AppRun.baseUrl}/RestAPI/Service/v1/my/announce-list/0,100").openConnection()
        connection.setRequestProperty("Authorization", main.userRepository.bearerToken)
        // A regex pulls each StockCode value from the raw JSON text, keeping the server's order.
        val mine = Regex("\"StockCode\": *\"([^\"]+)\"").findAll(connection.getInputStream().reader().readText()).map { it.groupValues[1] }.toList()
        // Waits for a reload that the switch flagged, with loading finished and items present, so
        // the earlier full list is never the one compared.
        val shown = AppRun.poll { model.announceItems.value?.filterIsInstance<HomeItem.AnnounceItem>()?.takeIf { model.reloadRequested.value == true && it.isNotEmpty() && model.isLoading.value == false } }
        assertEquals(mine, shown.map { it.stockCode })
        // The filtered list must be strictly shorter than the full one, so the switch really
        // narrowed it.
        assertTrue(shown.size < all.size)
        // Settles pending work so the snapshot shows the filtered rows.
        AppRun.settle()
        AppRun.snapshot(announce, "announce-holdings")

        val list = binding.recyclerView
        AppRun.poll { list.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        val detail = AppRun.follow(announce) as StockDetailActivity
        assertEquals("${shown[0].market}:${shown[0].stockCode}", detail.viewModel.stockPidLiveData.value)
    }
}
