package com.gallatia.mobile.ui.order.data

interface OrderStockTopInfoCallback {
    fun onNameClick()
    /**
     * The price tapped in the header, as shown.
     */
    fun onPriceClick(price: String)
    fun onBidAskCountClick()
}
