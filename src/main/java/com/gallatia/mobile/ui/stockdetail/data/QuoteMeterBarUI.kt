/*
 * Bundles quote meter text, optional last update time and real-time flags for display.
 */
package com.gallatia.mobile.ui.stockdetail.data

data class QuoteMeterBarUI(
    val isAllowToRealTime: Boolean,
    val quoteMeter: String,
    val lastUpdateTime: String?,
    val isRealTime: Boolean,
    val isEtNet: Boolean
) {
    companion object
}
