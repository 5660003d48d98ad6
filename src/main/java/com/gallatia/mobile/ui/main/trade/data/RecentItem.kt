/*
 * Immutable row of the recent-stock list, compared field by field in diffs.
 */
package com.gallatia.mobile.ui.main.trade.data

data class RecentItem(
    val pid: String,
    val code: String,
    val market : String,
    val name : String?,
    val price : String?,
    val change : Double,
    val changeStr : String,
)
