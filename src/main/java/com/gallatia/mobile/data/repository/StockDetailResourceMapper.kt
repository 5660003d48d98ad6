/*
 * Wraps a possibly null database record as a success Resource, substituting an empty record for
 * the stock code.
 */
package com.gallatia.mobile.data.repository

import com.gallatia.mobile.data.model.Resource
import com.gallatia.mobile.data.model.db.ProductDBDetail

internal class StockDetailResourceMapper(private val stockCode: String) :
    (ProductDBDetail?) -> Resource<ProductDBDetail> {

    override fun invoke(stock: ProductDBDetail?): Resource<ProductDBDetail>  =
        Resource.success(stock ?: ProductDBDetail.empty(stockCode))
}
