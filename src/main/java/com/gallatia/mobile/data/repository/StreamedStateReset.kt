/*
 * Resets streamed state whenever it receives access info. In the repository scope, it emits an
 * empty pair, empties the stock cache and sets the counter to 0.
 */
package com.gallatia.mobile.data.repository

import com.gallatia.mobile.data.model.response.AccessInfo
import kotlinx.coroutines.launch

class StreamedStateReset(private val repository: StockRepository): (AccessInfo) ->  Unit{
    override fun invoke(accessInfo: AccessInfo) {
        repository.coroutineScope.launch {
            repository.pairStateFlow.emit(Pair("",""))
            repository.stockCache.clear()
            repository.counterStateFlow.emit(0L)
        }
    }
}
