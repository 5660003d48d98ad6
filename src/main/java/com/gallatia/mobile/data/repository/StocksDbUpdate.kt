/*
 * Observer for the database source of the merged stock result. It stores the list as a success
 * Resource in the shared snapshot, republishes the combined list, and detaches after its first
 * value.
 */
package com.gallatia.mobile.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.gallatia.mobile.data.model.Resource
import com.gallatia.mobile.data.model.db.ProductDBDetail
import kotlin.jvm.internal.Ref

class StocksDbUpdate(private val combineData: Ref.ObjectRef<StocksCombineData>, private val result: MediatorLiveData<Resource<*>>, private val source: LiveData<Resource<*>>, private val stocks: List<String>) : (List<ProductDBDetail>?) -> Unit {

    override fun invoke(newData: List<ProductDBDetail>?) {
        // A null list still becomes success with null data. The combined pids then fall through to
        // the remote results or to empty records.
        val updatedData = combineData.element.copy(dbResource = Resource.success(newData))
        combineResults(combineData, result, stocks, updatedData)

        // Later database changes are therefore not observed.
        result.removeSource(source)

    }
}
