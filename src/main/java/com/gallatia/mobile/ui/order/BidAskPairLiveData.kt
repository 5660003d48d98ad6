/*
 * Passes the second string of the input pair, with the level count from the constructor pair, to
 * BidAskItem.parseLevels; both first elements go unused.
 */
package com.gallatia.mobile.ui.order

import com.gallatia.mobile.ui.base.view.bidask.BidAskItem

class BidAskPairLiveData(private val pair: Pair<String, Int>) : suspend (Pair<String, String>) -> List<BidAskItem>{
    override suspend fun invoke(input: Pair<String, String>): List<BidAskItem> {
        val data = input.second
        val totalShareQty = pair.second
        return BidAskItem.parseLevels(totalShareQty, data)
    }
}
