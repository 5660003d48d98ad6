/*
 * Relays chart gestures to view model signals. A selected entry's x goes to chartRefreshSignal, a
 * cleared selection sends null there, and every matrix change goes to chartStatusSignal.
 */
package com.gallatia.mobile.ui.stockdetail

import android.graphics.Matrix
import com.gallatia.mobile.ui.base.view.chart.KLineCombinedChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import timber.log.Timber

class ChartListCallback(private val viewModel: StockDetailViewModel) : KLineCombinedChart.Callback {
    override fun onNothingSelected() {
        Timber.d("")
        // Null marks "no selection", which observers can tell apart from an entry at x = 0.
        viewModel.chartRefreshSignal.value = null
    }

    override fun onValueSelected(entry: Entry, h: Highlight) {
        Timber.d("")
        viewModel.chartRefreshSignal.value = entry.x
    }

    override fun onMatrixChanged(matrix: Matrix) {
        viewModel.chartStatusSignal.value = matrix
    }
}
