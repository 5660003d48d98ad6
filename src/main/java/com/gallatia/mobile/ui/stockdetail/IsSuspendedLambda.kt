/*
 * A product detail resource reads as suspended only when its data is present and isSuspend is
 * true.
 */
package com.gallatia.mobile.ui.stockdetail

import com.gallatia.mobile.data.model.Resource
import com.gallatia.mobile.data.model.db.ProductDBDetail

internal object IsSuspendedLambda : Function1<Resource<ProductDBDetail>, Boolean> {
    override operator fun invoke(resource: Resource<ProductDBDetail>): Boolean {
        return resource.data?.isSuspend == true
    }
}
