/*
 * Writes the picked row's Int, as text, into the view model's quantity; the pair's String is
 * ignored.
 */
package com.gallatia.mobile.ui.order.fragment

class QuantityMoreClickListener(
    private val fragment: OrderFragment,
    private val quantities:List<Pair<Int,String>>
) : Function1<Int, Unit>{
    override fun invoke(value: Int) {
        fragment.viewModel.quantity.value = quantities[value].first.toString()
    }
}
