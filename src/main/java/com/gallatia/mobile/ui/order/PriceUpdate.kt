/*
 * Sets the price field from the latest quote when the product changes: ask for a buy or unknown
 * side, bid otherwise, each falling back to nominal, formatted by PriceUtils.
 */
package com.gallatia.mobile.ui.order

import androidx.lifecycle.MediatorLiveData
import com.gallatia.mobile.data.model.db.ProductDBDetail
import com.gallatia.mobile.utils.PriceUtils
import kotlin.jvm.internal.Ref

class PriceUpdate(
    private val result: MediatorLiveData<String>,
    private val viewModel: OrderViewModel,
    private val previousName: Ref.ObjectRef<String?>
) : Function1<ProductDBDetail?, Unit> {
    override fun invoke(stockDetail: ProductDBDetail?) {
        // Passes only detail with a nominal price, a product code differing from previousName, and
        // not edit mode; e.g. a second quote for the same code leaves the field unchanged, and in
        // edit mode previousName is not updated.
        stockDetail?.takeIf { it.nominal != null }?.takeIf {
            previousName.element != it.productCode
        }?.takeIf { !viewModel.isEditMode }?.also {
            previousName.element = it.productCode
        }?.also {
            // An unknown side is treated as a buy
            val value = when (viewModel.isBuy.value) {
                true, null -> it.ask ?: it.nominal
                else -> it.bid ?: it.nominal
            }
            // When both the chosen quote and nominal are null, the field is set to an empty
            // string.
            val latestPrice = value?.let { it1 -> PriceUtils.formatPrice(it1.toDouble()) } ?: ""
            result.value = latestPrice
        }
    }
}
