/*
 * Holds the four quote meter bar values; each is nullable and is replaced by its own updater
 * through copy.
 */
package com.gallatia.mobile.ui.stockdetail

import com.gallatia.mobile.data.repository.StockRepository
import java.util.Date

data class QuoteMeterBarCombineData(
    val exChangeCode: StockRepository.ExChangeCode?,
    val quoteCount: Int?,
    val isRealTime: Boolean?,
    val lastUpdateDate: Date?
)
