package com.gallatia.mobile.ui.stockdetail

import android.content.SharedPreferences
import android.content.res.Resources
import android.graphics.Matrix
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.data.model.StockChartSetting
import com.gallatia.mobile.data.repository.AppSettingRepository
import com.gallatia.mobile.data.repository.StockRepository
import com.gallatia.mobile.data.repository.TradeBookRepository
import com.gallatia.mobile.data.repository.UserRepository
import com.gallatia.mobile.ui.stockdetail.data.MoreTabsEnum
import com.gallatia.mobile.ui.stockdetail.data.QuoteMeterBarUI
import com.gallatia.mobile.ui.stockdetail.data.StockChartSettingItem
import com.gallatia.mobile.ui.stockdetail.data.StockContentItem
import com.gallatia.mobile.utils.network.NetworkMonitorService
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Screen state for one stock. Most streams follow stockPidLiveData, but pidCombine and everything
 * built on it follow appSettingRepository.stockPidLiveData, so both must point at the same stock.
 */
@HiltViewModel
class StockDetailViewModel @Inject constructor(
        val resources: Resources,
        val prefs: SharedPreferences,
        val stockRepository: StockRepository,
        val userRepository: UserRepository,
        val appSettingRepository: AppSettingRepository,
        val tradeBookRepository: TradeBookRepository,
        val networkMonitorService: NetworkMonitorService
) : ViewModel() {

    enum class Navigator(var str: String) {
        NULL(""), TO_BUY(""), TO_SELL(""), TO_SEARCH(""), SHOW_FAV_DIALOG("")
    }

    var isAutoRefreshEnabled = false
    var isInitialized = false
    var lastRefreshTime = 0L
    val tickTime = MutableLiveData(0L)

    init {
        // Posts a refresh tick when the user has access, the network is up
        // and more than a minute has passed since the last refresh
        val timer = Timer()
        // The first check runs after 60 s, then every 3 s. Nothing here updates lastRefreshTime,
        // so once it is over a minute old a tick is posted every 3 s until the caller updates it.
        timer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                if (userRepository.hasValidAccess() && System.currentTimeMillis() - lastRefreshTime > 60000L && networkMonitorService.isNetworkAvailable.value == true)
                    // postValue, not value, because run() is called on the Timer thread.
                    tickTime.postValue(System.currentTimeMillis())
            }
        }, 60000, 3000)
    }

    /**
     * Both fields are compared so a lookup yielding the same code and type counts as unchanged.
     */
    class PidCombineData(
            val exchangeCode: StockRepository.ExChangeCode?,
            val detailType: StockRepository.DetailStockType?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PidCombineData) return false

            if (exchangeCode != other.exchangeCode) return false
            if (detailType != other.detailType) return false

            return true
        }

        override fun hashCode(): Int {
            var result = exchangeCode?.hashCode() ?: 0
            // Null fields hash as 0, so two all-null instances are equal and share hash 0.
            result = 31 * result + (detailType?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "PidCombineData(stockExchangeCode=$exchangeCode, detailType=$detailType)"
        }

    }

    val stockPidLiveData = MutableLiveData<String>()

    val stockData = stockPidLiveData.switchMap {
        appSettingRepository.stockDetailDataLiveData(it)
    }

    val pidCombine = appSettingRepository.stockPidLiveData.switchMap {
        liveData {
            val exchangeCode = stockRepository.getExchangeCode(it.exchangeCode)
            // The detail type is looked up only when the exchange code resolves; otherwise both
            // fields stay null.
            emit(PidCombineData(exchangeCode, exchangeCode?.let { code -> stockRepository.getDetailStockType(code) }))
        }
    }

    val quoteMeterBarUI = run {
        data class CombineData(
                val exChangeCode: StockRepository.ExChangeCode?,
                val quoteCount: Int?,
                val isRealTime: Boolean?,
                val lastUpdateDate: Date?
        )

        // Kept outside the mediator so each source replaces one field with copy() and keeps the
        // others.
        var combineData = CombineData(null, null, null, null)

        MediatorLiveData<QuoteMeterBarUI>().apply {
            // Shows the bar only once every part is known
            fun updateQuoteMeterBarUI(newData: CombineData) {
                combineData = newData
                val (exChangeCode, quoteCount, isRealTime, lastUpdateDate) = newData
                // A field that goes back to null leaves the last published bar in place; it is not
                // cleared.
                if (exChangeCode == null) return
                if (isRealTime == null) return
                if (lastUpdateDate == null) return
                if (quoteCount == null) return
                val isShowPopUp = userRepository.isLoggedIn() && exChangeCode == StockRepository.ExChangeCode.HKEX
                val quote = quoteCount.toString()
                // Locale.ROOT keeps the digits and colon independent of the device locale, e.g.
                // 09:05.
                val dateStr = SimpleDateFormat("HH:mm", Locale.ROOT).format(lastUpdateDate) ?: "N/A"
                value = QuoteMeterBarUI(isShowPopUp, quote, dateStr, isRealTime, exChangeCode == StockRepository.ExChangeCode.HKEX)
            }

            addSource(pidCombine.map { it.exchangeCode }.distinctUntilChanged()) {
                updateQuoteMeterBarUI(combineData.copy(exChangeCode = it))
            }

            addSource(stockData.map {
                (it as? QuantDetailDataResult.Result)?.stockData?.lastUpdateDate
            }.distinctUntilChanged()) {
                updateQuoteMeterBarUI(combineData.copy(lastUpdateDate = it))
            }

            addSource(stockData.map {
                (it as? QuantDetailDataResult.Result)?.stockData?.quoteCount
            }.distinctUntilChanged()) {
                updateQuoteMeterBarUI(combineData.copy(quoteCount = it))
            }

            addSource(userRepository.badgeCount.distinctUntilChanged()) {
                // Real time is anything other than DELAY, so an unknown status also counts as real
                // time.
                updateQuoteMeterBarUI(combineData.copy(isRealTime = it.status != StockRepository.InfoStatus.DELAY))
            }
        }
    }

    val priceListener = StockDetailClickListener(this, 0)
    val titleStr = stockData.map {
        when (it) {
            is QuantDetailDataResult.Result -> it.stockData.pidTitle
            else -> ""
        }?.trim()
    }
    val isSuspended = stockData.map {
        (it as? QuantDetailDataResult.Result)?.stockData?.isSuspended == true
    }
    val prevCloseLiveData =
            stockData.map {
                (it as? QuantDetailDataResult.Result)?.stockData?.prevClose
            }.distinctUntilChanged()

    val isShowQuoteMeterBar = pidCombine.map {
        it.exchangeCode != null && it.detailType != null
    }.distinctUntilChanged()

    val isShowBidAskList = pidCombine.map {
        // US ETFs and US stocks qualify on type alone; others only on HKEX. A null type never
        // qualifies.
        it.detailType != null && (
                (it.detailType == StockRepository.DetailStockType.US_ETF || it.detailType == StockRepository.DetailStockType.US_STOCK)
                        || it.exchangeCode == StockRepository.ExChangeCode.HKEX
                )
    }.distinctUntilChanged()

    val isShowBidAskListIcon = isShowBidAskList.map {
        // The web view setting is read once per change of isShowBidAskList and not observed, so a
        // later change to it appears only when isShowBidAskList changes again.
        it && (appSettingRepository.webviewUrlLiveData.value)?.stockDetailSetting?.let {
            it.webviewIos || it.bigButton || it.ebilling
        } == true
    }

    val bidAskSizes = arrayOf(1, 5, 10)
    /**
     * Index 1 starts the list at "5".
     */
    val bidAskSizeIndex = MutableLiveData(1)
    val bidAskSize = isShowBidAskListIcon.switchMap { result ->
        when (result) {
            // When the icon is hidden, the switchMap drops the index source and sets no new value.
            true -> bidAskSizeIndex.map {
                "${bidAskSizes[it]}"
            }
            else -> null
        }
    }

    val bidAskList = isShowBidAskList.switchMap { result ->
        when (result) {
            true -> appSettingRepository.stockTradeIndicatorLiveData.switchMap { trade ->
                stockPidLiveData.map { pid ->
                    trade[pid]
                }.distinctUntilChanged()
            }

            else -> null
        }
    }

    fun nextBidAskSize() {
        // Cycles the index 1 → 2 → 0 → 1, shown as 5 → 10 → 1 → 5. A null index counts as 1, so
        // the next one is 2.
        bidAskSizeIndex.value = ((bidAskSizeIndex.value ?: 1) + 1) % bidAskSizes.size
    }

    val topInfoData = stockPidLiveData.switchMap(IsFavMapLambda(this)).distinctUntilChanged().switchMap { isFav ->
        pidCombine.map {
            // graphType is read when pidCombine emits, not observed, so a graph change alone does
            // not rebuild TopInfo.
            TopInfo(
                    isFav ?: false,
                    it.exchangeCode,
                    it.detailType,
                    stockRepository.secondSettingLiveData.value?.graphType,
            )
        }
    }

    val selectedTimePeriod = MediatorLiveData<StockChartSetting.TimePeriod>().apply {
        addSource(stockRepository.secondSettingLiveData) {
            // A null setting clears the selection.
            value = it?.timePeriod
        }
    }

    val stockChartResource = stockPidLiveData.switchMap {
        stockRepository.getStockChartResourceLiveData(it)
    }

    val spreadTableResource = stockPidLiveData.switchMap {
        stockRepository.getSpreadTableResourceLiveData(it)
    }

    val selectedSetting = stockRepository.secondSettingLiveData.switchMap {
        stockRepository.getStockSettingResourceLiveData(it)
    }

    val chartCombineDataList = spreadTableResource.switchMap {
        stockRepository.getChartCombineDataList(it)
    }

    val chartMatrix = MutableLiveData<Matrix>()
    val scrollPositionOffset = MutableLiveData<Float>()

    val stockChartSource = run {
        data class CombineData(
                val matrix: Matrix?,
                val scrollPositionOffset: Float?,
                val chartItems: List<StockContentItem>?
        )

        // Matrix and offset may still be null when the first chart items arrive; the items are
        // built with nulls until the callback supplies them.
        var combineData = CombineData(null, null, null)

        MediatorLiveData<List<StockContentItem>>().apply {
            // Applies the shared chart matrix and scroll offset to every chart item
            fun updateStockChartItems(newData: CombineData) {
                combineData = newData
                val list = newData.chartItems ?: return
                // Only main and technical charts pass through; every other item type is dropped
                // here.
                value = list.mapNotNull {
                    when (it) {
                        is StockContentItem.MainChart -> it.copy(
                                matrix = newData.matrix,
                                scrollPositionOffset = newData.scrollPositionOffset,
                        )
                        is StockContentItem.TechChart -> it.copy(
                                matrix = newData.matrix,
                                scrollPositionOffset = newData.scrollPositionOffset,
                        )
                        else -> null
                    }
                }
            }

            addSource(chartMatrix) {
                updateStockChartItems(combineData.copy(matrix = it))
            }

            addSource(scrollPositionOffset) {
                updateStockChartItems(combineData.copy(scrollPositionOffset = it))
            }

            addSource(chartCombineDataList) {
                updateStockChartItems(combineData.copy(chartItems = it))
            }
        }
    }

    val osOrderSource = stockPidLiveData.switchMap {
        stockRepository.getOsOrderItems(it)
    }

    val statusInfoItems = pidCombine.switchMap {
        stockRepository.getStatusInfoItems(it)
    }

    val moreTabSelection = MutableLiveData(MoreTabsEnum.Info)

    val stockAnnounceResponse = stockPidLiveData.switchMap {
        stockRepository.getStockAnnounceItems(it)
    }

    val moreInfoItemsLiveData = pidCombine.switchMap {
        stockRepository.getMoreInfoItems(it)
    }

    val contentLayoutSetting = appSettingRepository.contentLayoutSetting.distinctUntilChanged()

    val contentItems = run {
        data class CombineData(
                val isSuspended: Boolean,
                val selectedTab: MoreTabsEnum?,
                val chartItems: List<StockContentItem>?,
                val moreInfoItems: List<StockContentItem>?,
                val osOrderItems: List<StockContentItem>?,
                val announceItems: List<StockContentItem>?
        )

        var combineData = CombineData(false, null, null, null, null, null)

        MediatorLiveData<List<StockContentItem>>().apply {
            // Rebuilds the list in the background once the tab, charts, info and orders are known
            fun update(newData: CombineData) {
                combineData = newData
                // Destructured before launch, so the coroutine works on a snapshot while later
                // sources replace combineData.
                val (isSuspended, selectedTab, chartItems, moreInfoItems, osOrderItems, announceItems) = newData
                // Announcements are optional; the other four must all have arrived before anything
                // is posted.
                if (selectedTab != null && chartItems != null && moreInfoItems != null && osOrderItems != null) {
                    // Each qualifying update starts its own coroutine and posts from it, so
                    // postValue is required off the main thread.
                    CoroutineScope(Dispatchers.IO).launch {
                        val items = ArrayList<StockContentItem>()
                        // Order is charts, unless suspended, then the selected tab's items, then
                        // announcements.
                        if (!isSuspended) items.addAll(chartItems)
                        when (selectedTab) {
                            // Any tab other than OsOrder shows the more info items.
                            MoreTabsEnum.OsOrder -> items.addAll(osOrderItems)
                            else -> items.addAll(moreInfoItems)
                        }
                        announceItems?.let { items.addAll(it) }
                        postValue(items)
                    }
                }
            }

            addSource(stockData.map {
                (it as? QuantDetailDataResult.Result)?.stockData?.isSuspended == true
            }.distinctUntilChanged()) {
                update(combineData.copy(isSuspended = it))
            }

            // A layout change only rebuilds the current list
            addSource(contentLayoutSetting) {
                update(combineData)
            }

            addSource(stockChartSource) {
                update(combineData.copy(chartItems = it))
            }

            addSource(moreInfoItemsLiveData) {
                update(combineData.copy(moreInfoItems = it))
            }

            addSource(osOrderSource) {
                update(combineData.copy(osOrderItems = it))
            }

            addSource(moreTabSelection) {
                update(combineData.copy(selectedTab = it))
            }

            addSource(stockAnnounceResponse) {
                update(combineData.copy(announceItems = it))
            }
        }
    }

    /**
     * Each flag starts false, so no value exists until one source emits. Loading lasts until
     * stockData is a Result and the announce response is non-null.
     */
    val _isLoading = MediatorLiveData<Boolean>().apply {
        var isStockLoading = false
        var isAnnounceLoading = false

        addSource(stockData) {
            // Any non-Result state, error included, counts as loading.
            isStockLoading = it !is QuantDetailDataResult.Result
            value = isStockLoading || isAnnounceLoading
        }

        addSource(stockAnnounceResponse) {
            isAnnounceLoading = it == null
            value = isStockLoading || isAnnounceLoading
        }
    }

    val selectedIndicators = MutableLiveData(HashSet<StockChartSetting.Indicator>())
    /**
     * The expand icon shows only for indicators in indicationTypeList. Expanded means the user has
     * toggled it into selectedIndicators.
     */
    fun createIndicationTitle(it: StockChartSetting.Indicator, selectedSetting: StockChartSetting) = StockChartSettingItem.IndicationTitle(
            type = it,
            isIndicationExpandIconVisible = selectedSetting.indicationTypeList.contains(it),
            isExpand = selectedIndicators.value?.contains(it) == true
    )

    /**
     * Returns null while collapsed, and buildStockChartSettingItems filters out the null, so a
     * collapsed indicator has no value rows.
     */
    fun createIndicationValueList(it: StockChartSetting.Indicator, selectedSetting: StockChartSetting): StockChartSettingItem.IndicationValueList? =
            if (selectedIndicators.value?.contains(it) == true) {
                StockChartSettingItem.IndicationValueList(
                        it,
                        it.indicators.map { value ->
                            StockChartSettingItem.IndicationValue(
                                    value,
                                    selectedSetting.indicatorValues[value.name] ?: value.defaultValue
                            )
                        },
                        selectedIndicators.value?.contains(it) == true
                )
            } else null

    /**
     * 選擇的設定值
     */
    val settingUI = run {
        fun buildStockChartSettingItems(data: MediatorLiveData<ArrayList<StockChartSettingItem>?>) {
            val selectedSetting = stockRepository.secondSettingLiveData.value
            // With no setting the list becomes null rather than empty.
            if (selectedSetting == null) {
                data.value = null
                return
            }
            // Fixed order: graph types, time periods, the main title with SMA and BB, then the
            // technical title with MACD, RSI and VOL, each followed by its values when expanded.
            data.value = arrayOf<StockChartSettingItem?>(
                    StockChartSettingItem.GraphItemList((StockChartSetting.GraphType.values().toList()).map { items ->
                        StockChartSettingItem.GraphItem(
                                value = items,
                                isSelected = items == selectedSetting.graphType
                        )
                    }),
                    StockChartSettingItem.TimePeriodList((StockChartSetting.TimePeriod.values()).map { items ->
                        StockChartSettingItem.TimePeriodItem(
                                value = items,
                                isSelected = items == selectedSetting.timePeriod
                        )
                    }),
                    StockChartSettingItem.UITitle(R.string.stock_chart_setting_main_title),
                    createIndicationTitle(StockChartSetting.Indicator.SMA, selectedSetting),
                    createIndicationValueList(StockChartSetting.Indicator.SMA, selectedSetting),
                    createIndicationTitle(StockChartSetting.Indicator.BB, selectedSetting),
                    createIndicationValueList(StockChartSetting.Indicator.BB, selectedSetting),
                    StockChartSettingItem.UITitle(R.string.stock_chart_setting_technical_title),
                    createIndicationTitle(StockChartSetting.Indicator.MACD, selectedSetting),
                    createIndicationValueList(StockChartSetting.Indicator.MACD, selectedSetting),
                    createIndicationTitle(StockChartSetting.Indicator.RSI, selectedSetting),
                    createIndicationValueList(StockChartSetting.Indicator.RSI, selectedSetting),
                    createIndicationTitle(StockChartSetting.Indicator.VOL, selectedSetting),
                    createIndicationValueList(StockChartSetting.Indicator.VOL, selectedSetting)
            ).filterNotNull().let(::ArrayList)
        }

        MediatorLiveData<ArrayList<StockChartSettingItem>?>().apply {

            addSource(stockRepository.secondSettingLiveData) {
                buildStockChartSettingItems(this)
            }

            addSource(selectedIndicators) {
                buildStockChartSettingItems(this)
            }
        }
    }

    val stockChartSettingCallback = object : StockChartSettingCallback {
        override fun onClickIndicationTypeExpandHandle(type: StockChartSetting.Indicator) {
            // Toggles in place; returns without change while the set is null.
            if (type in selectedIndicators.value ?: return) selectedIndicators.value?.remove(type)
            else selectedIndicators.value?.add(type)
            // Mutating the set does not notify observers, so the same instance is set again to
            // make settingUI rebuild.
            selectedIndicators.value = selectedIndicators.value
        }
    }

    val chartListCallback = object : ChartListCallback {
        override fun updateMatrix(matrix: Matrix, offset: Float) {
            // Setting the two values one after the other rebuilds stockChartSource twice, first
            // with the new matrix and old offset.
            chartMatrix.value = matrix
            scrollPositionOffset.value = offset
        }
    }

    val visiblePids = stockPidLiveData.map { pid ->
        listOf(pid)
    }.distinctUntilChanged()

    val favItemList = stockPidLiveData.switchMap(FavItemListMapLambda(this))

    val navigator = MutableLiveData(Navigator.NULL)

    val buttonListener1 = StockDetailClickListener(this, 1)
    val buttonListener2 = StockDetailClickListener(this, 2)
    val buttonListener3 = StockDetailClickListener(this, 3)
    val buttonListener4 = StockDetailClickListener(this, 4)
}
