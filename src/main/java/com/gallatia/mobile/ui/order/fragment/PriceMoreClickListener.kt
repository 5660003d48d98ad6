/*
 * Writes the price at the picked row index into the shared view model's price.
 */
package com.gallatia.mobile.ui.order.fragment

class PriceMoreClickListener(
    private val fragment: OrderFragment,
    private val prices: List<String>
)  : Function1<Int, Unit> {
    override fun invoke(value: Int) {
        fragment.viewModel.price.value = prices[value]
    }
}
