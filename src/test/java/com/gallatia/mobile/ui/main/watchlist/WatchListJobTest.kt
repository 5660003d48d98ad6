/*
 * Tests the watch-list tab and its edit screen under Robolectric. The signed-out tests use the
 * device's own lists; the signed-in ones compare tabs and rows with what the server returns at
 * /stub/watch-lists/8800123. Prices are set on the server with setPrice before or during a test,
 * so quotes shown in rows can be checked exactly. Helpers fall into three groups: navigation
 * (openWatchListTab, showWatchListTab, signedIn), lookups (page by its "f" + position tag, row
 * among attached holders, pids from the adapter's list) and gestures (tap, long press, drag,
 * refresh through the listener). await runs 20 ms of looper time before each check, so animations
 * and rebinds move on between retries.
 */
package com.gallatia.mobile.ui.main.watchlist

import android.app.Activity
import android.content.DialogInterface
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.WindowManagerGlobal
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.gallatia.mobile.AppRun
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.databinding.HolderWatchListStockAddItemBinding
import com.gallatia.mobile.databinding.HolderWatchListStockLiteBinding
import com.gallatia.mobile.databinding.HolderWatchListStockLiteMoreBindingImpl
import com.gallatia.mobile.ui.base.dialog.ConfirmDialog
import com.gallatia.mobile.ui.base.recyclerview.DataBoundViewHolder
import com.gallatia.mobile.ui.login_fido.FidoLoginActivity
import com.gallatia.mobile.ui.main.MainActivity
import com.gallatia.mobile.ui.main.watchlist.fragment.WatchListFragment
import com.gallatia.mobile.ui.main.watchlist.fragment.adapter.WatchListAdapter
import com.gallatia.mobile.ui.main.watchlist.fragment.data.WatchListData
import com.gallatia.mobile.ui.search.SearchActivity
import com.gallatia.mobile.ui.stockdetail.StockDetailActivity
import com.gallatia.mobile.ui.wathlistedit.WatchListEditActivity
import com.gallatia.mobile.ui.wathlistedit.adapter.WatchListEditAdapter
import com.gallatia.mobile.utils.PriceUtils
import com.google.android.material.tabs.TabLayout
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The watch-list tab and its edit screen from the start, signed out (the device's own lists). */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WatchListJobTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() = AppRun.startServer()
    }

    @Test
    fun rowsShowQuotesExpandOpenDetailOrderAndSearch() {
        // The price is set before the tab opens so that the first quote shown is already 63.0.
        setPrice("HKEX:00005", 63.0)
        val main = openWatchListTab()
        val page = page(main, 0)
        // Row 0 counts only once its item has a price other than "-".
        val first = await { row(page, 0)?.takeIf { it.mItem?.priceStr != "-" } }
        assertEquals("HKEX:00005", first.mItem!!.pid)
        assertEquals(PriceUtils.formatPrice(63.0), first.priceText.text.toString())
        // The price and its change take the rise/fall colour.
        val riseFall = ContextCompat.getColor(main, first.mItem!!.upDownColorResId)
        // All three texts must share the colour resolved from the item's upDownColorResId.
        assertEquals(listOf(riseFall, riseFall, riseFall), listOf(first.priceText, first.changeText, first.changePercentText).map { it.currentTextColor })
        AppRun.snapshot(main, "watch-list")

        // The first tap expands the row: the 1-minute chart and the spread table.
        AppRun.tap(first.rootLayout)
        // Waits until the item is expanded and both its chart data and its spread table have
        // arrived.
        val expanded = await { row(page, 0)?.mItem?.takeIf { it.isShowMore && it.chartData != null && it.spreadTable != null } }
        assertTrue(expanded.isShowChart)
        // The stub's binding is null until the stub is inflated; the nullable cast keeps await
        // retrying until then.
        val more = await { row(page, 0)?.chartStub?.binding as HolderWatchListStockLiteMoreBindingImpl? }
        assertEquals(View.VISIBLE, more.root.visibility)
        AppRun.snapshot(main, "watch-list-expanded")

        // Buy while signed out asks for sign-in first.
        AppRun.tap(more.separatorTop)
        // separatorTop in the expanded part acts as buy here, and while signed out it starts the
        // sign-in activity instead.
        assertEquals(FidoLoginActivity::class.java.name, await { shadowOf(main).nextStartedActivity }.component!!.className)

        // The second tap opens the stock's detail.
        AppRun.settle()
        // The row is looked up again because the expanded row may have been rebound since the
        // first tap.
        AppRun.tap(row(page, 0)!!.rootLayout)
        val detail = await { shadowOf(main).nextStartedActivity }
        assertEquals(StockDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("HKEX:00005", detail.getStringExtra("KEY_STOCK_PID"))

        // The add row opens search.
        AppRun.tap(addRow(page).root)
        // The add row is the last adapter item; addRow scrolls to it before tapping.
        val search = AppRun.follow(main)
        assertEquals(SearchActivity::class.java, search.javaClass)
    }

    @Test
    fun pullToRefreshShowsTheNewPrice() {
        setPrice("HKEX:00005", 63.0)
        val page = page(openWatchListTab(), 0)
        // Waits for the first price so that the refresh below is the only thing that can change
        // it.
        await { row(page, 0)?.mItem?.takeIf { it.priceStr == PriceUtils.formatPrice(63.0) } }
        // The server's price moves, but the row does not change until the list refreshes.
        setPrice("HKEX:00005", 63.5)
        pullToRefresh(page.binding.watchListSwipeRefresh)
        await { row(page, 0)?.mItem?.takeIf { it.priceStr == PriceUtils.formatPrice(63.5) } }
    }

    @Test
    fun groupsAreAddedAndRemovedAndTheStandInHoldsThem() {
        val main = signedIn()
        val group = main.watchListGroupFragment
        val tabs = group.binding.groupTabLayout
        // start is the tab names once they are non-empty and equal to the server's names, so later
        // comparisons begin from matching lists.
        val start = await { names(tabs).takeIf { it.isNotEmpty() && it == standInNames() } }

        addGroup(group, "Telecoms")
        // The new group is appended as the last tab.
        assertEquals(start + "Telecoms", await { names(tabs).takeIf { it.size == start.size + 1 } })
        assertEquals(start + "Telecoms", standInNames())
        AppRun.snapshot(main, "watch-list-groups")

        // Remove asks first, then drops the group shown.
        group.binding.groupViewPager.setCurrentItem(start.size, false)
        // Index start.size is the new, last group; the settle lets that page become current before
        // the menu acts on it.
        AppRun.settle()
        // The remove menu item opens a ConfirmDialog as a child fragment of the group fragment.
        shadowOf(main).clickMenuItem(R.id.remove)
        // The dialog's buttons can be clicked only once its view exists.
        val confirm = await { group.childFragmentManager.fragments.filterIsInstance<ConfirmDialog>().firstOrNull()?.takeIf { it.view != null } }
        // btnSubmit confirms, which removes the group on the screen and on the server.
        confirm.requireView().findViewById<View>(R.id.btnSubmit).performClick()
        assertEquals(start, await { names(tabs).takeIf { it.size == start.size } })
        assertEquals(start, standInNames())
    }

    @Test
    fun aBlankGroupNameIsRefused() {
        val main = signedIn()
        val tabs = main.watchListGroupFragment.binding.groupTabLayout
        val start = await { names(tabs).takeIf { it.isNotEmpty() } }
        // A single space is refused just like an empty name.
        addGroup(main.watchListGroupFragment, " ")
        assertEquals("Each watch list needs a name.", await { ShadowToast.getTextOfLatestToast() })
        // After the refusal, neither the tabs nor the server lists change.
        assertEquals(start, names(tabs))
        assertEquals(start, standInNames())
    }

    @Test
    fun aLongPressRemovesAStock() {
        val main = signedIn()
        val page = page(main, 0)
        // before is page 0's product ids, once they equal the server's first list.
        val before = await { pids(page).takeIf { it.isNotEmpty() && it == standInLists().first().second } }
        await { row(page, 0) }.rootLayout.performLongClick()
        AppRun.settle()
        // The long press opens a popup menu in its own window, not in the activity's view tree.
        val menu = popupList()
        // Picking the popup's first entry is expected to remove the pressed row, the first stock,
        // so the list becomes before.drop(1).
        menu.performItemClick(menu.getChildAt(0), 0, 0)
        // The page is fetched again, since the list may have been rebuilt after the removal.
        await { pids(page(main, 0)).takeIf { it == before.drop(1) } }
        assertEquals(before.drop(1), standInLists().first().second)
    }

    @Test
    fun editRenamesReordersAndRemovesThenTheTabAndTheStandInShowIt() {
        val main = signedIn()
        await { names(main.watchListGroupFragment.binding.groupTabLayout).takeIf { it.isNotEmpty() } }
        shadowOf(main).clickMenuItem(R.id.edit)
        val edit = AppRun.follow(main) as WatchListEditActivity
        val rows = edit.binding.recyclerView
        val adapter = rows.adapter as WatchListEditAdapter
        val start = standInLists().first().second
        // Waits until every item is also laid out as a child, so that drag can find holders for
        // both rows.
        await { adapter.items.takeIf { it.size == start.size && rows.childCount == it.size } }
        assertEquals(standInNames().first(), edit.binding.editText.text.toString())
        AppRun.snapshot(edit, "watch-list-edit")

        edit.binding.editText.setText("Core")
        // Dragging row 0 over row 1 swaps them, e.g. [a, b, c] becomes [b, a, c], which is moved
        // below.
        drag(rows, from = 0, to = 1)
        val moved = listOf(start[1], start[0]) + start.drop(2)
        // Edit items are compared as "exchange:product" strings, the same form the server's
        // ProductIDs take.
        assertEquals(moved, adapter.items.map { "${it.exchangeCode}:${it.productCode}" })
        (rows.findViewHolderForAdapterPosition(moved.size - 1) as WatchListEditAdapter.ItemViewHolder).binding.menuButton.performClick()
        // The last row's menu button removes it, so both the saved list and the server's list end
        // up as moved.dropLast(1).
        AppRun.settle()
        edit.binding.tvSubmit.performClick()
        await { edit.takeIf { it.isFinishing } }
        // The edit screen's result is delivered to MainActivity by hand, since Robolectric does
        // not do so itself.
        AppRun.returnResult(edit, main)

        val tabs = main.watchListGroupFragment.binding.groupTabLayout
        await { names(tabs).firstOrNull()?.takeIf { it == "Core" } }
        assertEquals(moved.dropLast(1), await { pids(page(main, 0)).takeIf { it == moved.dropLast(1) } })
        // The server's first list now pairs the new name with the reordered and shortened ids.
        assertEquals("Core" to moved.dropLast(1), standInLists().first())
    }

    @Test
    fun aBlankNameOnTheEditScreenIsRefused() {
        val main = signedIn()
        await { names(main.watchListGroupFragment.binding.groupTabLayout).takeIf { it.isNotEmpty() } }
        val start = standInLists()
        shadowOf(main).clickMenuItem(R.id.edit)
        val edit = AppRun.follow(main) as WatchListEditActivity
        await { (edit.binding.recyclerView.adapter as WatchListEditAdapter).items.takeIf { it.isNotEmpty() } }
        // An empty name is refused on submit, so the screen stays open and the server's lists stay
        // as they were.
        edit.binding.editText.setText("")
        edit.binding.tvSubmit.performClick()
        assertEquals("Each watch list needs a name.", await { ShadowToast.getTextOfLatestToast() })
        assertFalse(edit.isFinishing)
        assertEquals(start, standInLists())
    }

    /**
     * groupImageView opens an AlertDialog. The name goes into its editText, and the positive
     * button submits it.
     */
    private fun addGroup(group: WatchListGroupFragment, name: String) {
        group.binding.groupImageView.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<android.widget.EditText>(R.id.editText)!!.setText(name)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /** The signed-in account's watch lists as the stand-in holds them: name to product ids. */
    private fun standInLists(): List<Pair<String, List<String>>> {
        // The server's reply holds a "WatchLists" array, each entry with a "Name" and a
        // "ProductIDs" array.
        val lists = org.json.JSONObject(URL("${AppRun.baseUrl}/stub/watch-lists/8800123").readText()).getJSONArray("WatchLists")
        return (0 until lists.length()).map { lists.getJSONObject(it) }.map { w ->
            w.getString("Name") to w.getJSONArray("ProductIDs").let { ids -> (0 until ids.length()).map { ids.getString(it) } }
        }
    }

    private fun standInNames() = standInLists().map { it.first }

    /** Signed in from More, back on the watch-list tab (the account's lists). */
    private fun signedIn(): MainActivity = showWatchListTab(AppRun.signIn(openWatchListTab()))

    /**
     * Waits for the home fragment first, so the tab switch happens once the main screen is up.
     */
    private fun openWatchListTab(): MainActivity {
        val main = AppRun.follow(AppRun.open(AppRun.launcherIntent())) as MainActivity
        await { main.homeFragment.takeIf { it.isResumed } }
        return showWatchListTab(main)
    }

    private fun showWatchListTab(main: MainActivity): MainActivity {
        // The click goes through the navigation item's view, as a user's tap would.
        main.binding.bottomNavigationView.findViewById<View>(R.id.navigation_stock_quote).performClick()
        await { main.watchListGroupFragment.takeIf { it.isResumed } }
        return main
    }

    /** The page of the group at [position], once shown. */
    private fun page(main: MainActivity, position: Int): WatchListFragment = await {
        (main.watchListGroupFragment.childFragmentManager.findFragmentByTag("f$position") as WatchListFragment?)?.takeIf { it.isResumed }
    }

    /**
     * Only attached children are read, so rows scrolled off screen are missing; the nullable cast
     * skips children without a DataBoundViewHolder.
     */
    private fun holders(page: WatchListFragment): List<DataBoundViewHolder> {
        val list = page.binding.watchListRecyclerView
        return (0 until list.childCount).mapNotNull { list.getChildViewHolder(list.getChildAt(it)) as DataBoundViewHolder? }
    }

    /**
     * index counts only stock rows among the attached holders, so 0 is the first stock row on
     * screen.
     */
    private fun row(page: WatchListFragment, index: Int): HolderWatchListStockLiteBinding? =
        holders(page).mapNotNull { it.binding as? HolderWatchListStockLiteBinding }.getOrNull(index)

    private fun addRow(page: WatchListFragment): HolderWatchListStockAddItemBinding {
        val list = page.binding.watchListRecyclerView
        // Scrolling to the last adapter position brings the add row on screen; firstNotNullOf
        // throws if it is still not attached.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        AppRun.settle()
        return holders(page).firstNotNullOf { it.binding as? HolderWatchListStockAddItemBinding }
    }

    /**
     * Read from the differ's current list, not from views, so rows off screen count too.
     */
    private fun pids(page: WatchListFragment) = (page.binding.watchListRecyclerView.adapter as WatchListAdapter)
        .mDiffer.currentList.filterIsInstance<WatchListData.StockLiteItem>().map { it.pid }

    private fun names(tabs: TabLayout) = (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }

    /** The list of the popup menu shown last. */
    private fun popupList(): ListView {
        // The last window in WindowManagerGlobal is the one added most recently, here the popup;
        // AppRun.first finds the first ListView in it.
        val window = WindowManagerGlobal.getInstance().windowViews.last()
        return AppRun.first<ListView>(window)!!
    }

    /** A pull on the list, as the refresh layout reports it. */
    private fun pullToRefresh(layout: SwipeRefreshLayout) {
        // Reads SwipeRefreshLayout's private mListener by reflection and calls onRefresh directly,
        // the callback a finished pull gesture reaches.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        AppRun.settle()
    }

    /** Presses the drag handle of row [from] and drags it down over row [to]. */
    private fun drag(rows: RecyclerView, from: Int, to: Int) {
        val handle = (rows.findViewHolderForAdapterPosition(from) as WatchListEditAdapter.ItemViewHolder).binding.dragIcon
        // The vertical gap between the two rows' tops; with rows 150 px tall, distance is 150.
        val distance = rows.findViewHolderForAdapterPosition(to)!!.itemView.top - rows.findViewHolderForAdapterPosition(from)!!.itemView.top
        val handleAt = IntArray(2).also { handle.getLocationInWindow(it) }
        val listAt = IntArray(2).also { rows.getLocationInWindow(it) }
        // dispatchTouchEvent takes coordinates relative to the list, so the handle's centre is
        // converted from window to list coordinates.
        val x = handleAt[0] - listAt[0] + handle.width / 2f
        val y = handleAt[1] - listAt[1] + handle.height / 2f
        // Every event of one gesture shares this down time.
        val down = SystemClock.uptimeMillis()
        fun send(action: Int, dy: Float) {
            rows.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y + dy, 0))
            AppRun.settle(20)
        }
        send(MotionEvent.ACTION_DOWN, 0f)
        // Ten moves, each offset by distance × step / 10 + 0.2 × distance; for distance 150 they
        // run from 45 to 180, ending 20% past the target row.
        for (step in 1..10) send(MotionEvent.ACTION_MOVE, distance * step / 10f + distance * 0.2f)
        // The finger lifts at the same overshoot, 1.2 × distance.
        send(MotionEvent.ACTION_UP, distance * 1.2f)
        // A full second of looper time lets the dropped row settle before the adapter's order is
        // read.
        AppRun.settle(1000)
    }

    /** Polls while the main looper's clock runs on (frames, rebinds, posted delays). */
    private fun <T : Any> await(check: () -> T?): T = AppRun.poll { AppRun.settle(20); check() }

    /** Moves the stand-in's last price of [pid]. */
    private fun setPrice(pid: String, price: Double) = AppRun.stub("/stub/prices/$pid", """{"price": $price}""")
}
