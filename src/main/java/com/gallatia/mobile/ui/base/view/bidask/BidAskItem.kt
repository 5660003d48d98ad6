/*
 * Builds the rows of an order-book depth table from a delimited string, each row pairing one bid
 * level with one ask level as display-ready text. parseLevels splits the string into entries and
 * reads the first half as ask levels and the second half as bid levels. It turns bad numbers into
 * zero and pads the list to the requested depth with zero rows.
 */
package com.gallatia.mobile.ui.base.view.bidask

import com.gallatia.mobile.utils.PriceUtils

data class BidAskItem(val bidOrder: String,
                      val bidShare: String,
                      val askOrder: String,
                      val askShare: String,
                      val position: Int) {

    companion object {

        /**
         * Key names numbered 1 to 10, one per depth level, for each of the four per-level fields.
         */
        val buyOrderKeys = arrayListOf(
            "buy_order1",
            "buy_order2",
            "buy_order3",
            "buy_order4",
            "buy_order5",
            "buy_order6",
            "buy_order7",
            "buy_order8",
            "buy_order9",
            "buy_order10"
        )
        val buyShareKeys = arrayListOf(
            "buy_share1",
            "buy_share2",
            "buy_share3",
            "buy_share4",
            "buy_share5",
            "buy_share6",
            "buy_share7",
            "buy_share8",
            "buy_share9",
            "buy_share10"
        )
        val sellOrderKeys = arrayListOf(
            "sell_order1",
            "sell_order2",
            "sell_order3",
            "sell_order4",
            "sell_order5",
            "sell_order6",
            "sell_order7",
            "sell_order8",
            "sell_order9",
            "sell_order10"
        )
        val sellShareKeys = arrayListOf(
            "sell_share1",
            "sell_share2",
            "sell_share3",
            "sell_share4",
            "sell_share5",
            "sell_share6",
            "sell_share7",
            "sell_share8",
            "sell_share9",
            "sell_share10"
        )
        fun parseLevels(depth: Int, value: String): ArrayList<BidAskItem> {
            // Entries are separated by '#' and each entry's fields by '|'; field 0 is read as the
            // share amount and field 1 as the order count, and since split always yields at least
            // one field, index 0 is always present.
            val levels = value.split("#").map { it.split("|") }
            // 無效 value：回傳空 Bid/Ask 各 depth rows
            if (levels.size < 2 || levels.size % 2 != 0) {
                return arrayListOf<BidAskItem>().apply {
                    repeat(depth) { index ->
                        add(
                            BidAskItem(
                                bidOrder = "( 0)",
                                bidShare = "0",
                                askOrder = "( 0)",
                                askShare = "0",
                                position = index
                            )
                        )
                    }
                }
            }
            // Example: "10|2#5|1" gives two entries and half 1, so with depth 2 row 0 takes its
            // bid from entry 1 (order 1, share 5) and its ask from entry 0 (order 2, share 10),
            // while row 1 falls past half and becomes a zero row.
            val half = levels.size / 2
            val positions = (0 until depth).toList()
            return arrayListOf<BidAskItem>().apply {
                positions.forEachIndexed { index, level ->
                    if (level < half) {
                        val bid = levels[half + level]
                        val bidAsk = levels[level]
                        // A missing, non-numeric or negative field becomes 0 instead of failing
                        // the whole row.
                        val bidOrder = bid.getOrNull(1)?.toIntOrNull()?.takeIf { it >= 0 } ?: 0
                        val bidShare = bid[0].toDoubleOrNull()?.takeIf { it >= 0.0 } ?: 0.0
                        val askOrder = bidAsk.getOrNull(1)?.toIntOrNull()?.takeIf { it >= 0 } ?: 0
                        val askShare =
                            bidAsk[0].toDoubleOrNull()?.takeIf { it >= 0.0 } ?: 0.0
                        add(
                            BidAskItem(
                                bidOrder = "( $bidOrder)",
                                bidShare = PriceUtils.formatCompactDecimal(bidShare),
                                askOrder = "( $askOrder)",
                                askShare = PriceUtils.formatCompactDecimal(askShare),
                                position = index
                            )
                        )
                    } else {
                        add(
                            BidAskItem(
                                bidOrder = "( 0)",
                                bidShare = "0",
                                askOrder = "( 0)",
                                askShare = "0",
                                position = index
                            )
                        )
                    }
                }
            }

        }
    }
}
