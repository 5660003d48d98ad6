package com.gallatia.mobile.ui.order

class SpreadTableLoader(private val viewModel: OrderViewModel) : Function1<String?, List<IdrSpreadValue?>?> {
    override fun invoke(productCode: String?): List<IdrSpreadValue?>? {
        // productCode must be non-null here; a null throws before lookup.
        return viewModel.stockRepository.getSpreadTable(productCode!!)
    }
}
