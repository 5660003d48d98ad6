/*
 * Defines the rows of the stock detail list as one sealed type, so a `when` over its subtypes must
 * cover each kind. The chart rows carry the loaded candles with their status, and the viewport
 * matrix, highlighted x and built CombinedData, so a rebound row keeps its zoom and crosshair. The
 * order and more-info rows hold values already turned into strings or resource ids. InfoCollection
 * lists the info titles per DetailStockType. The companion turns raw quote strings into display
 * text, falling back to the raw value.
 */
package com.gallatia.mobile.ui.stockdetail.data

import android.content.res.Resources
import android.graphics.Matrix
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.data.model.Status
import com.gallatia.mobile.data.model.StockChartSetting
import com.gallatia.mobile.data.model.etnet.ChartDataResponse
import com.gallatia.mobile.data.model.response.SpreadTable
import com.gallatia.mobile.data.repository.StockRepository.DetailStockType
import com.gallatia.mobile.ui.base.view.ETNetPowerByView.ViewCaseInput
import com.gallatia.mobile.utils.PriceUtils
import com.github.mikephil.charting.data.CombinedData

/**
 * One row of the stock detail content list; StockContentItemListAdapter picks a layout per subtype.
 */
sealed class StockContentItem {
    /**
     * The time periods offered in the bar. Equality compares the whole list, so a new list with
     * the same items gives an equal row.
     */
    data class ChartControllerBar(val timePeriods: List<StockChartSettingItem.TimePeriodItem>) : StockContentItem()

    /**
     * Every field is nullable, so the row can be built before the status, candles or chart data
     * exist. Data-class equality covers all nine fields, so a change to the matrix or highlightX
     * alone makes a different row.
     */
    data class MainChart(
        val status: Status?,
        val list: List<ChartDataResponse.Data.Stock>?,
        val selectedTimePeriod: StockChartSetting.TimePeriod?,
        val setting: StockChartSetting?,
        val matrix: Matrix?,
        val highlightX: Float?,
        val data: CombinedData?,
        val spreadTable: SpreadTable?,
        val lastPrice: Double?
    ) : StockContentItem()

    /**
     * The same shape as MainChart, except that an indicator replaces the time period, and it has
     * no spread table or last price.
     */
    data class TechChart(
        val status: Status?,
        val list: List<ChartDataResponse.Data.Stock>?,
        val indicator: StockChartSetting.Indicator?,
        val setting: StockChartSetting?,
        val matrix: Matrix?,
        val highlightX: Float?,
        val data: CombinedData?
    ) : StockContentItem()

    /**
     * isExpanded is the only state, so a collapsed and an expanded title never compare equal.
     */
    data class OrderTitle(val isExpanded: Boolean) : StockContentItem()

    /**
     * The quantities and executed values are held as strings, so this row does no number
     * formatting of its own. orderTypeResId and the nullable orderType text are both kept.
     */
    data class OrderItem(
        val orderNo: String,
        val isAllFilled: Boolean,
        val isBuy: Boolean,
        val qty: String,
        val orderTypeResId: Int,
        val orderType: String?,
        val execQty: String,
        val execPrice: String
    ) : StockContentItem()

    /**
     * A singleton with no data, so every MoreTitle is the same instance.
     */
    object MoreTitle : StockContentItem()

    /**
     * The two flags are independent; nothing in the type keeps exactly one of them true.
     */
    data class MoreTitleTabs(val infoTabSelected: Boolean, val announceTabSelected: Boolean) : StockContentItem()

    /** a: the title's string id, b: the value, c: the title is marked with "*". */
    data class MoreItem(val a: Int?, val b: String, val c: Boolean) : StockContentItem()

    /** a: what the remark shows, b: the row index. */
    data class ETNetRemarkView(val a: ViewCaseInput, val b: Int = 0) : StockContentItem()

    /**
     * A fixed row with no data, a single shared instance.
     */
    object MoreAnnounceTitle : StockContentItem()

    /**
     * Also a data-free singleton, distinct from MoreAnnounceTitle, so the two compare unequal.
     */
    object MoreAnnounceEmptyTitle : StockContentItem()

    /**
     * The dates are kept as strings, exactly as given, and index is stored beside them.
     */
    data class MoreAnnounceItem(val name: String, val index: Int, val exDate: String, val payDate: String) : StockContentItem()

    data class AnnounceDisclaimer(val a: String) : StockContentItem()

