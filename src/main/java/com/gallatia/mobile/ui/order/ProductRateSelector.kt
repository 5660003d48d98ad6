/*
 * Reads the currency code of the product detail held in a resource, null when it has no data.
 */
package com.gallatia.mobile.ui.order

import com.gallatia.mobile.data.model.Resource
import com.gallatia.mobile.data.model.db.ProductDBDetail

internal object ProductRateSelector : Function1<Resource<*>, String?> {
    override fun invoke(it: Resource<*>): String? {
        return (it.data as ProductDBDetail?)?.ccy
    }
}
