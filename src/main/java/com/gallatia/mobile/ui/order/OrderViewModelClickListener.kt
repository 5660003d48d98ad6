/*
 * Handles the order form's stepper and detail buttons, with one action per type code. The steppers
 * cover stop-loss price, quantity, price and trigger price, and the other buttons post a navigator
 * event for each field's detail screen. Price steps go through the view model's adjustPriceUp and
 * adjustPriceDown, and a null field leaves the value null.
 */
package com.gallatia.mobile.ui.order

import android.view.View

class OrderViewModelClickListener(
    private val viewModel: OrderViewModel,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                // Sets the flag, then reassigns productId to its own value so that observers of
                // productId run again with the same id.
                viewModel.hasLoadedSpread = true
                viewModel.productId.value = viewModel.productId.value
            }
            1 -> viewModel.stopLossPrice.value =
                viewModel.stopLossPrice.value?.let { viewModel.adjustPriceUp(it) }
            2 -> viewModel.stopLossPrice.value =
                viewModel.stopLossPrice.value?.let { viewModel.adjustPriceDown(it) }
            3 -> viewModel.navigatorEvents.value = OrderViewModel.Navigator.STOP_PRICE_MORE
            4 -> {
                // Quantity is held as text, so empty or non-numeric text gives null and the button
                // then does nothing.
                val quantity = viewModel.quantity.value?.toLongOrNull()
                val lotSize = viewModel.lotSize.value
                if (quantity != null && lotSize != null)
                    viewModel.quantityMinusListener(v)
            }
            5 -> {
                val quantity = viewModel.quantity.value?.toLongOrNull()
                val lotSize = viewModel.lotSize.value
                if (quantity != null && lotSize != null)
                    // Adds one lot: for example, a quantity of "300" with a lot size of 100
                    // becomes "400".
                    viewModel.quantity.value = (quantity + lotSize).toString()
            }
            6 -> viewModel.navigatorEvents.value = OrderViewModel.Navigator.QUANTITY_MORE
            7 -> viewModel.price.value =
                viewModel.price.value?.let { viewModel.adjustPriceUp(it) }
            8 -> viewModel.price.value =
                viewModel.price.value?.let { viewModel.adjustPriceDown(it) }
            9 -> viewModel.navigatorEvents.value = OrderViewModel.Navigator.PRICE_MORE
            10 -> viewModel.triggerPrice.value =
                viewModel.triggerPrice.value?.let { viewModel.adjustPriceUp(it) }
            11 -> viewModel.triggerPrice.value =
                viewModel.triggerPrice.value?.let { viewModel.adjustPriceDown(it) }
            else -> viewModel.navigatorEvents.value = OrderViewModel.Navigator.TRIGGER_PRICE_MORE
        }
    }
}
