/*
 * Turns a loaded product-detail resource into the label/value rows of a stock's "more info"
 * section. The product's detail type, read from the combined pid data, picks one InfoCollection.
 * Its ordered list of title string ids is mapped one by one to formatted values, using the view
 * model's resources for localized status and range texts. Any value that cannot be built becomes
 * "N/A". Each row also carries a flag set from the data source and the row id.
 */
package com.gallatia.mobile.ui.stockdetail

import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.data.model.Resource
import com.gallatia.mobile.data.model.db.ProductDBDetail
import com.gallatia.mobile.ui.stockdetail.data.StockContentItem
import com.gallatia.mobile.utils.PriceUtils

/**
 * Implements the function type (Resource<*>) -> List<MoreItem>?, so it can be passed wherever such
 * a mapping lambda is expected. Both constructor values are read afresh on every invoke call, so
 * changes to pidData.detailType between calls change which rows come out.
 */
internal class MoreInfoItemsMapper(
    private val pidData: StockDetailViewModel.PidCombineData,
    private val viewModel: StockDetailViewModel
) : (Resource<*>) -> List<StockContentItem.MoreItem>? {
    /**
     * Returns null, not an empty list, when there is no product data or no detail type. Otherwise
     * it returns one row per title id.
     */
    override fun invoke(resource: Resource<*>): List<StockContentItem.MoreItem>? {
        // The data must be a ProductDBDetail or null: null data returns null here, while data of
        // another type makes the cast throw ClassCastException.
        val data = resource.data as ProductDBDetail? ?: return null
        val detailType = pidData.detailType ?: return null
        // first throws NoSuchElementException if no InfoCollection has this stockType. If several
        // match, the earliest in declaration order wins.
        return viewModel.resources.let { res ->
            StockContentItem.InfoCollection.values().first {
                it.stockType == detailType
            }.titleResIdList.map {
                // Every branch may give null; the elvis after the when turns any null into "N/A".
                // So a missing field and an unhandled id both show as "N/A".
                val value = when (it) {
                    R.string.stock_trade_ccy -> data.ccy
                    R.string.stock_vcm -> data.vcmIndicator?.let { status -> StockContentItem.getStatusText(status, res) }
                    R.string.stock_nav -> data.nav
                    // The currency prefix falls back to an empty string, so without
                    // currencyFinStmt the text begins with a space before the amount.
                    R.string.stock_nbv -> data.nbv?.let { nbv ->
                        "${data.currencyFinStmt ?: ""} ${PriceUtils.formatAmount(nbv.toDouble())}"
                    } ?: "N/A"
                    R.string.stock_pe_ratio -> data.peRatio?.let { ratio -> PriceUtils.peRatioFormat.format(ratio.toDouble()) }
                    // Uses dividendPerYear only when dps is null. The amount is formatted first,
                    // then the currency is prefixed the same way as for NBV.
                    R.string.stock_dps -> (data.dps ?: data.dividendPerYear)
                        ?.let { dps -> PriceUtils.formatAmount(dps.toDouble()) }
                        ?.let { dps -> "${data.currencyFinStmt ?: ""} $dps" } ?: "N/A"
                    R.string.stock_tr_day -> data.availTradeDate?.toString()
                    R.string.stock_last_tr -> data.lastTradeDateStr
                    R.string.stock_yield -> data.yieldPercent?.let { yield -> PriceUtils.formatPercent(yield.toDouble()) }
                    R.string.stock_1_m_h -> data.high1m?.let { high -> PriceUtils.formatDecimal(high.toDouble()) }
                    R.string.stock_52_w_h -> data.high52w?.let { high -> PriceUtils.formatDecimal(high.toDouble()) }
                    R.string.stock_1_m_l -> data.low1m?.let { low -> PriceUtils.formatDecimal(low.toDouble()) }
                    R.string.stock_52_w_l -> data.low52w?.let { low -> PriceUtils.formatDecimal(low.toDouble()) }
                    R.string.stock_volume -> data.volume
                    R.string.stock_turnover -> data.turnover
                    R.string.stock_no_of_tr -> data.noOfTransaction?.toString()
                    R.string.stock_board_lot -> data.lotSize?.toString()
                    // A spread is shown only when both bid and ask spreads exist, as "bid/ask".
                    // The values go to formatDecimal without conversion.
                    R.string.stock_spread -> {
                        val from = data.bidSpread
                        val to = data.askSpread
                        if (from != null && to != null) {
                            "${PriceUtils.formatDecimal(from)}/${PriceUtils.formatDecimal(to)}"
                        } else {
                            null
                        }
                    }
                    // Market capitalisation uses the compact formatter, unlike the plain amount
                    // formatting of NBV and DPS.
                    R.string.stock_mkt_cap -> data.capitalization?.let { cap -> PriceUtils.formatCompactAmount(cap.toDouble()) }
                    R.string.stock_e_pe -> data.peE?.let { ratio -> PriceUtils.peRatioFormat.format(ratio.toDouble()) }
                    R.string.stock_e_yield -> data.yieldEPercent?.let { yield -> PriceUtils.formatPercent(yield.toDouble()) }
                    R.string.stock_egr -> data.effectiveGearingRatio?.let { gearing -> PriceUtils.ratioFormat.format(gearing.toDouble()) }
                    R.string.stock_cas -> data.casstatus?.let { status -> StockContentItem.getStatusText(status, res) }
                    R.string.stock_prem -> data.premium?.let { premium -> PriceUtils.formatPremium(premium.toDouble()) }
                    R.string.stock_pos -> data.posstatus?.let { status -> StockContentItem.getStatusText(status, res) }
                    R.string.stock_range -> data.range?.toString()
                    R.string.stock_expire_date -> data.expiryDate
                    R.string.stock_to_strike -> data.strikeDistanceRate?.let { strike -> PriceUtils.formatPercent(strike.toDouble()) }
                    // The flag is trimmed and compared case-sensitively: only "Y" and "N" map to
                    // the in-range and out-of-range texts. Any other value, such as "y", ends as
                    // "N/A".
                    R.string.stock_itr_otr -> data.inOutRange?.let { flag ->
                        if (flag.trim() == "Y") {
                            res.getString(R.string.stock_in_range)
                        } else if (flag.trim() == "N") {
                            res.getString(R.string.stock_out_range)
                        } else {
                            null
                        }
                    }
                    R.string.stock_up_strike -> data.upperStrikePrice?.let { strike -> PriceUtils.formatPrice(strike.toDouble()) }
                    R.string.stock_low_strike -> data.lowerStrikePrice?.let { strike -> PriceUtils.formatPrice(strike.toDouble()) }
                    R.string.stock_iv -> data.iv?.let { iv -> PriceUtils.formatPercent(iv.toDouble()) }
                    R.string.stock_delta -> data.delta?.let { delta -> PriceUtils.ratioFormat.format(delta.toDouble()) }
                    R.string.stock_ptnl_rtn -> data.potentialReturn?.let { potentialReturn -> PriceUtils.formatPercent(potentialReturn.toDouble()) }
                    // A suspended product (a called CBBC stops trading) shows the called text, even when the change to call price is set.
                    R.string.stock_change_to_cp -> if (data.isSuspend) {
                        res.getString(R.string.stock_called)
                    } else {
                        data.chgToCallPrc?.let { change -> PriceUtils.formatPrice(change.toDouble()) }
                    }
                    R.string.stock_change_to_cp_percent -> data.perChgToCallPrc?.let { change -> PriceUtils.formatPrice(change.toDouble()) }
                    // The distance and its percentage fall back to "N/A" independently, so a
                    // distance with no percentage gives "<distance>(N/A)". There is no space
                    // before the parenthesis.
                    R.string.stock_dis_up -> "${data.distanceToUpper?.let { distance -> PriceUtils.formatPrice(distance.toDouble()) } ?: "N/A"}(${data.distanceToUpperPercent?.let { percent -> PriceUtils.formatPercent(percent.toDouble()) } ?: "N/A"})"
                    R.string.stock_dis_low -> "${data.distanceToLower?.let { distance -> PriceUtils.formatPrice(distance.toDouble()) } ?: "N/A"}(${data.distanceToLowerPercent?.let { percent -> PriceUtils.formatPercent(percent.toDouble()) } ?: "N/A"})"
                    R.string.stock_prem_disc -> data.etfPremium?.let { premium -> PriceUtils.formatPercent(premium.toDouble()) }
                    R.string.stock_moneyness -> data.perMoneyness?.let { moneyness -> PriceUtils.formatPercent(moneyness.toDouble()) }
                    R.string.stock_50_sma -> data.sma50?.let { sma -> PriceUtils.formatDecimal(sma.toDouble()) }
                    R.string.stock_250_sma -> data.sma250?.let { sma -> PriceUtils.formatDecimal(sma.toDouble()) }
                    // toLong drops any fraction before compact formatting, so 1234.9 is formatted
                    // as 1234.
                    R.string.stock_out_qty -> data.outstandingQuantity?.let { quantity -> PriceUtils.formatCompact(quantity.toLong()) }
                    R.string.stock_out_qty_percent -> data.outstandingQuantityPercent?.let { percent -> PriceUtils.formatPercent(percent.toDouble()) }
                    R.string.stock_10_sma -> data.sma10?.let { sma -> PriceUtils.formatDecimal(sma.toDouble()) }
                    R.string.stock_20_sma -> data.sma20?.let { sma -> PriceUtils.formatDecimal(sma.toDouble()) }
                    R.string.stock_short_sell_am -> data.shortSell?.let { amount -> PriceUtils.formatCompact(amount) }
                    // Short-sell percent is shortSell × 100 divided by the parsed turnover string.
                    // Turnover must parse to more than zero, so a zero or unparsable turnover
                    // gives "N/A" instead of a division. For example, shortSell 250 and turnover
                    // parsing to 1000 give 25.0. toLong then truncates the result, so 12.9 would
                    // show as 12.
                    R.string.stock_short_sell_percent -> data.shortSell?.let { amount -> data.turnover?.let { PriceUtils.parseAbbreviatedValue(it) }?.takeIf { it > 0.0 }?.let { amount * 100.0 / it } }?.let { percent -> PriceUtils.formatCompact(percent.toLong()) }
                    // Value of one board lot at the current price
                    R.string.stock_admission -> data.lotSize?.let { lot ->
                        PriceUtils.formatAmount(lot.toDouble() * (data.nominal ?: 0.0))
                    }
                    R.string.stock_14_rsi -> data.rsi14?.let { rsi -> PriceUtils.formatDecimal(rsi.toDouble()) }
                    R.string.stock_9_rsi -> data.rsi9?.let { rsi -> PriceUtils.formatDecimal(rsi.toDouble()) }
                    // gearingratio feeds two rows: as a percentage here, and through formatPrice
                    // under stock_g_ratio below.
                    R.string.stock_gr -> data.gearingratio?.let { ratio -> PriceUtils.formatPercent(ratio.toDouble()) }
                    R.string.stock_ex_price -> data.exercisePrice?.let { price -> PriceUtils.formatPrice(price.toDouble()) }
                    R.string.stock_call_price -> data.callPrice?.let { price -> PriceUtils.formatPrice(price.toDouble()) }
                    R.string.stock_g_ratio -> data.gearingratio?.let { ratio -> PriceUtils.formatPrice(ratio.toDouble()) }
                    R.string.stock_entitle_r -> data.conversionRatio?.let { ratio -> PriceUtils.ratioFormat.format(ratio.toDouble()) }
                    else -> {
                        // Ids not handled above give "N/A", except common_empty, which gives an
                        // empty value so the row shows blank instead of "N/A".
                        if (it == R.string.common_empty) "" else null
                    }
                } ?: "N/A"
                // For data from source 2 (not the market-data feed) these entries are flagged on the item
                StockContentItem.MoreItem(it, value, data.dataFromSource == 2 && (when (it) {
                    R.string.stock_dis_up,
                    R.string.stock_dis_low,
                    R.string.stock_change_to_cp,
                    R.string.stock_change_to_cp_percent,
                    R.string.stock_itr_otr,
                    R.string.stock_9_rsi,
                    R.string.stock_e_pe,
                    R.string.stock_e_yield,
                    R.string.stock_1_m_h,
                    R.string.stock_1_m_l,
                    R.string.stock_14_rsi,
                    R.string.stock_prem_disc,
                    R.string.stock_moneyness,
                    R.string.stock_delta -> true
                    else -> false
                }))
            }
        }
    }

}