    /** The info rows shown for each detail stock type, in display order. */
    enum class InfoCollection(val stockType: DetailStockType, val titleResIdList: List<Int>) {
        // EQTY lists 28 titles, ETF 25, WRNT 19, CBBC 18, INLINE_WRNT 20, CN 11, US_ETF and
        // US_STOCK 8 each. EQTY, ETF, WRNT, CBBC and INLINE_WRNT all start with the same six:
        // trade currency, board lot, spread, admission, volume and turnover. CN drops spread and
        // admission, and the two US entries also drop board lot.
        EQTY(
            DetailStockType.EQTY, listOf(
                R.string.stock_trade_ccy, R.string.stock_board_lot, R.string.stock_spread, R.string.stock_admission,
                R.string.stock_volume, R.string.stock_turnover, R.string.stock_no_of_tr, R.string.stock_mkt_cap,
                R.string.stock_pe_ratio, R.string.stock_e_pe, R.string.stock_yield, R.string.stock_e_yield,
                R.string.stock_dps, R.string.stock_nbv, R.string.stock_1_m_h, R.string.stock_1_m_l,
                R.string.stock_52_w_h, R.string.stock_52_w_l, R.string.stock_10_sma, R.string.stock_20_sma,
                R.string.stock_50_sma, R.string.stock_250_sma, R.string.stock_9_rsi, R.string.stock_14_rsi,
                R.string.stock_short_sell_am, R.string.stock_vcm, R.string.stock_cas, R.string.stock_pos
            )
        ),
        ETF(
            DetailStockType.ETF, listOf(
                R.string.stock_trade_ccy, R.string.stock_board_lot, R.string.stock_spread, R.string.stock_admission,
                R.string.stock_volume, R.string.stock_turnover, R.string.stock_no_of_tr, R.string.stock_nav,
                R.string.stock_prem_disc, R.string.stock_yield, R.string.stock_dps, R.string.stock_1_m_h,
                R.string.stock_1_m_l, R.string.stock_52_w_h, R.string.stock_52_w_l, R.string.stock_10_sma,
                R.string.stock_20_sma, R.string.stock_50_sma, R.string.stock_250_sma, R.string.stock_9_rsi,
                R.string.stock_14_rsi, R.string.stock_short_sell_am, R.string.stock_vcm, R.string.stock_cas,
                R.string.stock_pos
            )
        ),
        WRNT(
            DetailStockType.WRNT, listOf(
                R.string.stock_trade_ccy, R.string.stock_board_lot, R.string.stock_spread, R.string.stock_admission,
                R.string.stock_volume, R.string.stock_turnover, R.string.stock_ex_price, R.string.stock_entitle_r,
                R.string.stock_expire_date, R.string.stock_last_tr, R.string.stock_tr_day, R.string.stock_iv,
                R.string.stock_delta, R.string.stock_egr, R.string.stock_g_ratio, R.string.stock_prem,
                R.string.stock_moneyness, R.string.stock_out_qty, R.string.stock_out_qty_percent
            )
        ),
        CBBC(
            DetailStockType.CBBC, listOf(
                R.string.stock_trade_ccy, R.string.stock_board_lot, R.string.stock_spread, R.string.stock_admission,
                R.string.stock_volume, R.string.stock_turnover, R.string.stock_call_price, R.string.stock_ex_price,
                R.string.stock_entitle_r, R.string.stock_expire_date, R.string.stock_last_tr, R.string.stock_tr_day,
                R.string.stock_change_to_cp, R.string.stock_change_to_cp_percent, R.string.stock_gr,
                R.string.stock_prem, R.string.stock_out_qty, R.string.stock_out_qty_percent
            )
        ),
        INLINE_WRNT(
            DetailStockType.INLINE_WRNT, listOf(
                R.string.stock_trade_ccy, R.string.stock_board_lot, R.string.stock_spread, R.string.stock_admission,
                R.string.stock_volume, R.string.stock_turnover, R.string.stock_up_strike, R.string.stock_low_strike,
                R.string.stock_range, R.string.stock_itr_otr, R.string.stock_dis_up, R.string.stock_dis_low,
                R.string.stock_to_strike, R.string.stock_ptnl_rtn, R.string.stock_entitle_r, R.string.stock_expire_date,
                R.string.stock_last_tr, R.string.stock_tr_day, R.string.stock_out_qty, R.string.stock_out_qty_percent
            )
        ),
        CN(
            DetailStockType.CN, listOf(
                R.string.stock_trade_ccy, R.string.stock_board_lot, R.string.stock_volume, R.string.stock_turnover,
                R.string.stock_mkt_cap, R.string.stock_pe_ratio, R.string.stock_yield, R.string.stock_1_m_h,
                R.string.stock_1_m_l, R.string.stock_52_w_h, R.string.stock_52_w_l
            )
        ),
        US_ETF(
            DetailStockType.US_ETF, listOf(
                R.string.stock_trade_ccy, R.string.stock_volume, R.string.stock_turnover, R.string.stock_nav,
                R.string.stock_prem_disc, R.string.stock_yield, R.string.stock_52_w_h, R.string.stock_52_w_l
            )
        ),
        US_STOCK(
            DetailStockType.US_STOCK, listOf(
                R.string.stock_trade_ccy, R.string.stock_volume, R.string.stock_turnover, R.string.stock_mkt_cap,
                R.string.stock_pe_ratio, R.string.stock_yield, R.string.stock_52_w_h, R.string.stock_52_w_l
            )
        )
    }

    /**
     * formatPrice(" 12.5 ") trims, parses 12.5 and formats it as a price. formatPrice("09:30")
     * fails to parse and returns the original string, untrimmed. formatPrice("  ") is blank, so it
     * gives "N/A". getStatusText(" y ") uppercases and trims to "Y", the on text. An unknown
     * status or direction comes back with its original spacing.
     */
    companion object {
        /** A number is shown as a price; any other text (a time, say) as it is; null as "N/A". */
        fun formatPrice(value: String?): String =
            value?.trim()?.toDoubleOrNull()?.let { PriceUtils.formatPrice(it) } ?: value?.takeIf { it.isNotBlank() } ?: "N/A"

        /** "1"/"Y" is in effect, "0"/"N" not; any other status is shown as it comes. */
        fun getStatusText(status: String, res: Resources): String =
            when (status.trim().uppercase()) {
                "1", "Y" -> res.getString(R.string.stock_status_on)
                "0", "N" -> res.getString(R.string.stock_status_off)
                else -> status
            }

        /** The order imbalance direction: B buy, S sell, N none; anything else as it comes. */
        fun formatDirection(direction: String, res: Resources): String =
            when (direction.trim().uppercase()) {
                "B" -> res.getString(R.string.stock_direction_buy)
                "S" -> res.getString(R.string.stock_direction_sell)
                "N" -> res.getString(R.string.stock_direction_none)
                else -> direction
            }
    }
}
