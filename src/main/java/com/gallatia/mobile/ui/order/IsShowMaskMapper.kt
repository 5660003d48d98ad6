/*
 * True only when the count exceeds one, so zero and one give false.
 */
package com.gallatia.mobile.ui.order

internal object IsShowMaskMapper : (Int) -> Boolean {
    override fun invoke(count: Int): Boolean = count > 1
}
