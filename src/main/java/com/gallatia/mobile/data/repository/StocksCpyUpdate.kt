/*
 * Observer for the cpy source of a MediatorLiveData that merges several stock results. It swaps
 * the new result into the shared snapshot, republishes the combined list, and detaches itself once
 * loading ends.
 */
package com.gallatia.mobile.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.gallatia.mobile.data.model.Resource
import com.gallatia.mobile.data.model.Status
import kotlin.jvm.internal.Ref

class StocksCpyUpdate(private val combineData: Ref.ObjectRef<StocksCombineData>, private val result: MediatorLiveData<Resource<*>>, private val source: LiveData<Resource<*>>, private val stocks: List<String>) : (Resource<*>) -> Unit {

    override fun invoke(newData: Resource<*>) {
        // The copy is made from the shared snapshot so the etNet and database results set by the
        // other observers are kept.
        val updatedData = combineData.element.copy(cpyResource = newData)
        combineResults(combineData, result, stocks, updatedData)

        //CPYAPI only call once
        if(newData.status != Status.LOADING){
            // The combined value is published before detaching, so the final cpy result still
            // reaches observers.
            result.removeSource(source)
        }
    }
}
