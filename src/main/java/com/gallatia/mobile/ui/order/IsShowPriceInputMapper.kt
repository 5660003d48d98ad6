/*
 * Shows the price input exactly when the order type's isShowLimitPrice flag is set.
 */
package com.gallatia.mobile.ui.order

import com.gallatia.mobile.ui.order.data.OrderInfo

//Order Form 欄位顯示與否的相關邏輯
internal object IsShowPriceInputMapper : (OrderInfo.OrderType) -> Boolean {
    override fun invoke(orderType: OrderInfo.OrderType): Boolean =
        orderType.isShowLimitPrice
}
