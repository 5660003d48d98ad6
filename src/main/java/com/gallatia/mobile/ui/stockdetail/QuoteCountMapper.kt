package com.gallatia.mobile.ui.stockdetail

object QuoteCountMapper : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        // The quote's remaining count is published as the user's badge count (see
        // EtNetStockDetailBlock), so the value here is that count; null until one arrives.
        return value as Int?
    }
}
