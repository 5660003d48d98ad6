package com.gallatia.mobile.ui.base.view.chart.bean

/**
 * The MACD series of a chart, one value per bar: [dif] the fast EMA minus the slow EMA, [dem] the
 * signal line (EMA of dif) and [osc] the histogram (dif - dem). The chart's mapper fills them.
 */
class MACDEntity {
    var dif: ArrayList<Float> = ArrayList()
    var dem: ArrayList<Float> = ArrayList()
    var osc: ArrayList<Float> = ArrayList()
}
