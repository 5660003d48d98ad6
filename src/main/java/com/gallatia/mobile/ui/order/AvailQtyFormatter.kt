/*
 * Formats any number as a double with the shared grouped decimal format.
 */
package com.gallatia.mobile.ui.order

import com.gallatia.mobile.utils.PriceUtils

internal object AvailQtyFormatter : (Number) -> String {

    override fun invoke(it: Number): String {
        return PriceUtils.groupedDecimalFormat.format(it.toDouble())
    }
}
