/*
 * Turns a grey-market key/value table into one bid/ask row per depth level, looking up each
 * level's keys in BidAskItem's key lists.
 */
package com.gallatia.mobile.ui.order

import com.gallatia.mobile.ui.base.view.bidask.BidAskItem
import java.util.Hashtable

// Builds bid/ask rows from grey-market data; missing values show as "0"
class BidAskGreyMarketLiveData(private val pair: Pair<String, Int>) : suspend (Hashtable<String, String>) -> List<BidAskItem> {
    override suspend fun invoke(greyMarketData: Hashtable<String, String>): List<BidAskItem> {
        val totalShareQty = pair.second
        return mutableListOf<BidAskItem>().apply {
            // Indices run from 0 to count minus one, so a count of 3 reads key slots 0, 1 and 2; a
            // count of zero gives an empty list.
            repeat(totalShareQty){index ->
                val buyOrder = "( ${greyMarketData[BidAskItem.buyOrderKeys[index]] ?: "0"})"
                val buyShare = greyMarketData[BidAskItem.buyShareKeys[index]] ?: "0"
                // Order counts on both sides are wrapped as "( n)", so a missing count reads "(
                // 0)"; share values stay bare.
                val sellOrder = "( ${greyMarketData[BidAskItem.sellOrderKeys[index]] ?: "0"})"
                val sellShare = greyMarketData[BidAskItem.sellShareKeys[index]] ?: "0"
                add(
                    BidAskItem(
                        bidOrder = buyOrder,
                        bidShare = buyShare,
                        askOrder = sellOrder,
                        askShare = sellShare,
                        position = index
                    )
                )
            }
        }
    }
}
