package com.gallatia.mobile.ui.base.view.bidask

import org.junit.Assert.assertEquals
import org.junit.Test

/** The depth rows the stock detail shows from a streamed order queue (asks, then bids). */
class BidAskItemTest {

    private val queue = (1..10).joinToString("#") { "${it * 100}|$it" } + "#" + (1..10).joinToString("#") { "${it * 10}|${it + 10}" }

    @Test
    fun aDepthOfOneFiveOrTenGivesThatManyRowsPairingEachAskLevelWithItsBid() {
        for (depth in listOf(1, 5, 10)) assertEquals(depth, BidAskItem.parseLevels(depth, queue).size)
        val rows = BidAskItem.parseLevels(5, queue)
        assertEquals(BidAskItem(bidOrder = "( 11)", bidShare = "10", askOrder = "( 1)", askShare = "100", position = 0), rows[0])
        assertEquals("( 15)", rows[4].bidOrder)
    }

    @Test
    fun levelsThatAreMissingOrUnreadableShowZeroRows() {
        val zero = BidAskItem("( 0)", "0", "( 0)", "0", 0)
        // A queue with an odd number of groups is no queue: every row is zero.
        assertEquals(List(5) { zero.copy(position = it) }, BidAskItem.parseLevels(5, "100|1#200|2#300|3"))
        // Two levels a side and a depth of five: rows 2 to 4 are zero; a negative count reads 0.
        val rows = BidAskItem.parseLevels(5, "100|1#200|-2#300|3#400|4")
        assertEquals(listOf(zero.copy(position = 2), zero.copy(position = 3), zero.copy(position = 4)), rows.drop(2))
        assertEquals("( 0)", rows[1].askOrder)
    }
}
