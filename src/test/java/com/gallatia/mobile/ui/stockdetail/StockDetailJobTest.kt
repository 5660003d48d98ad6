/*
 * Provides shared helpers for the stock detail tests, and checks refresh, the search round trip
 * and the info and announcement tabs. find walks a view tree depth-first for a data binding of a
 * given type. homeSection launches the app, waits for Home and scrolls its list to the end until a
 * binding shows up. openDetailFromHome clicks the first announcement row found and follows the
 * activity it starts. The search test hands the search activity's result back to the detail by
 * hand, through Robolectric's shadows.
 */
package com.gallatia.mobile.ui.stockdetail

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.gallatia.mobile.AppRun
import com.gallatia.mobile.data.model.StockChartSetting
import com.gallatia.mobile.databinding.FragmentSearchBinding
import com.gallatia.mobile.databinding.FragmentStockDetailBinding
import com.gallatia.mobile.databinding.FragmentStockDetailMotionStartBinding
import com.gallatia.mobile.databinding.HolderAnnounceStockItemBinding
import com.gallatia.mobile.databinding.HolderStockDetailChartControllerBinding
import com.gallatia.mobile.databinding.HolderStockDetailMoreTitleTabsBinding
import com.gallatia.mobile.databinding.HolderStockDetailMoreInfoItemBinding
import com.gallatia.mobile.databinding.HolderStockDetailMoreAnnounceItemBinding
import com.gallatia.mobile.ui.search.SearchActivity
import com.gallatia.mobile.ui.search.adapter.SearchItemAdapter
import com.gallatia.mobile.ui.stockdetail.data.StockContentItem
import org.robolectric.Shadows.shadowOf
import com.gallatia.mobile.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Stock detail from the start: a Home announcement row opens it. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "h1400dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StockDetailJobTest {

    companion object {
        /**
         * Null while no content items are posted or none of them is a MainChart, which is why
         * callers poll it.
         */
        fun mainChart(model: StockDetailViewModel) = model.contentItems.value?.filterIsInstance<StockContentItem.MainChart>()?.firstOrNull()

        @JvmStatic
        @BeforeClass
        fun server() = AppRun.startServer()

        /** The first binding of [type] under [root]. */
        fun <T : ViewDataBinding> find(root: View, type: Class<T>): T? {
            // The root's own binding is checked before its children, so the outermost binding of
            // the type wins.
            DataBindingUtil.getBinding<ViewDataBinding>(root)?.let { if (type.isInstance(it)) return type.cast(it) }
            // Children are searched in order, depth-first, and the first match ends the walk.
            if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), type)?.let { return it }
            return null
        }

        /** From the start to Home scrolled to its last section, and the first binding of [type] there. */
        fun <T : ViewDataBinding> homeSection(type: Class<T>): Pair<MainActivity, T> {
            val main = AppRun.follow(AppRun.open(AppRun.launcherIntent())) as MainActivity
            // Home's binding is read only after its fragment is resumed.
            AppRun.poll { main.homeFragment.takeIf { it.isResumed } }
            val list = find(main.window.decorView, com.gallatia.mobile.databinding.FragmentHomeBinding::class.java)!!.rvList
            return main to AppRun.poll {
                // Scrolls to the last position on each pass. With no adapter, the fallback of 1
                // gives position 0.
                list.scrollToPosition((list.adapter?.itemCount ?: 1) - 1)
                // The search covers the whole window, not only the list, and the poll repeats
                // until a binding of the type appears.
                find(main.window.decorView, type)
            }
        }

        /** Opens the app, and the detail of the first stock of Home's announcements. */
        fun openDetailFromHome(): StockDetailActivity {
            val (main, row) = homeSection(HolderAnnounceStockItemBinding::class.java)
            row.root.performClick()
            // follow(main) yields the activity that main started, here the detail.
            return AppRun.follow(main) as StockDetailActivity
        }
    }


    @Test
    fun refreshAndSearchFromDetailReloadWithThePickedStock() {
        val detail = openDetailFromHome()
        val model = detail.viewModel
        // A non-null nominal marks the first quote as loaded.
        AppRun.poll { model.stockData.value?.data?.takeIf { it.nominal != null } }
        // Refresh: the quote is fetched again.
        val before = model.stockData.value
        // The refresh is called on the model directly. The identity check (!==) below tells a new
        // value apart from the old one even if it carries the same data.
        model.getStockQuote()
        AppRun.poll { model.stockData.value?.takeIf { it !== before && it.data?.nominal != null } }

        val page = AppRun.poll { find(detail.window.decorView, FragmentStockDetailBinding::class.java) }
        // Tapping shareImage is what starts SearchActivity here.
        AppRun.tap(page.shareImage)
        val search = AppRun.follow(detail) as SearchActivity
        val form = AppRun.poll { find(search.window.decorView, FragmentSearchBinding::class.java) }
        form.searchEditText.setText("941")
        // Waits until position 0 has a bound item holder, which is then clicked.
        val row = AppRun.poll { form.resultsList.findViewHolderForAdapterPosition(0) as? SearchItemAdapter.ItemViewHolder }
        AppRun.snapshot(search, "stock-detail-search")
        row.binding.root.performClick()
        // Picking a row finishes the search screen.
        assertTrue(search.isFinishing)
        // The result is delivered to the detail by hand through its shadow, using the search
        // screen's own intent, result code and result data.
        shadowOf(detail).receiveResult(search.intent, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        // The detail reloads with the picked stock, HKEX:00941 for the query 941.
        AppRun.poll { model.stockData.value?.data?.takeIf { it.pid == "HKEX:00941" && it.nominal != null } }
        // The picked pid is also written into the detail's intent extra.
        assertEquals("HKEX:00941", detail.intent.getStringExtra("KEY_STOCK_PID"))
    }

    @Test
    fun infoAndAnnouncementTabsShowTheirContent() {
        val detail = openDetailFromHome()
        val model = detail.viewModel
        val list = StockChartJobTest.contentList(detail)
        // A tab's rows laid out, once the list is scrolled to them.
        fun <T : ViewDataBinding> tabRows(type: Class<T>, item: Class<*>) = AppRun.poll {
            // Scrolls to the last item of the tab's type. When there is none, -1 is coerced to 0.
            list.scrollToPosition(model.contentItems.value!!.indexOfLast { item.isInstance(it) }.coerceAtLeast(0))
            StockChartJobTest.rows(list, type).takeIf { it.isNotEmpty() }
        }
        // Info is the tab shown first: its rows have a title and a value.
        val info = tabRows(HolderStockDetailMoreInfoItemBinding::class.java, StockContentItem.MoreItem::class.java)
        // Every row must have a title, but only one row needs a value.
        assertTrue(info.all { it.title.text.isNotEmpty() } && info.any { it.value.text.isNotEmpty() })
        AppRun.snapshot(detail, "stock-detail-info")
        // The right tab switches the content to announcements.
        AppRun.tap(find(list, HolderStockDetailMoreTitleTabsBinding::class.java)!!.rightTab)
        val announce = tabRows(HolderStockDetailMoreAnnounceItemBinding::class.java, StockContentItem.MoreAnnounceItem::class.java)
        assertTrue(announce.all { it.firstText.text.isNotEmpty() })
        AppRun.snapshot(detail, "stock-detail-announcements")
    }
}
