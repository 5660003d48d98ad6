/*
 * Parses bid-ask levels from the pair's second string, ignoring the first.
 */
package com.gallatia.mobile.ui.stockdetail

import com.gallatia.mobile.ui.base.view.bidask.BidAskItem

internal suspend fun parseBidAskLevels(size: Int, pair: Pair<String, String>): List<BidAskItem> =
    BidAskItem.parseLevels(size, pair.second)
