/*
 * Chooses the order type to publish when the order string changes. In edit mode it uses the
 * existing client order's type. Otherwise it uses the first order type of the MarketType whose
 * name equals the first part of splitToPair. Both paths fall back to Limit.
 */
package com.gallatia.mobile.ui.order

import androidx.lifecycle.MediatorLiveData
import com.gallatia.mobile.ui.order.data.OrderInfo.MarketType
import com.gallatia.mobile.ui.order.data.OrderInfo.OrderType
import com.gallatia.mobile.utils.ext.findOrderTypeByValue
import com.gallatia.mobile.utils.ext.splitToPair

class SelectedOrderTypeUpdate(
    private val liveData: MediatorLiveData<OrderType>,
    private val viewModel: OrderViewModel,
) : Function1<String, Unit> {
    override fun invoke(order: String) {
        val orderType = if (viewModel.isEditMode) {
            viewModel.clientOrder?.orderType?.findOrderTypeByValue() ?: OrderType.Limit
        } else {
            // If splitToPair returns null, no MarketType name matches, or the matching market has
            // an empty list, the result is Limit.
            order.splitToPair()?.first?.let { locale ->
                MarketType.values().find {
                    it.name == locale
                }?.orderTypeList?.firstOrNull()
            } ?: OrderType.Limit
        }
        liveData.value = orderType
    }
}
