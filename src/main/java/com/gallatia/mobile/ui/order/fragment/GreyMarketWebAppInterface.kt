/*
 * Bridges a web page to the app: each string the page posts through postMessage goes to
 * StockRepository.
 */
package com.gallatia.mobile.ui.order.fragment

import android.webkit.JavascriptInterface
import com.gallatia.mobile.data.repository.StockRepository

class GreyMarketWebAppInterface(val stockRepository: StockRepository) {
    @JavascriptInterface
    fun postMessage(msg: String) {
        stockRepository.pushGreyMarketData(msg)
    }

    interface Callback
}
