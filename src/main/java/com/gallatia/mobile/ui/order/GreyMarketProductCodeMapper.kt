/*
 * Reads the grey-market product code from a product resource, giving null when the resource holds
 * no data or the code is null.
 */
package com.gallatia.mobile.ui.order

import com.gallatia.mobile.ui.order.data.greyMarketProductCode
import com.gallatia.mobile.data.model.Resource
import com.gallatia.mobile.data.model.db.ProductDBDetail

internal object GreyMarketProductCodeMapper : (Resource<ProductDBDetail>) -> String? {
    override fun invoke(resource: Resource<ProductDBDetail>): String? =
        resource.data?.greyMarketProductCode
}
