/*
 * Builds the toolbar title from whether the order is a buy and whether it is being edited. Edit
 * titles append " #" and the client order number.
 */
package com.gallatia.mobile.ui.order

import com.gallatia.mobile.android.prod.R

class ToolBarTitleMapper(private val viewModel: OrderViewModel) : Function1<Boolean, String> {
    override fun invoke(input: Boolean): String {
        // resources must be set before this runs, or the !! throws.
        val resources = viewModel.resources!!
        val orderNoSuffix = " #" + viewModel.clientOrder?.orderNo
        val isEditMode = viewModel.isEditMode
        // Edit mode is checked first: for example, editing a sell gives the sell-edit string plus
        // " #" and the order number.
        return when {
            isEditMode && input -> {
                resources.getString(R.string.order_buy_edit) + orderNoSuffix
            }
            isEditMode -> {
                resources.getString(R.string.order_sell_edit) + orderNoSuffix
            }
            input -> {
                resources.getString(R.string.order_buy)
            }
            else -> {
                resources.getString(R.string.order_sell)
            }
        }
    }
}
