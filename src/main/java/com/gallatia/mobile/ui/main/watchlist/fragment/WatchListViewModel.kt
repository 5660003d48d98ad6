/*
 * Backs one watch-list page, picked by the saved position, turning the repository's settings into
 * the rows the screen shows and into navigation events. The chosen group's pid list feeds a quote
 * request. A separately selected pid feeds its own quote, spread table and chart requests. All
 * four results merge into one row list through a shared snapshot that each update replaces. That
 * row list, cut down to the on-screen index range, yields the HKEX pids to stream. Adapter
 * callbacks either change the selected pid or post a Navigator value carrying its payload in the
 * mutable any field.
 */
package com.gallatia.mobile.ui.main.watchlist.fragment

import android.content.SharedPreferences
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.data.db.ProductDao
import com.gallatia.mobile.data.model.Resource
import com.gallatia.mobile.data.model.Status
import com.gallatia.mobile.data.model.StockChartSetting
import com.gallatia.mobile.data.model.db.ProductDBDetail
import com.gallatia.mobile.data.model.etnet.ChartDataResponse
import com.gallatia.mobile.data.model.response.SpreadTable
import com.gallatia.mobile.data.repository.StockRepository
import com.gallatia.mobile.data.repository.UserRepository
import com.gallatia.mobile.ui.main.watchlist.fragment.adapter.WatchListAdapter
import com.gallatia.mobile.ui.main.watchlist.fragment.data.WatchListData
import com.gallatia.mobile.utils.PriceUtils
import com.gallatia.mobile.utils.ext.parseExchangeCode
import com.gallatia.mobile.utils.ext.splitToPair
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class WatchListViewModel @Inject constructor(
    private val pref: SharedPreferences,
    state: SavedStateHandle,
    private val stockRepo: StockRepository,
    private val productDao: ProductDao,
    private val userRepo: UserRepository
) :
    ViewModel() {

    /**
     * The payload sits on the shared enum constant, so each emission overwrites the any value left
     * by the previous use of that constant.
     */
    enum class Navigator(var any: Any? = null) {
        NULL,
        ERROR,
        STOCK_DETAIL,
        BUY_ORDER,
        SELL_ORDER,
        MENU,
        SEARCH,
        STOCK_CODE_NOT_FOUND,
        INACTIVE
    }

    val navigatorEvents = MediatorLiveData<Navigator>()
    val navigatorEventsAlias: LiveData<Navigator> get() = navigatorEvents

    val stockRepository: StockRepository get() = stockRepo

    /**
     * A missing "_KEY_POS_" entry throws here, so the page cannot be created without its position
     * argument.
     */
    private val position: Int = state.get<Int>("_KEY_POS_")!!

    //region group selector

    val selectedGroup = stockRepo.firstSettingLiveData.map {
        // A position past the end of the settings lists yields null, which the pids mediator below
        // turns into an empty list.
        val watchList = it.lists?.getOrNull(position) ?: return@map null
        Pair(watchList.getOrCreateId(), watchList.pidList)
    }

    //endregion

    //region data loading

    val pids = MediatorLiveData<List<String>>().apply {
        addSource(selectedGroup) { this.value = it?.second ?: emptyList() }
    }

    /**
     * Each new pid list starts a fresh getStocks request and drops the previous one's updates.
     */
    private val stockDetailList = pids.switchMap {
        stockRepo.getStocks(it)
    }

    /** The quote list request; its status drives the refresh spinner. */
    val stockDetails: LiveData<Resource<List<ProductDBDetail>>> get() = stockDetailList

    val selectedPid = MutableLiveData<String?>()

    private val selectedResponse = selectedPid.switchMap {
        // Assumes selectedPid is only set to non-null values; a null selection would throw here
        // and in the spread-table mapping below.
        stockRepo.getStock(it!!, false).map { response ->
            response.data
        }
    }

    private val selectedSpreadTable = selectedPid.switchMap {
        stockRepo.getSpreadTable(it!!).map { response ->
            response.data
        }
    }

    /**
     * The part of the pid before the split is read with the enum's valueOf, which throws on a name
     * that is not a known exchange code.
     */
    private val selectedChart = selectedPid.switchMap { pid ->
        when (pid?.splitToPair()?.first?.let(StockRepository.ExChangeCode::valueOf)) {
            // Only HKEX rows load a one-minute chart; any other exchange gets a fixed ERROR entry
            // with the chart and the 52-week set hidden.
            StockRepository.ExChangeCode.HKEX -> {
                stockRepo
                    .getStockChartData(
                        pid!!,
                        StockChartSetting.TimePeriod.TP1m.key,
                        false
                    ).map { response ->
                        val data = response.data
                        SelectedChart(
                            pid = pid,
                            chartStatus = response.status,
                            chartData = data?.data?.stockList,
                            isShowChart = true,
                            isShow52Set = true
                        )
                    }
            }
            else -> MutableLiveData(
                SelectedChart(
                    pid = pid ?: "",
                    chartStatus = Status.ERROR,
                    chartData = null,
                    isShowChart = false,
                    isShow52Set = false
                )
            )
        }
    }


    /**
     * Holds the latest value from each of the four sources; each source replaces only its own
     * field, and then all the rows are rebuilt.
     */
    private var itemsState: ItemsCombineData = ItemsCombineData()
    private val _items = MediatorLiveData<List<WatchListData>>().apply {
        addSource(stockDetailList) {
            itemsState = itemsState.copy(detailList = it.data)
            combineItems(this, itemsState)
        }
        addSource(selectedChart) {
            itemsState = itemsState.copy(selectedChart = it)
            combineItems(this, itemsState)
        }
        addSource(selectedResponse) {
            itemsState = itemsState.copy(selectedResponse = it)
            combineItems(this, itemsState)
        }
        addSource(selectedSpreadTable) {
            itemsState = itemsState.copy(selectedSpreadTable = it)
            combineItems(this, itemsState)
        }
    }
    val itemList get() = _items

    private var visiblePidsState: VisiblePidsCombineData = VisiblePidsCombineData()
    /**
     * An inclusive pair of first and last row indices on screen, supplied by the screen.
     */
    val visiblePidsRange = MutableLiveData<Pair<Int, Int>>()
    private val _visiblePids = MediatorLiveData<List<String>>().apply {
        addSource(itemList) {
            visiblePidsState = visiblePidsState.copy(list = it)
            filterVisiblePids(this, visiblePidsState)
        }
        addSource(visiblePidsRange.distinctUntilChanged()) {
            visiblePidsState = visiblePidsState.copy(pair = it)
            filterVisiblePids(this, visiblePidsState)
        }
    }

    /** The visible HKEX pids, streamed by the screen; an equal list is not sent again. */
    val visiblePids = _visiblePids.map {
        // Rows that are not on screen are already dropped; this keeps only pids whose text
        // contains "HKEX".
        it.filter { pid -> pid.contains("HKEX") }
    }.distinctUntilChanged()
    //endregion


    //region adapter cb

    val adapterCallback = object : WatchListAdapter.Callback {
        override fun onBuyClick(pid: String) {
            navigatorEvents.value = Navigator.BUY_ORDER.apply {
                this.any = pid
            }
        }

        // A pid missing from the current quote list is ignored, and a suspended stock only reports
        // STOCK_CODE_NOT_FOUND.
        override fun onRowClick(pid: String) {
            val detailList = stockDetailList.value?.data.orEmpty()
            val stock = detailList.find { pid == it.pid } ?: return
            if (stock.isSuspend) {
                navigatorEvents.value = Navigator.STOCK_CODE_NOT_FOUND
                return
            }
            val extType = pid.parseExchangeCode() ?: return
            when {

                // The first tap on a row selects it, which loads its chart and spread table and
                // expands it. A second tap on the same pid opens the stock detail.
                extType.isAllowDetail -> {
                    if (pid == selectedPid.value) {
                        val event = Navigator.STOCK_DETAIL.apply { any = pid }
                        navigatorEvents.value = event
                    } else {
                        selectedPid.value = pid
                    }

                }
                // Exchanges without detail support but with order support go straight to a buy
                // order.
                extType.isAllowOrder -> {
                    val event = Navigator.BUY_ORDER.apply { any = pid }
                    navigatorEvents.value = event
                }
                else -> {
                    navigatorEvents.value = Navigator.INACTIVE
                }
            }
        }

        override fun onSellClick(pid: String) {
            navigatorEvents.value = Navigator.SELL_ORDER.apply {
                this.any = pid
            }
        }

        override fun onAddClick() {
            navigatorEvents.value = Navigator.SEARCH
        }

        override fun onItemLongClick(v: View, item: WatchListData.StockLiteItem) {
            navigatorEvents.value = Navigator.MENU.apply {
                this.any = v to item.pid
            }
        }
    }

    /**
     * Meant to be added to navigatorEvents with addSource for one add request. It detaches as soon
     * as the status leaves LOADING and posts ERROR with the message on failure.
     */
    class AddItemToWatchListObserver(
        private val viewModel: WatchListViewModel,
        private val source: LiveData<out Resource<*>>
    ) : Observer<Resource<*>> {
        override fun onChanged(resource: Resource<*>) {
            if (resource.status != Status.LOADING)
                viewModel.navigatorEvents.removeSource(source)
            if (resource.status == Status.ERROR) {
                viewModel.navigatorEvents.value =
                    Navigator.ERROR.apply { any = resource.message }
            }
        }
    }

    /**
     * Does the same for a remove request: it detaches after the first status other than LOADING
     * and reports ERROR with its message.
     */
    class RemoveItemFromWatchListObserver(
        private val viewModel: WatchListViewModel,
        private val source: LiveData<out Resource<*>>
    ) : Observer<Resource<*>> {
        override fun onChanged(resource: Resource<*>) {
            if (resource.status != Status.LOADING)
                viewModel.navigatorEvents.removeSource(source)
            if (resource.status == Status.ERROR) {
                viewModel.navigatorEvents.value =
                    Navigator.ERROR.apply { any = resource.message }
            }
        }
    }


    //endregion


    data class SelectedChart(
        val pid: String,
        val chartStatus: Status,
        val chartData: List<ChartDataResponse.Data.Stock?>?,
        val isShowChart: Boolean,
        val isShow52Set: Boolean
    )

    /**
     * A snapshot of the latest quote list and selected-row results; the rows are rebuilt only once
     * detailList is present.
     */
    private data class ItemsCombineData(
        val detailList: List<ProductDBDetail>? = null,
        val selectedChart: SelectedChart? = null,
        val selectedSpreadTable: SpreadTable? = null,
        val selectedResponse: ProductDBDetail? = null
    )

    /**
     * Rows and the visible range; both must be known before any pids are emitted.
     */
    private data class VisiblePidsCombineData(
        val list: List<WatchListData>? = null,
        val pair: Pair<Int, Int>? = null
    )

    private fun combineItems(
        data: MediatorLiveData<List<WatchListData>>,
        a: ItemsCombineData
    ) {
        itemsState = a
        /**
         * Until the first quote list arrives nothing is emitted, even if chart or spread results
         * come first.
         */
        val details = a.detailList ?: return
        data.value = mutableListOf<WatchListData>().apply {
            details.forEach { detail ->
                val pid = detail.pid
                // With no chart yet, the pid is compared with false and never matches. So a row is
                // marked selected only once the chart result for that pid has arrived. For
                // example, with a chart for pid P, only P's row gets isShowMore, chart data and
                // the spread table.
                val isSelectedChart = pid == (a.selectedChart?.pid ?: false)
                // chart data and spread table only apply to the selected row
                val chart = if (isSelectedChart) a.selectedChart else null
                add(
                    WatchListData.StockLiteItem(
                        pid = pid,
                        name = detail.localizedName(userRepo.getLanguage()),
                        productCode = detail.productCode,
                        marketCode = detail.exchangeCode,
                        priceStr = detail.nominal?.let(PriceUtils::formatPrice) ?: "-",
                        prevClose = detail.prevClose,
                        upDownColorResId = detail.change?.let {
                            // The colour for a price change comes from PriceUtils together with
                            // the preferences; a null change falls back to the secondary text
                            // colour.
                            PriceUtils.getChangeColorRes(pref, it)
                        } ?: R.color.secondaryText,
                        priceChangeStr = detail.change?.let(PriceUtils::formatPrice) ?: "-",
                        priceChangeRatioStr = detail.changepct?.let(PriceUtils::formatSignedPercent)
                            ?: "-",
                        isShowMore = isSelectedChart,
                        isInvalid = detail.isSuspend,
                        //region right side
                        bidStr = (detail.bidshare1?.let {
                            "${PriceUtils.formatCompactDecimal(it)} x "
                        } ?: "") +
                                (detail.bid?.let { PriceUtils.formatPrice(it) } ?: ""),
                        askStr = (detail.ask?.let { PriceUtils.formatPrice(it) } ?: "") +
                                (detail.askshare1?.let { " x ${PriceUtils.formatCompactDecimal(it)}" }
                                    ?: ""),
                        high = detail.high?.let(PriceUtils::formatPrice) ?: "-",
                        low = detail.low?.let(PriceUtils::formatPrice) ?: "-",
                        w52High = detail.high52w?.let(PriceUtils::formatPrice) ?: "-",
                        w52Low = detail.low52w?.let(PriceUtils::formatPrice) ?: "-",
                        //endregion
                        // region chart

                        chartStatus = chart?.chartStatus ?: Status.LOADING,
                        chartData = chart?.chartData,
                        isShowChart = chart?.isShowChart ?: false,
                        isShow52Set = chart?.isShow52Set ?: false,
                        //endregion

                        ccy = detail.ccy,
                        turnOver = detail.turnover ?: "N/A",
                        volume = detail.volume ?: "N/A",
                        spreadTable = if (isSelectedChart) a.selectedSpreadTable else null
                    )
                )
            }
            // These two extra rows always follow the stock rows, so the list is two longer than
            // the quote list. The visible-range filter skips them because they are not
            // StockLiteItem.
            add(WatchListData.AddItem)
            val showEtNet = userRepo.hasValidAccess()
            add(WatchListData.EtNetItem(showEtNet))
        }
    }

    private fun filterVisiblePids(
        data: MediatorLiveData<List<String>>,
        a: VisiblePidsCombineData
    ) {
        visiblePidsState = a
        val pids = a.list ?: return
        val range = a.pair ?: return
        // The range is inclusive at both ends. For example, range (2, 4) over six rows keeps
        // indices 2, 3 and 4. Any of those that is an add or info row becomes null and is removed.
        data.value = pids.mapIndexed { i, it ->
            return@mapIndexed if (i < range.first || i > range.second) {
                null
            } else {
                (it as? WatchListData.StockLiteItem)?.pid
            }
        }.filterNotNull()
    }
}
