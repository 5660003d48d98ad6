/*
 * Maps one product id to a one-item list of visible ids.
 */
package com.gallatia.mobile.ui.order

internal object VisiblePidsFunction : (String) -> List<String> {
    override operator fun invoke(pid: String) = listOf(pid)
}
