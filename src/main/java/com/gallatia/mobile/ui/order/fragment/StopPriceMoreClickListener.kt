/*
 * Writes the stop price at the picked row index into the view model's stopLossPrice.
 */
package com.gallatia.mobile.ui.order.fragment

class StopPriceMoreClickListener(
    private val fragment:OrderFragment,
    private val stopPrices:List<String>
) : Function1<Int,Unit>{
    override fun invoke(value: Int){
        fragment.viewModel.stopLossPrice.value = stopPrices[value]
    }
}
