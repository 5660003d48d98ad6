/*
 * Wraps one pid in a single-element list, so "A" becomes ["A"].
 */
package com.gallatia.mobile.ui.stockdetail

internal object VisiblePidsMapper : (String) -> List<String> {
    override fun invoke(pid: String): List<String> = listOf(pid)
}
