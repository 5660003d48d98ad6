/*
 * Formats the summary's effective buying power in compact form, or gives an empty string when
 * there is no summary.
 */
package com.gallatia.mobile.ui.order

import com.gallatia.mobile.data.model.signalr.TradeOrder
import com.gallatia.mobile.utils.PriceUtils

internal object BuyingPowerMapper : (TradeOrder.Data) -> String {
    override fun invoke(data: TradeOrder.Data): String =
        data.summary?.let { PriceUtils.formatCompactLong(it.effectivePpE) } ?: ""
}
