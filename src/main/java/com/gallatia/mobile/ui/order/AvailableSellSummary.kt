/*
 * Reads effectivePpE from the trade order's summary, giving 0.0 when the summary or value is null.
 */
package com.gallatia.mobile.ui.order

import com.gallatia.mobile.data.model.signalr.TradeOrder

object AvailableSellSummary : Function1<TradeOrder.Data, Double> {
    override fun invoke(data: TradeOrder.Data): Double {
        return data.summary?.effectivePpE ?: 0.0
    }
}
