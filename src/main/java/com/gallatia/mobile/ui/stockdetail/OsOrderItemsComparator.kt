/*
 * Orders client orders newest first by updatedTime; a missing time counts as 0 and sorts after
 * later times.
 */
package com.gallatia.mobile.ui.stockdetail

import com.gallatia.mobile.data.model.signalr.TradeOrder.ClientOrder

class OsOrderItemsComparator : Comparator<ClientOrder> {
    override fun compare(o: ClientOrder, o1: ClientOrder): Int =
        compareValues(o1.updatedTime?.time ?: 0L, o.updatedTime?.time ?: 0L)
}
