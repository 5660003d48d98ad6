/*
 * Writes the trigger price at the picked row index into the view model's triggerPrice.
 */
package com.gallatia.mobile.ui.order.fragment

class TriggerPriceMoreClickListener(
    private val fragment:OrderFragment,
    private val triggerPrices:List<String>
) : Function1<Int, Unit>{
    override fun invoke(value:Int){
        fragment.viewModel.triggerPrice.value = triggerPrices[value]
    }
}
