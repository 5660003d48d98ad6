/*
 * Builds a copy of a stock resource with the given translations applied to its data, keeping the
 * status and message. Null data stays null.
 */
package com.gallatia.mobile.ui.order

import com.gallatia.mobile.data.model.Resource
import com.gallatia.mobile.data.model.db.ProductDBDetail
import com.gallatia.mobile.ui.order.data.applyTranslations
import java.util.Hashtable

class StockResponseTranslator(private val resource: Resource<ProductDBDetail>){
    suspend operator fun invoke(translations: Hashtable<String, String>): Resource<ProductDBDetail> {
        return Resource(
            status = resource.status,
            data = resource.data?.applyTranslations(translations),
            message = resource.message
        )

    }
}
