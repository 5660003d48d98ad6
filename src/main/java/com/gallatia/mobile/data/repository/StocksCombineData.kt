package com.gallatia.mobile.data.repository

import androidx.lifecycle.MediatorLiveData
import com.gallatia.mobile.data.model.Resource
import com.gallatia.mobile.data.model.Status
import com.gallatia.mobile.data.model.db.ProductDBDetail
import kotlin.jvm.internal.Ref

/**
 * Latest etNet, cpy and database results, each replaced via copy by its own updater.
 */
data class StocksCombineData(val etNetResource: Resource<*>?, val cpyResource: Resource<*>?, val dbResource: Resource<*>?) {
    override fun toString(): String =
        "CombineData(etNetResource=$etNetResource, cpyResource=$cpyResource, dbResource=$dbResource)"
}

/**
 * Keeps [updated] as the latest results and publishes one record per pid of [stocks]: the etNet
 * result wins over the cpy one, which wins over the database; a pid none holds gets an empty
 * record. Success once both remote results are done loading, else loading.
 */
internal fun combineResults(
    combineData: Ref.ObjectRef<StocksCombineData>,
    result: MediatorLiveData<Resource<*>>,
    stocks: List<String>,
    updated: StocksCombineData
) {
    combineData.element = updated
    val etNet = updated.etNetResource
    val cpy = updated.cpyResource
    val status = if (etNet != null && etNet.status != Status.LOADING && cpy != null && cpy.status != Status.LOADING) {
        Status.SUCCESS
    } else {
        Status.LOADING
    }
    fun Resource<*>?.find(pid: String) = (this?.data as List<*>?)?.firstOrNull { (it as ProductDBDetail?)?.pid == pid } as ProductDBDetail?
    result.value = Resource(status, stocks.map { pid ->
        etNet.find(pid) ?: cpy.find(pid) ?: updated.dbResource.find(pid) ?: ProductDBDetail.empty(pid)
    }, null)
}
