/*
 * Models the rows of the home screen list as one sealed HomeItem hierarchy. Each section class
 * extends HomeItem, implements BaseItem, and carries an isLoading flag plus a HomeInfo.Item tag.
 * The nested plain data classes describe single entries inside those sections. Most section lists
 * are typed List<Any>, so code reading them must check each element's type itself.
 */
package com.gallatia.mobile.ui.main.home.data

import com.gallatia.mobile.ui.base.view.ETNetPowerByView
import java.util.Date

/**
 * Because HomeItem is sealed, a when over it can cover every section without an else branch.
 */
sealed class HomeItem {

    /*Interface*/
    interface BaseItem

    /*Item Options Start*/
    data class Assets(
        val timePeriodList: List<PortfolioTimePeriod>,
        val historyList: List<Portfolio>,
        val currentBreakdown: List<PortfolioPercent>,
        val totalPortfolio: String,
        val leftTitle: String,
        val leftValue: Double,
        val rightTitle: String,
        val rightValue: Double,
        val isExpand: Boolean,
        val isTutorial: Boolean,
        // Basic options
        val isLoading: Boolean,
        val item: HomeInfo.Item
    ) : HomeItem(), BaseItem

    /**
     * One selectable label in the assets period picker; isSelected marks which one is active.
     */
    data class PortfolioTimePeriod(
        val label: String,
        val isSelected: Boolean
    )

    /**
     * One point of portfolio history, pairing a date with an aum amount as a Double.
     */
    data class Portfolio(
        val date: Date,
        val aum: Double
    )

    /**
     * ccy falls back to "HKD" when not passed. percent is kept as display text, while mv stays
     * numeric.
     */
    data class PortfolioPercent(
        val label: String,
        val ccy: String = "HKD",
        val percent: String,
        val mv: Double,
        val colorValue: Int
    )

    data class AnnounceList(
        val title: String,
        val list: List<Any>,
        val isEnableHoldingSwitch: Boolean,
        // Basic options
        val isLoading: Boolean,
        val item: HomeInfo.Item
    ) : HomeItem(), BaseItem

    /**
     * Lets an announcement entry be either a real AnnounceItem or an AnnounceItemEmpty that
     * carries only placeholder text.
     */
    interface AnnounceObject

    /**
     * exDate and payDate are nullable, so rendering must handle announcements that lack either
     * date.
     */
    data class AnnounceItem(
        val id: Int,
        val stockCode: String,
        val stockName: String,
        val market: String,
        val narrative: String,
        val exDate: Date?,
        val payDate: Date?
    ) : AnnounceObject

    data class AnnounceItemEmpty(
        val text: String
    ) : AnnounceObject

    /**
     * The only section whose item tag has a default, VIEW_ETNET. With bgColor 0 and isLoading
     * false also defaulted, it can be built from the view case alone.
     */
    data class ETNetView(
        val etNetViewCase: ETNetPowerByView.ViewCaseInput,
        val bgColor: Int = 0,
        val isLoading: Boolean = false,
        val item: HomeInfo.Item = HomeInfo.Item.VIEW_ETNET
    ) : HomeItem(), BaseItem

    data class RecommendStockList(
        val title: String,
        val date: Date?,
        val list: List<Any>,
        // Basic options
        val isLoading: Boolean,
        val item: HomeInfo.Item
    ) : HomeItem(), BaseItem

    data class RecommendStock(
        val pid: String?,
        val code: String,
        val name: String,
        val action: String,
        val isBuy: Boolean,
        val url: String
    )

    data class IPOStockList(
        val title: String,
        val date: Date?,
        val list: List<Any>,
        val newsList: List<Any>,
        val isError: Boolean,
        // Basic options
        val isLoading: Boolean,
        val item: HomeInfo.Item
    ) : HomeItem(), BaseItem

    data class IPOStock(
        val code: String,
        val name: String,
        val url: String
    )

    /**
     * displayItemSize is held apart from list.size, so fewer entries than the list holds can be
     * shown. Unlike the other dated sections, date is non-null.
     */
    data class NewsList(
        val title: String,
        val list: List<Any>,
        val date: Date,
        val displayItemSize: Int,
        val isExpandButtonVisible: Boolean,
        val isRefreshButtonVisible: Boolean,
        val isLoading: Boolean,
        val item: HomeInfo.Item
    ) : HomeItem(), BaseItem

    data class News(
        val title: String,
        val timeStr: String,
        val targetUrl: String,
        val isBold: Boolean,
    )

    data class ContentSummary(
        val title: String,
        val descShort: String,
        val date: Date?,
        val url: String?,
        val isLoading: Boolean,
        val item: HomeInfo.Item
    ) : HomeItem(), BaseItem

    /**
     * Only isLoading has a default here (false); the item tag must still be passed.
     */
    data class Disclaimer(
        val htmlContent: String,
        val isLoading: Boolean = false,
        val item: HomeInfo.Item
    ) : HomeItem(), BaseItem

    data class BannerList(
        val list: List<Any>,
        val isLoading: Boolean,
        val item: HomeInfo.Item
    ) : HomeItem(), BaseItem

    data class AttentionStockList(
        val title: String,
        val list: List<Any>,
        val isLoading: Boolean,
        val item: HomeInfo.Item
    ) : HomeItem(), BaseItem

    /**
     * nominal and changePercent arrive as display strings. changeColorValue is an Int colour,
     * supplied by whoever builds the entry.
     */
    data class AttentionStock(
        val pid: String,
        val productCode: String,
        val exchangeCode: String,
        val name: String,
        val nominal: String,
        val changePercent: String,
        val changeColorValue: Int
    )
}
