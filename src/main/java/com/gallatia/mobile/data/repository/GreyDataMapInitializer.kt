/*
 * Supplies a new state flow holding an empty grey-data hash table each time it is invoked.
 */
package com.gallatia.mobile.data.repository

import kotlinx.coroutines.flow.MutableStateFlow

object GreyDataMapInitializer : () -> MutableStateFlow<StockRepository.GreyDataHashTable>{
    override fun invoke(): MutableStateFlow<StockRepository.GreyDataHashTable> {
        return MutableStateFlow(StockRepository.GreyDataHashTable())
    }
}
