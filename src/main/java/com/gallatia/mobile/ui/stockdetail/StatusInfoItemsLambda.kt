/*
 * Builds the status information rows for a stock detail. On each stockData emission it returns
 * null unless data exists and the detail type is equity or ETF. Otherwise it returns a list of
 * labelled rows. VCM, CAS and POS sections are added in that order, each only when its indicator
 * equals "1", and each starts with a header row that has an empty value. With no indicator set,
 * the result is an empty list, not null.
 */
package com.gallatia.mobile.ui.stockdetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.data.repository.StockRepository.DetailStockType
import com.gallatia.mobile.ui.stockdetail.data.StockContentItem

/**
 * statusInfoItems 的 lambda：
 * 仅对股票和 ETF 生成 VCM / CAS / POS 状态信息项，其他类型或无数据时为 null
 */
internal class StatusInfoItemsLambda(
    private val viewModel: StockDetailViewModel,
) : Function1<StockDetailViewModel.PidCombineData, LiveData<List<StockContentItem>?>> {

    /**
     * The pid data is fixed for each call, but the returned LiveData re-evaluates on every
     * stockData emission, so the rows track live data for that detail type.
     */
    override fun invoke(pidCombineData: StockDetailViewModel.PidCombineData): LiveData<List<StockContentItem>?> =
        viewModel.stockData.map { resource ->
            val data = resource.data
            // Because && binds tighter than ||, this reads as data == null || (type is neither
            // EQTY nor ETF); e.g. an ETF with data passes, and an ETF without data gives null.
            if (data == null || pidCombineData.detailType != DetailStockType.EQTY && pidCombineData.detailType != DetailStockType.ETF) {
                null
            } else {
                // Resources are needed only to format the balance directions.
                val resources = viewModel.resources
                // The list is filled in place and returned by also, so insertion order is display
                // order.
                ArrayList<StockContentItem>().also { list ->
                    // VCM
                    data.vcmDetailList?.firstOrNull()?.let { vcmDetail ->
                        if (data.vcmIndicator == "1") {
                            // VCM needs both a first detail entry and vcmIndicator "1"; an empty
                            // or null detail list skips the section even when the indicator is
                            // set.
                            list.add(StockContentItem.MoreItem(R.string.stock_vcm, "", false))
                            // Row order is reference price, start time, upper price, end time,
                            // lower price; the two times also go through formatPrice.
                            list.add(StockContentItem.MoreItem(
                                R.string.vcm_ref_price,
                                StockContentItem.formatPrice(vcmDetail.refPrice), false))

                            list.add(StockContentItem.MoreItem(
                                R.string.vcm_start_time,
                                StockContentItem.formatPrice(vcmDetail.refPriceStartTime), false))

                            list.add(StockContentItem.MoreItem(
                                R.string.vcm_upper_price,
                                StockContentItem.formatPrice(vcmDetail.refPriceUpperLimit), false))

                            list.add(StockContentItem.MoreItem(
                                R.string.vcm_end_time,
                                StockContentItem.formatPrice(vcmDetail.refPriceEndTime), false))

                            list.add(StockContentItem.MoreItem(
                                R.string.vcm_lower_price,
                                StockContentItem.formatPrice(vcmDetail.refPriceLowerLimit), false))
                        }
                    }

                    // CAS
                    if (data.casIndicator == "1") {
                        // CAS rows read straight from data, and its upper and lower limits come
                        // from the iep fields.
                        list.add(StockContentItem.MoreItem(R.string.stock_cas, "", false))
                        list.add(StockContentItem.MoreItem(
                            R.string.cas_ref_price, StockContentItem.formatPrice(data.casRefPrice), false))

                        list.add(StockContentItem.MoreItem(
                            R.string.cas_upper_price, StockContentItem.formatPrice(data.iepRefPriceUpLimit), false))

                        list.add(StockContentItem.MoreItem(
                            R.string.cas_lower_price, StockContentItem.formatPrice(data.iepRefPriceLowLimit), false))

                        // A null direction shows N/A; otherwise formatDirection renders it with
                        // the resources.
                        list.add(StockContentItem.MoreItem(
                            R.string.balance_direction,
                            data.casDirection?.let { direction ->
                                StockContentItem.formatDirection(direction, resources)
                            } ?: "N/A", false))

                        // A null or blank quantity shows N/A, e.g. " " gives N/A while "1000" is
                        // shown as is.
                        list.add(StockContentItem.MoreItem(
                            R.string.balance_qty,
                            data.casBalanceQTY?.takeIf { it.isNotBlank() } ?: "N/A", false))
                    }

                    // POS
                    if (data.posIndicator == "1") {
                        // POS adds buy-up and sell-low prices beside its reference limits, so it
                        // has seven rows after its header, against five for CAS.
                        list.add(StockContentItem.MoreItem(R.string.stock_pos, "", false))
                        list.add(StockContentItem.MoreItem(
                            R.string.pos_ref_price, StockContentItem.formatPrice(data.posRefPrice), false))

                        list.add(StockContentItem.MoreItem(
                            R.string.pos_buy_upper_price,
                            StockContentItem.formatPrice(data.posBuyUpPrice), false))

                        list.add(StockContentItem.MoreItem(
                            R.string.pos_upper_price,
                            StockContentItem.formatPrice(data.posRefPriceUpLimit), false))

                        list.add(StockContentItem.MoreItem(
                            R.string.pos_sell_lower_price,
                            StockContentItem.formatPrice(data.posSellLowPrice), false))

                        list.add(StockContentItem.MoreItem(
                            R.string.pos_lower_price,
                            StockContentItem.formatPrice(data.posRefPriceLowLimit), false))

                        // Same N/A rule as the CAS direction row.
                        list.add(StockContentItem.MoreItem(
                            R.string.balance_direction,
                            data.posDirection?.let { direction ->
                                StockContentItem.formatDirection(direction, resources)
                            } ?: "N/A", false))

                        list.add(StockContentItem.MoreItem(
                            R.string.balance_qty,
                            data.posBalanceQTY?.takeIf { it.isNotBlank() } ?: "N/A", false))
                    }
                }
            }
        }
}
