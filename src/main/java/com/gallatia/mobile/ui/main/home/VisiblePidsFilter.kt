/*
 * Keeps only the ids whose text contains HKEX, preserving their order.
 */
package com.gallatia.mobile.ui.main.home

internal object VisiblePidsFilter : (List<String>) -> List<String> {
    override fun invoke(it: List<String>): List<String> =
        it.filter { s -> s.contains("HKEX") }
}
