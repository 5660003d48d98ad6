/*
 * Same currency read as ProductRateSelector, returning the product's ccy from a resource but typed
 * as Any?.
 */
package com.gallatia.mobile.ui.order

import com.gallatia.mobile.data.model.Resource
import com.gallatia.mobile.data.model.db.ProductDBDetail

internal object ProductRateSelectorQuantity : Function1<Resource<*>, Any?> {
    override fun invoke(it: Resource<*>): Any? = (it.data as ProductDBDetail?)?.ccy
}
