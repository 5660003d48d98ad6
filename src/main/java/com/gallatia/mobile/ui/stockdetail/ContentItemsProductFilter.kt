package com.gallatia.mobile.ui.stockdetail

import com.gallatia.mobile.data.model.Resource
import com.gallatia.mobile.data.model.db.ProductDBDetail

internal object ContentItemsProductFilter : (Resource<*>) -> Boolean {
    /**
     * Null data gives false. Only data from source 2 passes.
     */
    override fun invoke(resource: Resource<*>): Boolean =
        (resource.data as ProductDBDetail?)?.dataFromSource == 2
}
