package com.gallatia.mobile.ui.stockdetail

import com.gallatia.mobile.data.model.Resource
import com.gallatia.mobile.data.model.db.ProductDBDetail

object QuoteCountMapper : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val productDetail = value as Resource<*>
        // Gives null while the resource has no data.
        return (productDetail.data as ProductDBDetail?)?.quoteCount
    }
}
