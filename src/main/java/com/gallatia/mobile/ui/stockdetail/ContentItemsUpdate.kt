/*
 * Builds the flat list of stock detail rows from a CombineData snapshot and the view model's
 * current state, then posts the list to the target live data. Sections are appended in a fixed
 * order: chart controls and chart rows for HKEX only, then the order title and orders, then the
 * more-info tab header with the selected tab's rows. A remark row closes the list, and its view
 * case follows the exchange.
 */
package com.gallatia.mobile.ui.stockdetail

import androidx.lifecycle.MediatorLiveData
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.data.model.StockChartSetting
import com.gallatia.mobile.data.repository.StockRepository
import com.gallatia.mobile.ui.base.view.ETNetPowerByView.ViewCase
import com.gallatia.mobile.ui.base.view.ETNetPowerByView.ViewCaseInput
import com.gallatia.mobile.ui.stockdetail.data.MoreTabsEnum
import com.gallatia.mobile.ui.stockdetail.data.StockChartSettingItem
import com.gallatia.mobile.ui.stockdetail.data.StockContentItem
import com.gallatia.mobile.utils.DateUtils
import com.gallatia.mobile.utils.ext.splitToPair
import com.gallatia.mobile.utils.ext.toExchangeCode

internal suspend fun updateContentItemsAsync(
    model: StockDetailViewModel,
    data: CombineData,
    liveData: MediatorLiveData<List<StockContentItem>>
) {
    val list = mutableListOf<StockContentItem>()
    // Read once here; only the TimePeriodItem whose period equals this value is marked selected,
    // and none is when it is null.
    val selectedTimePeriod = model.selectedTimePeriod.value

    // Null when the pid live data is unset or the pid cannot be split, so the chart section is
    // skipped and the remark falls back to DETAIL_US_TE.
    val exchangeCode = model.stockPidLiveData.value?.let {
        it.splitToPair()?.first?.toExchangeCode()
    }

    // The chart controller bar and the chart rows are only shown for HKEX stocks.
    if (exchangeCode == StockRepository.ExChangeCode.HKEX) {
        val tabs = StockChartSetting.TimePeriod.values().map {
            StockChartSettingItem.TimePeriodItem(
                it,
                it == selectedTimePeriod
            )
        }
        list.add(StockContentItem.ChartControllerBar(tabs))
        // stockChartData must be non-null for HKEX stocks or this throws.
        list.addAll(data.stockChartData!!)
    }

    // osOrderItems must not be null here; an empty list adds neither title nor orders.
    if (data.osOrderItems!!.isNotEmpty()) {
        // An unset showOrder counts as false, so only the collapsed title row is added.
        val showOrder = model.showOrder.value == true
        list.add(StockContentItem.OrderTitle(showOrder))
        if (showOrder) {
            list.addAll(data.osOrderItems!!)
        }
    }

    val infoTabSelect = data.selectedTab == MoreTabsEnum.Info
    val announceTabSelect = data.selectedTab == MoreTabsEnum.Announce
    list.add(
        StockContentItem.MoreTitleTabs(
            infoTabSelected = infoTabSelect,
            announceTabSelected = announceTabSelect
        )
    )
    // A null tab, or any other tab, leaves just the header row in this section.
    when (data.selectedTab) {
        MoreTabsEnum.Info -> list.addAll(data.moreInfoItems!!)
        MoreTabsEnum.Announce -> {
            // A missing result at any level counts as empty, giving the empty title row followed
            // by the disclaimer.
            val result = data.announceListResult?.announceListResult?.announceListItem
                ?: emptyList()
            if (result.isEmpty()) {
                list.add(StockContentItem.MoreAnnounceEmptyTitle)
            }else{
                list.add(StockContentItem.MoreAnnounceTitle)
                // index is the item's position in the announcement list, starting at 0.
                val announceItems = result.mapIndexed { index, announceItem ->
                    val name = announceItem.narrative ?: ""
                    val exDate =
                        DateUtils.format2(announceItem.eXDATE)
                    val payDate =
                        DateUtils.format2(announceItem.paydate)
                    StockContentItem.MoreAnnounceItem(name, index, exDate, payDate)
                }
                list.addAll(announceItems)
            }
            list.add(StockContentItem.AnnounceDisclaimer(model.resources.getString(R.string.dividend_declaration_above)))
        }
        else -> {}
    }

    val vc = when (exchangeCode) {
        StockRepository.ExChangeCode.HKEX -> ViewCase.DETAIL_HK
        StockRepository.ExChangeCode.SSE,
        StockRepository.ExChangeCode.SZSE -> ViewCase.DETAIL_A
        else -> ViewCase.DETAIL_US_TE
    }
    list.add(
        StockContentItem.ETNetRemarkView(ViewCaseInput(vc, model.userRepository.isLoggedIn()))
    )

    // postValue allows this suspend function to run off the main thread; observers get the list
    // later on the main thread.
    liveData.postValue(list)
}
