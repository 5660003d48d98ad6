/*
 * Tests the stock detail's chart under Robolectric against a local server. It switches the period
 * strip to 5 minutes and compares the first bar with what the server returns. It toggles technical
 * indicators, and in the settings dialog it changes the graph type, the period and indicator
 * values, then checks they are kept after the detail is reopened. The companion helpers find
 * bindings among the rows a RecyclerView has laid out, open the settings dialog from the chart
 * controller row, and read the tech charts from the view model. Each saved choice can rebuild the
 * dialog's list, so rows are looked up again inside each poll rather than held.
 */
package com.gallatia.mobile.ui.stockdetail

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.gallatia.mobile.AppRun
import com.gallatia.mobile.data.model.StockChartSetting.GraphType
import com.gallatia.mobile.data.model.StockChartSetting.Indicator
import com.gallatia.mobile.data.model.StockChartSetting.IndicatorValue
import com.gallatia.mobile.data.model.StockChartSetting.TimePeriod
import com.gallatia.mobile.databinding.DialogChartSettingBinding
import com.gallatia.mobile.databinding.FragmentStockDetailMotionStartBinding
import com.gallatia.mobile.databinding.HolderAnnounceStockItemBinding
import com.gallatia.mobile.databinding.HolderChartMainBinding
import com.gallatia.mobile.databinding.HolderChartTechBinding
import com.gallatia.mobile.databinding.HolderStockChartSettingGraphBinding
import com.gallatia.mobile.databinding.HolderStockChartSettingIndicatorTitleBinding
import com.gallatia.mobile.databinding.HolderStockChartSettingIndicatorValueItemBinding
import com.gallatia.mobile.databinding.HolderStockChartSettingIndicatorValueListBinding
import com.gallatia.mobile.databinding.HolderStockChartSettingTimePeriodBinding
import com.gallatia.mobile.databinding.HolderStockDetailChartControllerBinding
import com.gallatia.mobile.ui.stockdetail.StockDetailJobTest.Companion.find
import com.gallatia.mobile.ui.stockdetail.StockDetailJobTest.Companion.mainChart
import com.gallatia.mobile.ui.stockdetail.data.StockChartSettingItem
import com.gallatia.mobile.ui.stockdetail.data.StockContentItem
import com.gallatia.mobile.ui.stockdetail.dialog.ChartSettingDialogFragment
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The stock detail's chart: the period strip, indicators and the chart-settings dialog. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "h1400dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StockChartJobTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() = AppRun.startServer()

        /** The bindings of [type] among the rows a list has laid out. */
        fun <T : ViewDataBinding> rows(list: RecyclerView, type: Class<T>): List<T> =
            (0 until list.childCount).mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(list.getChildAt(it)) }.filterIsInstance(type)

        /**
         * The motion layout's second RecyclerView, in which the chart controller, main and tech
         * chart rows and the tab rows are searched.
         */
        fun contentList(detail: StockDetailActivity) =
            AppRun.poll { find(detail.window.decorView, FragmentStockDetailMotionStartBinding::class.java) }.recyclerViewSecond

        /** The chart's settings icon opens the dialog; its list once laid out. */
        fun openSettings(detail: StockDetailActivity): RecyclerView {
            // The icon sits on the chart controller row, which is found only once the content list
            // has laid that row out.
            AppRun.poll { find(contentList(detail), HolderStockDetailChartControllerBinding::class.java) }.iconView.performClick()
            // The wait is for the dialog's view, not just the fragment, because the dialog's
            // binding is looked up through that view.
            val dialog = AppRun.poll { AppRun.fragments(detail.supportFragmentManager).filterIsInstance<ChartSettingDialogFragment>().firstOrNull()?.view }
            // The childCount check keeps polling until the settings adapter has laid out at least
            // one row.
            return AppRun.poll { find(dialog, DialogChartSettingBinding::class.java)!!.recyclerView.takeIf { it.childCount > 0 } }
        }

        /**
         * Only laid-out rows are searched, so an indicator whose title row is off-screen keeps the
         * poll going instead of failing.
         */
        fun title(list: RecyclerView, indicator: Indicator) =
            AppRun.poll { rows(list, HolderStockChartSettingIndicatorTitleBinding::class.java).firstOrNull { it.indicationTitle?.indicator == indicator } }

        /**
         * Returns the tech charts in content order, e.g. [VOL] by default and [MACD, RSI] after
         * the toggles below, so the order is part of what gets compared.
         */
        fun techIndicators(model: StockDetailViewModel) =
            model.contentItems.value!!.filterIsInstance<StockContentItem.TechChart>().map { it.indicator }
    }


    @Test
    fun anotherPeriodLoadsItsChartAndIndicatorsToggle() {
        val detail = StockDetailJobTest.openDetailFromHome()
        val model = detail.viewModel
        // The first loaded chart is kept so that the 5-minute chart can be told apart from it by a
        // different list.
        val day = AppRun.poll { mainChart(model)?.takeIf { it.list != null } }
        val list = contentList(detail)
        // One child per TimePeriod value means the whole strip is laid out, so a child can be
        // picked by its enum ordinal.
        val strip = AppRun.poll { find(list, HolderStockDetailChartControllerBinding::class.java)?.recyclerView?.takeIf { it.childCount == TimePeriod.values().size } }
        assertEquals(listOf("1m", "5m", "15m", "30m", "60m", "1D", "1W", "1M"), AppRun.texts(strip))

        // Picking by ordinal depends on the strip following the enum's order, which the
        // eight-label check just above pins down.
        strip.getChildAt(TimePeriod.TP5m.ordinal).performClick()
        // The list must differ from the day chart's list and not just be non-null; otherwise the
        // old bars would pass.
        val fiveMinutes = AppRun.poll { mainChart(model)?.takeIf { it.selectedTimePeriod == TimePeriod.TP5m && it.list != null && it.list != day.list } }
        // The stand-in's 5-minute bars of today, the first one from the open, drawn as candles.
        val code = model.stockPidLiveData.value!!.substringAfter(":").toInt()
        // Fetches the 5-minute data for the same code directly from the server, to get the bar the
        // chart should start with.
        val served = URL("${AppRun.baseUrl}/content/cpymobile/api/json/quote_chart_data.php?code=$code&periodType=5min&class=delayed").readText()
        // Only the first DATETIME match counts. The group is the quoted text after the key.
        val firstBar = Regex("\"DATETIME\": *\"([^\"]+)\"").find(served)!!.groupValues[1]
        // The served time has an offset, so both sides are compared as epoch milliseconds rather
        // than as text.
        assertEquals(java.time.OffsetDateTime.parse(firstBar).toInstant().toEpochMilli(), fiveMinutes.list!!.first().datetime!!.time)
        // A candle entry count equal to the bar count shows the chart was redrawn from the
        // 5-minute list as candles.
        val chart = AppRun.poll { rows(list, HolderChartMainBinding::class.java).firstOrNull()?.chart?.takeIf { it.data?.candleData?.entryCount == fiveMinutes.list!!.size } }
        assertTrue(chart.width > 0 && chart.height > 0)
        // The x axis labels the bars by their times.
        assertEquals(java.text.SimpleDateFormat("MM/dd HH:mm", java.util.Locale.ROOT).format(fiveMinutes.list!!.first().datetime!!), chart.xAxis.valueFormatter.getAxisLabel(0f, chart.xAxis))
        AppRun.snapshot(detail, "stock-chart-5m")
        // Before any toggle, VOL is the only tech chart.
        assertEquals(listOf(Indicator.VOL), techIndicators(model))

        // Indicators: MACD and RSI on, VOL off in the settings; the tech charts follow.
        val settings = openSettings(detail)
        // Each later switch is found only after the previous change has reached
        // secondSettingLiveData, so no click lands on a row that a rebuild is about to replace.
        title(settings, Indicator.MACD).switchView.performClick()
        AppRun.poll { title(settings, Indicator.RSI).takeIf { model.stockRepository.secondSettingLiveData.value!!.indicators.contains(Indicator.MACD) } }.switchView.performClick()
        AppRun.poll { title(settings, Indicator.VOL).takeIf { model.stockRepository.secondSettingLiveData.value!!.indicators.contains(Indicator.RSI) } }.switchView.performClick()
        // The toggles end with MACD first, then RSI, and VOL gone.
        AppRun.poll { techIndicators(model).takeIf { it == listOf(Indicator.MACD, Indicator.RSI) } }
        AppRun.snapshot(detail, "stock-chart-indicators")
        // The dialog's imageView is clicked and the UI settled before the content list is checked
        // for tech chart rows.
        find(settings.rootView, DialogChartSettingBinding::class.java)!!.imageView.performClick()
        AppRun.settle()
        // The takeIf waits for exactly two tech rows, one for each enabled indicator.
        assertEquals(2, AppRun.poll { rows(list, HolderChartTechBinding::class.java).takeIf { it.size == 2 } }.size)
    }

    @Test
    fun chartSettingsRedrawTheChartAndAreKeptAfterReopening() {
        // Opens the detail by hand rather than with openDetailFromHome, because main is needed
        // later to open the detail a second time.
        val (main, row) = StockDetailJobTest.homeSection(HolderAnnounceStockItemBinding::class.java)
        row.root.performClick()
        val detail = AppRun.follow(main) as StockDetailActivity
        // Settings are changed only once the default chart has data.
        AppRun.poll { mainChart(detail.viewModel)?.takeIf { it.list != null } }
        val settings = openSettings(detail)

        // Graph type: Line.
        AppRun.poll { find(settings, HolderStockChartSettingGraphBinding::class.java)?.recyclerView?.takeIf { it.childCount == GraphType.values().size } }
            .getChildAt(GraphType.Line.ordinal).performClick()
        // Each choice rebuilds the dialog's list: the next row is found once the choice is taken.
        AppRun.poll { mainChart(detail.viewModel)?.setting?.takeIf { it.graphType == GraphType.Line } }
        // Settling lets the rebuilt dialog list lay out before the period strip is looked up.
        AppRun.settle()
        // Period: 1W.
        AppRun.poll { find(settings, HolderStockChartSettingTimePeriodBinding::class.java)?.recyclerView?.takeIf { it.childCount == TimePeriod.values().size } }
            .getChildAt(TimePeriod.TP1w.ordinal).performClick()
        // Waits until the main chart reports the weekly period before moving on to SMA.
        AppRun.poll { mainChart(detail.viewModel)?.takeIf { it.selectedTimePeriod == TimePeriod.TP1w } }
        AppRun.settle()
        // SMA's values: opened by its title, the first set to 15.
        title(settings, Indicator.SMA).titleView.performClick()
        // Typed into the row shown now: the weekly bars' arrival may rebuild the dialog's rows.
        val redrawn = AppRun.poll {
            // A childCount equal to SMA's number of values means every value row is laid out.
            find(settings, HolderStockChartSettingIndicatorValueListBinding::class.java)?.recyclerView?.takeIf { it.childCount == Indicator.SMA.indicators.size }
                ?.let { values -> rows(values, HolderStockChartSettingIndicatorValueItemBinding::class.java).first { it.indicationValue?.item == IndicatorValue.SMA_L1 }.valueEdit }
                ?.takeIf { it.text.toString() != "15" }?.setText("15")
            // The text is set only while it differs, so later passes of the poll do not retype it.
            // The block yields the chart once the weekly period, the Line type, loaded bars and an
            // SMA_L1 value of 15.0 all hold together.
            mainChart(detail.viewModel)?.takeIf { it.selectedTimePeriod == TimePeriod.TP1w && it.setting?.graphType == GraphType.Line && it.list != null && it.setting?.indicatorValues?.get(IndicatorValue.SMA_L1.name)?.toDouble() == 15.0 } }
        // A line (no candles) through the weekly bars.
        assertNull(redrawn.data!!.candleData)
        // The MAIN line data set has one entry per weekly bar.
        assertEquals(redrawn.list!!.size, redrawn.data!!.lineData.dataSets.first { it.label == "MAIN" }.entryCount)
        AppRun.snapshot(detail, "chart-settings")

        // Closed and opened again from Home: the dialog and the chart show the same choice.
        detail.finish()
        // Idling after finish lets Home come back before its announcement row is clicked again.
        AppRun.idle()
        // The row is looked up again in Home's window, since the binding held from before may be
        // stale.
        AppRun.poll { find(main.window.decorView, HolderAnnounceStockItemBinding::class.java) }.root.performClick()
        val again = AppRun.follow(main) as StockDetailActivity
        // A new activity and view model still load the weekly period and Line type, so the choices
        // are kept outside the finished screen.
        val kept = AppRun.poll { mainChart(again.viewModel)?.takeIf { it.list != null } }
        assertEquals(TimePeriod.TP1w, kept.selectedTimePeriod)
        assertEquals(GraphType.Line, kept.setting!!.graphType)
        val reopened = openSettings(again)
        // Reads the adapter's items instead of its views, so the check does not depend on which
        // rows are laid out.
        val graphs = (reopened.adapter as com.gallatia.mobile.ui.stockdetail.dialog.adapter.StockChartSettingAdapter).let { a -> (0 until a.itemCount).map { a.getItem(it) } }
        // single throws unless there is exactly one graph list with exactly one selected item, so
        // a second selection would fail here.
        assertEquals(GraphType.Line, graphs.filterIsInstance<StockChartSettingItem.GraphItemList>().single().list.single { it.isSelected }.item)
        // The period list likewise must show exactly one selection, TP1w.
        assertEquals(TimePeriod.TP1w, graphs.filterIsInstance<StockChartSettingItem.TimePeriodList>().single().list.single { it.isSelected }.item)
        AppRun.snapshot(again, "chart-settings-reopened")
    }

    /** The settings' rules: one main indicator at a time, whole-number values but BB's deviation, text that is no number ignored, the title resets the values. */
    @Test
    fun settingRules() {
        // Opens a fresh detail so the rules are checked from the settings the app loads.
        val detail = StockDetailJobTest.openDetailFromHome()
        val model = detail.viewModel
        AppRun.poll { mainChart(model)?.takeIf { it.list != null } }
        val settings = openSettings(detail)
        // Reads the repository's saved setting again on every call, so each check sees the latest
        // save.
        fun saved() = model.stockRepository.secondSettingLiveData.value!!

        // BB on turns SMA (the other main indicator) off.
        title(settings, Indicator.BB).switchView.performClick()
        // The wait is for BB being saved. SMA must already be gone in that same saved setting,
        // because only one main indicator may be on.
        AppRun.poll { saved().takeIf { Indicator.BB in it.indicators } }
        assertTrue(Indicator.SMA !in saved().indicators)
        // The chart also has to pick up BB, not only the saved setting.
        AppRun.poll { mainChart(model)?.takeIf { it.setting?.indicators?.contains(Indicator.BB) == true } }

        // The title opens BB's value list, which holds two rows.
        title(settings, Indicator.BB).titleView.performClick()
        // Re-finds the value list on each call, and waits until both of BB's value rows are laid
        // out.
        fun values() = AppRun.poll { find(settings, HolderStockChartSettingIndicatorValueListBinding::class.java)?.recyclerView?.takeIf { it.childCount == 2 } }
        fun edit(value: IndicatorValue) = rows(values(), HolderStockChartSettingIndicatorValueItemBinding::class.java).first { it.indicationValue?.item == value }.valueEdit
        // Typed into the rows shown now: a rebind of the dialog may rebuild them.
        AppRun.poll {
            // The deviation accepts a fraction, so 2.5 is expected back as 2.5.
            edit(IndicatorValue.BB_NO_STD_DEV).takeIf { it.text.toString() != "2.5" }?.setText("2.5")
            // Intervals keep only the whole part: 25.7 is expected to be saved as 25.0 and not
            // rounded up to 26.
            edit(IndicatorValue.BB_INTERVALS).takeIf { it.text.toString() != "25.7" }?.setText("25.7")
            saved().takeIf { it.indicatorValues[IndicatorValue.BB_INTERVALS.name]?.toDouble() == 25.0 && it.indicatorValues[IndicatorValue.BB_NO_STD_DEV.name]?.toDouble() == 2.5 }
        }
        // A mistake: text that is no number changes nothing.
        edit(IndicatorValue.BB_INTERVALS).setText("-")
        // Idling lets any save from the text "-" run before the value is compared.
        AppRun.idle()
        // The value saved before, 25, is still there, so text that is not a number was ignored.
        assertEquals(25.0, saved().indicatorValues[IndicatorValue.BB_INTERVALS.name]!!.toDouble(), 0.0)

        // The value list's reset sets BB's values back to their defaults.
        find(settings, HolderStockChartSettingIndicatorValueListBinding::class.java)!!.titleView.performClick()
        // (The rows then show the defaults, which their fields may save again as they are.)
        fun value(it: IndicatorValue) = (saved().indicatorValues[it.name] ?: it.defaultValue).toDouble()
        // A missing key falls back to the enum's defaultValue. The reset is done once intervals
        // read 20.0 and the deviation reads 2.0.
        AppRun.poll { saved().takeIf { value(IndicatorValue.BB_INTERVALS) == 20.0 && value(IndicatorValue.BB_NO_STD_DEV) == 2.0 } }
    }
}
