/*
 * Gives the client account code, or an empty string when it is null.
 */
package com.gallatia.mobile.ui.order

import com.gallatia.mobile.data.model.signalr.TradeOrder

internal object ClientAccCodeMapper : (TradeOrder.Data) -> String {
    override fun invoke(data: TradeOrder.Data): String = data.clientAccCode ?: ""
}
