package com.gallatia.mobile.ui.stockdetail

import androidx.recyclerview.widget.RecyclerView
import com.gallatia.mobile.AppRun
import com.gallatia.mobile.data.model.StockChartSetting
import com.gallatia.mobile.databinding.HolderStockChartSettingGraphBinding
import com.gallatia.mobile.databinding.HolderStockChartSettingIndicatorTitleBinding
import com.gallatia.mobile.databinding.HolderStockChartSettingIndicatorValueItemBinding
import com.gallatia.mobile.databinding.HolderStockChartSettingTimePeriodBinding
import com.gallatia.mobile.databinding.HolderStockDetailChartControllerBinding
import com.gallatia.mobile.ui.stockdetail.StockDetailJobTest.Companion.find
import com.gallatia.mobile.ui.stockdetail.data.StockContentItem
import com.gallatia.mobile.ui.stockdetail.dialog.ChartSettingDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Chart settings from the stock detail: graph type, period, indicators and values, kept on reopening. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "h1400dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChartSettingJobTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() = AppRun.startServer()
    }

    private fun openSettings(detail: StockDetailActivity): ChartSettingDialogFragment {
        val controller = AppRun.poll { find(detail.window.decorView, HolderStockDetailChartControllerBinding::class.java) }
        controller.iconView.performClick()
        return AppRun.poll {
            detail.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<ChartSettingDialogFragment>().firstOrNull()?.takeIf { it.view != null }
        }
    }

    private fun clickRow(list: RecyclerView, position: Int) =
        AppRun.poll { list.findViewHolderForAdapterPosition(position) }.itemView.performClick()

    @Test
    fun chartSettingsRedrawTheChartAndAreKept() {
        val detail = StockDetailJobTest.openDetailFromHome()
        val model = detail.viewModel
        val dialog = openSettings(detail)
        val root = dialog.dialog!!.window!!.decorView

        clickRow(AppRun.poll { find(root, HolderStockChartSettingGraphBinding::class.java) }.recyclerView, StockChartSetting.GraphType.Line.ordinal)
        clickRow(AppRun.poll { find(root, HolderStockChartSettingTimePeriodBinding::class.java) }.recyclerView, StockChartSetting.TimePeriod.TP1w.ordinal)
        // SMA is the first indicator: switch it off, then open its values and change the first.
        val sma = AppRun.poll { find(root, HolderStockChartSettingIndicatorTitleBinding::class.java) }
        sma.switchView.performClick()
        sma.titleView.performClick()
        AppRun.poll { find(root, HolderStockChartSettingIndicatorValueItemBinding::class.java) }.valueEdit.setText("15")
        AppRun.idle()
        AppRun.snapshot(detail, "chart-setting")

        val saved = model.stockRepository.secondSettingLiveData.value!!
        assertEquals(StockChartSetting.GraphType.Line, saved.graphType)
        assertEquals(StockChartSetting.TimePeriod.TP1w, saved.timePeriod)
        assertTrue(StockChartSetting.Indicator.SMA !in saved.indicators)
        assertEquals(15, saved.indicatorValues["SMA_L1"]?.toInt())
        // The chart is drawn again with the new setting.
        AppRun.poll {
            model.contentItems.value?.filterIsInstance<StockContentItem.MainChart>()?.firstOrNull()
                ?.takeIf { it.setting?.graphType == StockChartSetting.GraphType.Line && it.selectedTimePeriod == StockChartSetting.TimePeriod.TP1w }
        }

        dialog.dismiss()
        AppRun.idle()
        val again = openSettings(detail).dialog!!.window!!.decorView
        val title = AppRun.poll { find(again, HolderStockChartSettingIndicatorTitleBinding::class.java) }
        assertEquals(false, title.indicationTitle?.isSelected)
        assertEquals(StockChartSetting.GraphType.Line, model.stockRepository.secondSettingLiveData.value?.graphType)
    }
}
