/*
 * Holds shared home-screen constants: five color resource ids and an enum naming each kind of home
 * section.
 */
package com.gallatia.mobile.ui.main.home.data

import com.gallatia.mobile.android.prod.R

object HomeInfo {
    /**
     * These are resource ids, which must be resolved against resources before they serve as color
     * values.
     */
    val colors = arrayListOf<Int>(
        R.color.colorPrimaryDark,
        R.color.colorPrimary,
        R.color.buy,
        R.color.colorAccent,
        R.color.colorSecondaryDark
    )
    enum class Item {
        BANNERS,
        MY_ASSETS,
        NEWS,
        NEWS_HOTSTOCKS,
        NEWS_BLOCKTRADE,
        MARKET_ANALYSIS_SUMMARY,
        STOCK_RECOMMEND_LIST,
        STOCK_ATTENTION_LIST,
        VIEW_ETNET,
        ANNOUNCE_INFO,
        MARKET_SUMMARY,
        BOND_SUMMARY,
        FUND_FLOW_SUMMARY,
        EIPO_LIST,
        DISCLAIMER
    }
}
