package com.gallatia.mobile.ui.order.data

interface OrderStockTopInfoCallback {
    fun onRefresh()
    /**
     * Errors reach the implementer as a message string only.
     */
    fun onError(message: String)
    fun onComplete()
}
