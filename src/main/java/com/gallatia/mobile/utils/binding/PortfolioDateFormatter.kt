/*
 * Turns a chart x value into a date label. The value is truncated to an index into the assets'
 * history list and formatted with the given format, and an index with no entry or no date shows
 * the current date.
 */
package com.gallatia.mobile.utils.binding

import com.gallatia.mobile.ui.main.home.data.HomeItem
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter
import java.text.SimpleDateFormat
import java.util.Date

internal class PortfolioDateFormatter(
    private val format: SimpleDateFormat,
    private val assets: HomeItem.Assets
) : ValueFormatter() {
    override fun getAxisLabel(value: Float, axis: AxisBase?): String {
        return (assets.historyList.getOrNull(value.toInt())?.date ?: Date())
            .run { format.format(this) }
    }
}
