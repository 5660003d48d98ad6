/*
 * Bundles the chart matrix, highlight position and list so that one field can change by copy.
 */
package com.gallatia.mobile.ui.stockdetail

import android.graphics.Matrix

data class StockChartCombineData(val matrix: Matrix?, val highLightX: Float?, val list: List<*>?) {

    override fun toString(): String = "CombineData(matrix=$matrix, highLightX=$highLightX, list=$list)"
}
