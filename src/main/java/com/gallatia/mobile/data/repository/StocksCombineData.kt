package com.gallatia.mobile.data.repository

import com.gallatia.mobile.data.model.Resource

/**
 * Latest etNet, cpy and database results, each replaced via copy by its own updater.
 */
data class StocksCombineData(val etNetResource: Resource<*>?, val cpyResource: Resource<*>?, val dbResource: Resource<*>?) {
    override fun toString(): String =
        "CombineData(etNetResource=$etNetResource, cpyResource=$cpyResource, dbResource=$dbResource)"
}
