/*
 * Observer for the etNet source of the merged stock result. It updates the shared snapshot on
 * every emission and republishes the combined list.
 */
package com.gallatia.mobile.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.gallatia.mobile.data.model.Resource
import com.gallatia.mobile.data.model.Status
import kotlin.jvm.internal.Ref

class StocksEtNetUpdate(private val combineData: Ref.ObjectRef<StocksCombineData>, private val stockRepository: StockRepository, private val result: MediatorLiveData<Resource<*>>, private val source: LiveData<Resource<*>>, private val stocks: List<String>) : (Resource<*>) -> Unit {

    override fun invoke(newData: Resource<*>) {
        val updatedData = combineData.element.copy(etNetResource = newData)
        combineResults(combineData, result, stocks, updatedData)

        // Entitlement is checked on each emission. Real-time users keep the source attached and
        // receive every etNet update.
        if(!stockRepository.userRepository.hasRealtimeQuote()){

            //For Delayed Quote, etnet only update once
            if(newData.status != Status.LOADING){
                // Delayed-quote users detach after the first result that is not loading, so the
                // combine sees etNet as done.
                result.removeSource(source)
            }
        }
    }
}
