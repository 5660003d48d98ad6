/*
 * Collects streaming stock updates until cancelled. Each update is applied to the shared stock
 * cache, and when that reports a change, the current time goes to the counter flow. Updates that
 * also carry an order-queue field emit a pair of "HKEX:"-prefixed five-digit code and queue
 * string.
 */
package com.gallatia.mobile.data.repository

import com.gallatia.mobile.data.model.etnet.StreamDataResponse
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class StockStreamCollector(private val repository: StockRepository){
    suspend operator fun invoke(){

            repository.etNetStreamingService.stockUpdates.onEach { response: StreamDataResponse ->
                try {
                    if (repository.applyStreamUpdate(repository.stockCache, response)) {
                        repository.counterStateFlow.emit(System.currentTimeMillis())
                    }
                    val orderQueueIndex =
                        response.fieldList.indexOf(StreamDataResponse.Field.orderqueue)
                    // Index 0 is excluded, so the order queue counts only when it is not the first
                    // field; its value is read at the same position in the first value row.
                    if (orderQueueIndex > 0) {
                        val valueList = response.valueList.getOrNull(0) as List<*>?
                        val symbol = valueList?.getOrNull(0) as String?
                        val productCode = if(valueList!=null && symbol!=null) symbol.toFiveDigitCode() else null
                        val code = "HKEX:$productCode"
                        val orderQueue = valueList?.getOrNull(orderQueueIndex) as String?
                        if (orderQueue != null) {
                            repository.pairStateFlow.emit(Pair(code, orderQueue))
                        }
                    }
                } catch (e: Exception) {
                    // A malformed update is logged and skipped, so the collection keeps running
                    // for later updates.
                    Timber.e(e)
                }

            }.collect()
    }
}
