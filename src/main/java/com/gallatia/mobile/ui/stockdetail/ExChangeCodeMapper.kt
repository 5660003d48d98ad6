/*
 * Reads the exchange code out of a PidCombineData; a null or other-typed input throws.
 */
package com.gallatia.mobile.ui.stockdetail

object ExChangeCodeMapper : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return (value as StockDetailViewModel.PidCombineData).exchangeCode
    }
}
