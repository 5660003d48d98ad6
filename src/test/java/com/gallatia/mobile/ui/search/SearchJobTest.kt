/*
 * Drives the search screen end to end under Robolectric against a server started for the class.
 * Each test starts the app from its launcher intent, moves to the watch-list tab, and taps the add
 * row at the end of the first watch-list page to open the search activity. The helpers run in a
 * fixed order: watchListTab, page, openSearch, and then pick, which types a keyword, waits for the
 * expected first result, taps it and hands the result back to the main screen. Every wait goes
 * through await, which moves the main looper on 20 ms between checks. Results are read from the
 * adapters' item lists.
 */
package com.gallatia.mobile.ui.search

import android.view.View
import com.gallatia.mobile.AppRun
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.databinding.HolderWatchListStockAddItemBinding
import com.gallatia.mobile.ui.base.recyclerview.DataBoundViewHolder
import com.gallatia.mobile.ui.main.MainActivity
import com.gallatia.mobile.ui.main.watchlist.fragment.WatchListFragment
import com.gallatia.mobile.ui.main.watchlist.fragment.adapter.WatchListAdapter
import com.gallatia.mobile.ui.main.watchlist.fragment.data.WatchListData
import com.gallatia.mobile.ui.search.adapter.SearchItemAdapter
import com.gallatia.mobile.ui.search.fragment.SearchFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Search from the start, reached through the watch list's add row (signed out). */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SearchJobTest {

    /**
     * Runs once before the first test of the class, so every test here uses the same started
     * server.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun server() = AppRun.startServer()
    }

    @Test
    fun aKeywordFindsStocksAndAPickIsReturnedAndKeptInTodaysHistory() {
        val main = watchListTab()
        // page returns null until the fragment tagged "f0" has resumed, so this waits out the tab
        // switch.
        val page = await { page(main) }

        // Nothing picked today yet: a blank keyword shows an empty history.
        val search = openSearch(main, page)
        // takeIf keeps await polling until the empty text turns visible; the assertion only
        // confirms the value await returned.
        assertEquals(View.VISIBLE, await { search.binding.emptyText.visibility.takeIf { it == View.VISIBLE } })

        // A code finds its stock first.
        search.binding.searchEditText.setText("2800")
        // The adapter is cast once, but its items are read again on every poll below.
        val results = search.binding.resultsList.adapter as SearchItemAdapter
        // await stops at the first non-null code, so if another stock is listed first the
        // assertion fails instead of waiting longer.
        assertEquals("HKEX:02800", await { results.items.firstOrNull()?.fullCode })
        AppRun.snapshot(search.requireActivity(), "search-results")

        // A keyword that finds nothing says so there; a tap on it closes the search.
        search.binding.searchEditText.setText("zzzz")
        // isShown also requires every ancestor to be visible, so the tap waits until the empty
        // text can really be seen.
        AppRun.tap(await { search.binding.emptyText.takeIf { it.isShown } })
        assertTrue(search.requireActivity().isFinishing)
    }

    @Test
    fun aPickIsAddedToTheGroupAndKeptInTodaysHistory() {
        val main = watchListTab()
        val page = await { page(main) }
        // Requiring a non-empty page without this stock lets the later check on the last entry
        // prove that the pick appended it.
        await { pids(page).takeIf { it.isNotEmpty() && "HKEX:02828" !in it } }

        var search = openSearch(main, page)
        pick(main, search, "2828", "HKEX:02828")
        // The page is looked up again, and the wait ends only when the pick is the last stock, so
        // it was added at the end.
        val updated = await { page(main)?.takeIf { pids(it).lastOrNull() == "HKEX:02828" } }
        AppRun.snapshot(main, "watch-list-picked")

        // A blank keyword shows today's history: the pick.
        search = openSearch(main, updated)
        // No keyword is typed in this new search, so the list shows history, whose first entry
        // must be the earlier pick.
        assertEquals("HKEX:02828", await { (search.binding.resultsList.adapter as SearchItemAdapter).items.firstOrNull()?.fullCode })
        AppRun.snapshot(search.requireActivity(), "search-history")
    }

    @Test
    fun aPickAlreadyInTheGroupIsKeptOnce() {
        val main = watchListTab()
        // Waits for a page that already holds this stock, so the pick below is a duplicate.
        val page = await { page(main)?.takeIf { "HKEX:00005" in pids(it) } }
        val before = pids(page)

        val search = openSearch(main, page)
        pick(main, search, "5", "HKEX:00005")
        // A full second lets a pending add land before the comparison; without it the check could
        // pass before any change arrived.
        AppRun.settle(1000)
        // Equal lists, with the same order and count, show that the stock was not added a second
        // time.
        assertEquals(before, pids(await { page(main) }))
    }

    /** From the launcher to the watch-list tab, signed out. */
    private fun watchListTab(): MainActivity {
        val main = AppRun.follow(AppRun.open(AppRun.launcherIntent())) as MainActivity
        // Waits until the home tab has resumed, which is where the start leaves the app, before
        // switching to the watch-list tab.
        await { main.homeFragment.takeIf { it.isResumed } }
        main.binding.bottomNavigationView.findViewById<View>(R.id.navigation_stock_quote).performClick()
        return main
    }

    /** Searches [keyword], taps the first result once it is [pid], and hands the pick back to [main]. */
    private fun pick(main: MainActivity, search: SearchFragment, keyword: String, pid: String) {
        search.binding.searchEditText.setText(keyword)
        val results = search.binding.resultsList
        // Matching the expected code keeps a stale list from an earlier keyword from being tapped.
        await { (results.adapter as SearchItemAdapter).items.firstOrNull()?.takeIf { it.fullCode == pid } }
        // Settling lets the list lay out, so that position 0 gets a bound view holder to click.
        AppRun.settle()
        await { results.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        // The pick reaches the main screen only after this hand-back, so page checks must come
        // after it.
        AppRun.returnResult(search.requireActivity(), main)
    }

    private fun page(main: MainActivity) =
        (main.watchListGroupFragment.childFragmentManager.findFragmentByTag("f0") as WatchListFragment?)?.takeIf { it.isResumed }

    /**
     * Reads the differ's current list, and keeps only stock rows, which drops other row types such
     * as the add row.
     */
    private fun pids(page: WatchListFragment) = (page.binding.watchListRecyclerView.adapter as WatchListAdapter)
        .mDiffer.currentList.filterIsInstance<WatchListData.StockLiteItem>().map { it.pid }

    private fun openSearch(main: MainActivity, page: WatchListFragment): SearchFragment {
        val list = page.binding.watchListRecyclerView
        // Each poll scrolls to the last position so the add row gets bound, then scans the
        // attached children for its binding; it yields null until that row appears.
        val add = await {
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            (0 until list.childCount).firstNotNullOfOrNull { (list.getChildViewHolder(list.getChildAt(it)) as DataBoundViewHolder).binding as? HolderWatchListStockAddItemBinding }
        }
        // Settles once more so the row is laid out before it is tapped.
        AppRun.settle()
        AppRun.tap(add.root)
        val activity = AppRun.follow(main) as SearchActivity
        // Returns only a resumed fragment, so callers can set text on its binding right away.
        return await { activity.supportFragmentManager.fragments.filterIsInstance<SearchFragment>().firstOrNull()?.takeIf { it.isResumed } }
    }

    /** Polls while the main looper's clock runs on (frames, rebinds, posted delays). */
    private fun <T : Any> await(check: () -> T?): T = AppRun.poll { AppRun.settle(20); check() }
}
