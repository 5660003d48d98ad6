package com.gallatia.mobile.ui.main.home

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.gallatia.mobile.AppRun
import com.gallatia.mobile.databinding.HolderHomeAnnounceListBinding
import com.gallatia.mobile.databinding.HolderHomeItemBannerListBinding
import com.gallatia.mobile.databinding.HolderHomeNewsListBinding
import com.gallatia.mobile.databinding.HolderHomePortfolioBinding
import com.gallatia.mobile.databinding.HolderHomePortfolioTimePeriodItemBindingImpl
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.data.repository.HomeRepository
import com.gallatia.mobile.utils.PriceUtils
import com.gallatia.mobile.databinding.HolderRecommendStocksListBinding
import com.gallatia.mobile.ui.announce.AnnounceListActivity
import com.gallatia.mobile.ui.base.recyclerview.DataBoundViewHolder
import com.gallatia.mobile.ui.inappweb.InAppWebActivity
import com.gallatia.mobile.ui.login_fido.FidoLoginActivity
import com.gallatia.mobile.ui.main.MainActivity
import com.gallatia.mobile.ui.main.home.adapter.HomeItemAdapter
import com.gallatia.mobile.ui.main.home.data.HomeInfo
import com.gallatia.mobile.ui.main.home.data.HomeItem
import com.gallatia.mobile.ui.stockdetail.StockDetailActivity
import java.net.URL
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The Home tab from the start, signed out: its sections and where their taps lead. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeJobTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() = AppRun.startServer()
    }

    @Test
    fun homeShowsTheDisplaySetInOrderAndItsTapsOpenTheirScreens() {
        val main = AppRun.follow(AppRun.open(AppRun.launcherIntent())) as MainActivity
        val list = await { main.homeFragment.view as RecyclerView? }
        val adapter = list.adapter as HomeItemAdapter
        val displaySet = JSONObject(URL("${AppRun.baseUrl}/RestAPI/Service/v1/content/home-display-set").readText())
            .getJSONObject("HomeDisplaySet").getJSONArray("Categories")
        val expected = (0 until displaySet.length()).map { displaySet.getString(it) } + "DISCLAIMER"
        val shown = await { adapter.mDiffer.currentList.map { sectionOf(it).name }.takeIf { it == expected } }
        assertEquals(expected, shown)
        AppRun.snapshot(main, "home-signed-out")

        // A banner opens its target in the in-app web page.
        firstRow(holder<HolderHomeItemBannerListBinding>(list).bannerView.recyclerView).performClick()
        assertTrue(started(main, InAppWebActivity::class.java).getStringExtra("KEY_URL")!!.startsWith("https://web.example/"))

        // A news row opens its article in the in-app web page.
        firstRow(holder<HolderHomeNewsListBinding>(list).newsRecyclerView).performClick()
        assertTrue(started(main, InAppWebActivity::class.java).getStringExtra("KEY_URL")!!.isNotEmpty())

        // A stock picked by the broker needs sign-in; its row reads its action (buy or sell).
        assertTrue(AppRun.texts(holder<HolderRecommendStocksListBinding>(list).stockList).containsAll(listOf(main.getString(R.string.common_buy), main.getString(R.string.common_sell))))
        firstRow(holder<HolderRecommendStocksListBinding>(list).stockList).performClick()
        AppRun.snapshot(opened(main, FidoLoginActivity::class.java), "home-stock-pick-sign-in")

        // An announcement opens its stock; "more" opens the announcement list.
        val announce = holder<HolderHomeAnnounceListBinding>(list)
        firstRow(announce.listView).performClick()
        assertTrue(started(main, StockDetailActivity::class.java).getStringExtra("KEY_STOCK_PID")!!.startsWith("HKEX:"))
        announce.actionButton.performClick()
        started(main, AnnounceListActivity::class.java)
    }

    @Test
    fun myAssetsShowTheAccountsFiguresAndFollowThePeriodPicked() {
        val main = AppRun.signIn(AppRun.follow(AppRun.open(AppRun.launcherIntent())) as MainActivity)
        main.binding.bottomNavigationView.selectedItemId = R.id.navigation_home
        val list = await { main.homeFragment.view as RecyclerView? }
        for ((tab, period) in listOf(0 to "3M", 1 to "6M")) {
            if (tab > 0) await { holder<HolderHomePortfolioBinding>(list).timePeriodList.getChildAt(tab) }.performClick()
            // The stand-in's figures for the period: total, period change, day change.
            val connection = URL("${AppRun.baseUrl}/RestAPI/Service/v1/my/assets/$period").openConnection()
            connection.setRequestProperty("Authorization", main.userRepository.bearerToken)
            val assets = JSONObject(connection.getInputStream().reader().readText()).getJSONObject("MyAssets")
            val title = main.getString(HomeRepository.TimePeriod.values()[tab].titleResId)
            val expected = listOf("HKD  " + PriceUtils.formatCompactLong(assets.getDouble("TotalAssetsValue")), title,
                PriceUtils.formatPrice(assets.getDouble("PeriodTypeDayChange")), PriceUtils.formatPrice(assets.getDouble("OneDayChange")))
            await { holder<HolderHomePortfolioBinding>(list).takeIf { card ->
                listOf(card.titleView, card.percentView, card.valueView, card.changeView).map { it.text.toString() } == expected } }
            // The picked period's chip is filled, and its label stands out from the fill.
            val chip = await { DataBindingUtil.getBinding<HolderHomePortfolioTimePeriodItemBindingImpl>(holder<HolderHomePortfolioBinding>(list)
                .timePeriodList.getChildAt(tab))?.takeIf { (it.backgroundView.background as? ColorDrawable)?.color != 0 } }
            assertNotEquals((chip.backgroundView.background as ColorDrawable).color, chip.labelView.currentTextColor)
            if (tab == 0) AppRun.snapshot(main, "home-my-assets")
        }
    }

    /** Polls while the main looper's clock runs on (frames, rebinds, posted delays). */
    private fun <T : Any> await(check: () -> T?): T = AppRun.poll { AppRun.settle(20); check() }

    /** The display-set name a section stands for. */
    private fun sectionOf(item: HomeItem) = item.javaClass.getMethod("getItem").invoke(item) as HomeInfo.Item

    /** Scrolls the home list to the section bound with [B], once it is laid out, and answers its binding. */
    private inline fun <reified B : ViewDataBinding> holder(list: RecyclerView): B = await {
        (0 until list.adapter!!.itemCount).firstNotNullOfOrNull { position ->
            list.scrollToPosition(position)
            AppRun.settle()
            (list.findViewHolderForAdapterPosition(position) as DataBoundViewHolder?)?.binding as? B
        }
    }

    /** The first row of a section's list, once it is laid out and bound to its item. */
    private fun firstRow(rows: RecyclerView) = await { rows.getChildAt(0)?.takeIf { rows.getChildAdapterPosition(it) != RecyclerView.NO_POSITION } }

    /** The intent of the activity the tap started from [from]; it must be of [type]. */
    private fun started(from: Activity, type: Class<out Activity>): Intent {
        val intent = await { shadowOf(from).nextStartedActivity }
        assertEquals(type.name, intent.component!!.className)
        return intent
    }

    /** The activity the tap started from [from], opened; it must be of [type]. */
    private fun opened(from: Activity, type: Class<out Activity>): Activity {
        AppRun.settle()
        val activity = AppRun.follow(from)
        assertEquals(type, activity.javaClass)
        return activity
    }
}
