package com.gallatia.mobile.ui.base.view.chart.bean

/** The smoothed volume line of the volume chart, one value per bar; the chart's mapper fills it. */
@Suppress("ClassName")
class VOL_SMAEntity {
    var volumeSmaValues: ArrayList<Float> = ArrayList()
}
