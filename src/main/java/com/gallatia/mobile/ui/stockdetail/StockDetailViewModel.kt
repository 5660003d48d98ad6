/*
 * Holds the screen state for one stock: setting stockPidLiveData restarts, through switchMap, the
 * quote, chart, spread table, order, announcement and favourite streams for that id. pidCombine,
 * derived from the cached system parameters, drives the quote-meter bar, the bid/ask list and the
 * status and more-info sections. Several MediatorLiveData objects merge their sources through a
 * Ref holder that each source's handler updates, and the companion helpers publish only once the
 * parts they need are present. A Timer posts refresh ticks into tickTime until onCleared cancels
 * it.
 */
package com.gallatia.mobile.ui.stockdetail

import android.content.SharedPreferences
import android.content.res.Resources
import android.graphics.Matrix
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.gallatia.mobile.data.model.Resource
import com.gallatia.mobile.data.model.db.ProductDBDetail
import com.gallatia.mobile.ui.base.view.bidask.BidAskItem
import kotlin.jvm.internal.Ref
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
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
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Screen state for one stock. The quote, chart, order and announcement streams follow
 * stockPidLiveData; pidCombine follows it together with the cached system parameters.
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

    /**
     * Values posted to navigator, which starts at NULL; every entry is built with an empty str.
     */
    enum class Navigator(var str: String) {
        NULL(""), TO_BUY(""), TO_SELL(""), TO_SEARCH(""), SHOW_FAV_DIALOG("")
    }

    var isAutoRefreshEnabled = false
    var isInitialized = false
    /**
     * The only input to the timer's one-minute check; it starts at 0 and nothing in this class
     * changes it, so whoever handles tickTime must set it after refreshing.
     */
    var lastRefreshTime = 0L
    /**
     * Written with postValue because the TimerTask runs on the Timer's own thread, not the main
     * thread.
     */
    val tickTime = MutableLiveData(0L)

    /**
     * Its single background thread runs the refresh check until onCleared cancels it.
     */
    private val timer = Timer()

    init {
        // Posts a refresh tick when the user has access, the network is up
        // and more than a minute has passed since the last refresh
        // The first check runs after 60 s, then every 3 s. Nothing here updates lastRefreshTime,
        // so once it is over a minute old a tick is posted every 3 s until the caller updates it.
        timer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                // A null network value counts as unavailable. Example: with lastRefreshTime still
                // 0, the gap is the whole epoch time, so the first check at 60 s posts a tick if
                // access and the network are both present.
                if (userRepository.hasValidAccess() && System.currentTimeMillis() - lastRefreshTime > 60000L && networkMonitorService.isNetworkAvailable.value == true)
                    tickTime.postValue(System.currentTimeMillis())
            }
        }, 60000, 3000)
    }

    /**
     * Equal when both exchange code and detail type match, so distinctUntilChanged on pidCombine
     * drops repeated emissions of the same pair.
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
            // Null fields hash as 0 and are mixed as 31 * hash(exchangeCode) + hash(detailType),
            // which agrees with equals.
            var result = exchangeCode?.hashCode() ?: 0
            result = 31 * result + (detailType?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "PidCombineData(stockExchangeCode=$exchangeCode, detailType=$detailType)"
        }

    }

    /**
     * Every per-stock stream below switches on this value, so a new id drops the previous stock's
     * inner sources.
     */
    val stockPidLiveData = MutableLiveData<String>()

    /** True while a refresh asks the chart for real-time data (getStockChartData's realtime). */
    var isStockChartLoaded = false

    val stockData: LiveData<Resource<ProductDBDetail>> = stockPidLiveData.switchMap(StockDataMapper(this))

    val titleData = stockData.map(StockTitleMapper(this))
    val isSuspended = stockData.map(IsSuspendedLambda)
    /**
     * distinctUntilChanged means observers hear only when the previous close actually changes.
     */
    val prevCloseLiveData = stockData.map { PrevCloseMapper(it) as Double? }.distinctUntilChanged()

    @Suppress("UNCHECKED_CAST")
    val pidCombine: LiveData<PidCombineData> = appSettingRepository.cacheParameters.switchMap {
        PidCombineDataTransform(this)(it) as LiveData<PidCombineData>
    }.distinctUntilChanged()

    /** The four parts of the quote-meter bar, filled in by the *Updater classes. */
    val quoteMeterBarData = MediatorLiveData<QuoteMeterBarCombineData>().apply {
        // One mutable holder shared by the four updaters; it starts all null, so the bar is not
        // published until every source has delivered a non-null part.
        val ref = Ref.ObjectRef<QuoteMeterBarCombineData>().apply { element = QuoteMeterBarCombineData(null, null, null, null) }
        addSource(pidCombine.map(ExChangeCodeMapper).distinctUntilChanged(), ObserverFunctionAdapter(ExChangeCodeUpdater(this, this@StockDetailViewModel, ref)))
        addSource(userRepository.badgeCount.map(QuoteCountMapper).distinctUntilChanged(), ObserverFunctionAdapter(QuoteCountUpdater(this, this@StockDetailViewModel, ref)))
        addSource(stockData.map(RealTimeMapper).distinctUntilChanged(), ObserverFunctionAdapter(RealTimeUpdater(this, this@StockDetailViewModel, ref)))
        addSource(stockData.map { it.data?.dateDT }.distinctUntilChanged(), ObserverFunctionAdapter(LastUpdateDateUpdater(this, this@StockDetailViewModel, ref)))
    }

    /**
     * Runs only on values that passed the four-part null check, so quoteCount and lastUpdateDate
     * are set here.
     */
    val quoteMeterBarUI = quoteMeterBarData.map {
        val exChangeCode = it.exChangeCode
        // The popup is offered only to logged-in users on HKEX; Locale.ROOT keeps e.g. 09:05.
        val isShowPopUp = userRepository.isLoggedIn() && exChangeCode == StockRepository.ExChangeCode.HKEX
        val dateStr = it.lastUpdateDate?.let { date -> SimpleDateFormat("HH:mm", Locale.ROOT).format(date) } ?: "N/A"
        // A null isRealTime is shown as not real time; the last flag marks HKEX separately from
        // the popup flag.
        QuoteMeterBarUI(isShowPopUp, it.quoteCount.toString(), dateStr, it.isRealTime == true, exChangeCode == StockRepository.ExChangeCode.HKEX)
    }

    /**
     * Index 0 is the price tap; getStockQuote calls its onClick with null.
     */
    val priceListener = StockDetailClickListener(this, 0)

    val isShowQuoteMeterBar = pidCombine.map(IsShowQuoteMeterBarLambda(this)).distinctUntilChanged()
    val isShowBidAskList = pidCombine.map(IsShowBidAskListLambda(this)).distinctUntilChanged()
    val isShowBidAskListIcon = isShowBidAskList.map(IsShowBidAskListIconLambda(this))

    /**
     * Index 1 selects 5 rows at start.
     */
    val bidAskSizes = arrayOf(1, 5, 10)
    val bidAskSizeIndex = MutableLiveData(1)

    @Suppress("UNCHECKED_CAST")
    val bidAskSize: LiveData<Int> = isShowBidAskListIcon.switchMap { BidAskSizeSwitch(this)(it) as LiveData<Int> }

    @Suppress("UNCHECKED_CAST")
    val bidAskList: LiveData<List<BidAskItem>?> = isShowBidAskList.switchMap { BidAskListSwitch(this)(it) as LiveData<List<BidAskItem>?> }

    fun nextBidAskSize() {
        // Cycles the index through 0, 1 and 2, treating null as 1. Example: index 2 gives (2 + 1)
        // % 3 = 0, so the list shows 1 row next.
        bidAskSizeIndex.value = ((bidAskSizeIndex.value ?: 1) + 1) % bidAskSizes.size
    }

    val isFav = stockPidLiveData.switchMap(IsFavMapLambda(this)).distinctUntilChanged()
    /**
     * Top info is rebuilt whenever the favourite state of the current stock changes.
     */
    val topInfoData = isFav.switchMap(StockTopInfoSwitchMapper(this))

    /**
     * Follows each change of the saved chart setting.
     */
    val selectedTimePeriod = MediatorLiveData<StockChartSetting.TimePeriod>().apply {
        val update = SelectedTimePeriodLambda(this)
        addSource(stockRepository.secondSettingLiveData) { update(it) }
    }

    /** The saved chart setting with the period chosen on the screen. */
    val chartSettingLiveData = stockRepository.secondSettingLiveData.switchMap(SelectedSettingLambda(this))

    /**
     * Chart data is requested again for each new stock id.
     */
    val stockChartResource = stockPidLiveData.switchMap(StockChartResourceMapper(this))

    val spreadTableResource = stockPidLiveData.switchMap(SpreadTableLambda(this))

    /** Matrix of the last zoom or scroll, shared by the main and tech charts. */
    val chartStatusSignal = MutableLiveData<Matrix?>()

    /** X of the highlighted entry, or null when nothing is selected. */
    val chartRefreshSignal = MutableLiveData<Float?>()

    @Suppress("UNCHECKED_CAST")
    val chartCombineDataList: LiveData<List<StockContentItem>> =
        spreadTableResource.switchMap { ChartCombineDataListSelector(this)(it) as LiveData<List<StockContentItem>> }

    val stockChartLiveData = MediatorLiveData<List<StockContentItem>?>().apply {
        // Holds the latest matrix, highlight and list; it starts all null, so nothing is published
        // until a list arrives, and a matrix or highlight received earlier is applied then.
        val ref = Ref.ObjectRef<StockChartCombineData>().apply { element = StockChartCombineData(null, null, null) }
        val onMatrix = StockChartMatrixLambda(ref, this)
        val onHighLight = StockChartHighLightLambda(ref, this)
        val onList = StockChartListLambda(ref, this)
        addSource(chartStatusSignal) { onMatrix(it) }
        addSource(chartRefreshSignal) { onHighLight(it) }
        addSource(chartCombineDataList) { onList(it) }
    }

    @Suppress("UNCHECKED_CAST")
    val osOrderItems: LiveData<List<StockContentItem>?> =
        stockPidLiveData.switchMap { OsOrderItemsLiveDataTransform(this)(it) as LiveData<List<StockContentItem>?> }

    /**
     * Status rows follow the exchange code and detail type, not the stock id.
     */
    val statusInfoItems = pidCombine.switchMap(StatusInfoItemsLambda(this))
    /** Whether today's orders are expanded, which the activity logs ("isExpandTodayOrder"). */
    val stockNotices: LiveData<Boolean> get() = showOrder

    /**
     * Starts on the Info tab; the content list reacts to every change.
     */
    val moreTabSelection = MutableLiveData(MoreTabsEnum.Info)

    val stockAnnounceResponse = stockPidLiveData.switchMap(StockAnnounceResponseLambda(this))

    val moreInfoItemsLiveData = pidCombine.switchMap(MoreInfoItemsLiveDataLambda(this))

    /** Whether today's orders are listed under their title. */
    val showOrder = MutableLiveData(false)
    /**
     * The setter uses value, not postValue, so it must be called on the main thread as LiveData
     * requires.
     */
    var isTodayOrderExpanded: Boolean
        get() = showOrder.value == true
        set(value) {
            showOrder.value = value
        }

    val contentItems = MediatorLiveData<List<StockContentItem>>().apply {
        // Starts as collapsed, with no chart, empty info and order lists, the Info tab and no
        // announcements; updateContentItems builds nothing until a chart list is present.
        val ref = Ref.ObjectRef<CombineData>().apply { element = CombineData(false, null, emptyList(), emptyList(), MoreTabsEnum.Info, null) }
        val model = this@StockDetailViewModel
        val onChart = ContentItemsStockChartUpdate(this, model, ref)
        val onMoreInfo = ContentItemsMoreInfoUpdate(this, model, ref)
        val onOsOrder = ContentItemsOsOrderUpdate(this, model, ref)
        val onTab = ContentItemsMoreTabsLambda(this, model, ref)
        val onAnnounce = ContentItemsAnnounceLambda(this, model, ref)
        val onRefresh = ContentItemsRefresh(this, model, ref)
        addSource(stockChartLiveData) { onChart(it) }
        // Null info and order lists are passed on as empty lists so the merge sees a list every
        // time.
        addSource(moreInfoItemsLiveData) { onMoreInfo(it ?: emptyList()) }
        addSource(osOrderItems) { onOsOrder(it ?: emptyList()) }
        addSource(moreTabSelection) { onTab(it) }
        addSource(stockAnnounceResponse) { onAnnounce(it) }
        addSource(showOrder) { onRefresh(it) }
    }

    /**
     * True while the quote or the announcements are loading.
     */
    val isLoading = MediatorLiveData<Boolean?>().apply {
        // Each observer receives its own flag and the other one, so either stream can clear its
        // loading state while the other is still loading; both start false.
        val stockLoading = Ref.BooleanRef()
        val announceLoading = Ref.BooleanRef()
        val onStock = LoadingFirstObserver(this, stockLoading, announceLoading)
        val onAnnounce = LoadingSecondObserver(this, announceLoading, stockLoading)
        addSource(stockData) { onStock(it) }
        addSource(stockAnnounceResponse) { onAnnounce(it) }
    }

    /** Pull to refresh: reloads the quote and the chart as the price tap does. */
    fun getStockQuote() {
        priceListener.onClick(null)
    }

    /**
     * Read by buildStockChartSettingItems as the set of indicators whose value rows are expanded.
     */
    val selectedIndicators = MutableLiveData(HashSet<StockChartSetting.Indicator>())

    /**
     * 選擇的設定值
     */
    val optionSetting = MediatorLiveData<List<StockChartSettingItem>>().apply {
        // The options are rebuilt when either the saved setting or the expanded set changes.
        val onSetting = SettingUiLambda(this, this@StockDetailViewModel)
        val onSelected = SettingUiSetLambda(this, this@StockDetailViewModel)
        addSource(stockRepository.secondSettingLiveData) { onSetting(it) }
        addSource(selectedIndicators) { onSelected(it) }
    }

    val stockChartSettingCallback = StockChartSettingCallback(this)

    val chartListCallback = ChartListCallback(this)

    /**
     * Mapped from the stock id and emitted only when the result changes.
     */
    val visiblePids = stockPidLiveData.map(VisiblePidsMapper).distinctUntilChanged()

    val favItemList = stockPidLiveData.switchMap(FavItemListMapLambda(this))

    val navigator = MutableLiveData(Navigator.NULL)

    /**
     * Indexes 1 to 4 give the four buttons one listener class, told apart by index.
     */
    val buttonListener1 = StockDetailClickListener(this, 1)
    val buttonListener2 = StockDetailClickListener(this, 2)
    val buttonListener3 = StockDetailClickListener(this, 3)
    val buttonListener4 = StockDetailClickListener(this, 4)

    override fun onCleared() {
        // Stops the timer so no more ticks are posted after the ViewModel is gone.
        timer.cancel()
        super.onCleared()
    }

    companion object {
        /** Keeps ref and publishes the parts once all four are known. */
        fun updateQuoteMeterBarUI(
            ref: Ref.ObjectRef<QuoteMeterBarCombineData>,
            data: MediatorLiveData<QuoteMeterBarCombineData>,
            viewModel: StockDetailViewModel,
            newData: QuoteMeterBarCombineData
        ) {
            // Stored before the null check so later updaters build on the newest parts even while
            // some are still missing.
            ref.element = newData
            // A part that goes back to null leaves the last published bar in place.
            if (newData.exChangeCode == null || newData.quoteCount == null || newData.isRealTime == null || newData.lastUpdateDate == null) return
            data.value = newData
        }

        /** Applies the shared matrix and highlight to every chart item. */
        fun updateStockChartItems(
            ref: Ref.ObjectRef<StockChartCombineData>,
            liveData: MediatorLiveData<List<StockContentItem>?>,
            newData: StockChartCombineData
        ) {
            ref.element = newData
            // With no list yet, the matrix and highlight are only kept in ref.
            val list = newData.list ?: return
            // Only MainChart and TechChart items get copies carrying the shared matrix and
            // highlight; all other items pass through unchanged.
            liveData.value = list.filterIsInstance<StockContentItem>().map {
                when (it) {
                    is StockContentItem.MainChart -> it.copy(matrix = newData.matrix, highlightX = newData.highLightX)
                    is StockContentItem.TechChart -> it.copy(matrix = newData.matrix, highlightX = newData.highLightX)
                    else -> it
                }
            }
        }

        /** Keeps ref and rebuilds the list in the background once the charts and orders are known. */
        fun updateContentItems(
            ref: Ref.ObjectRef<CombineData>,
            model: StockDetailViewModel,
            liveData: MediatorLiveData<List<StockContentItem>>,
            newData: CombineData
        ) {
            // Kept even when incomplete so later updates merge with it.
            ref.element = newData
            // Orders and info start empty (a signed-out user has no orders); the list waits for the charts.
            if (newData.stockChartData == null) return
            // Runs on Dispatchers.Default in viewModelScope, so the work is off the main thread
            // and is cancelled when the ViewModel is cleared; each update starts its own
            // coroutine.
            model.viewModelScope.launch(Dispatchers.Default) {
                updateContentItemsAsync(model, newData, liveData)
            }
        }

        /**
         * Graph types, time periods, the main title with SMA and BB, then the technical title with
         * MACD, RSI and VOL, each followed by its values when expanded.
         */
        fun buildStockChartSettingItems(data: MediatorLiveData<List<StockChartSettingItem>>, viewModel: StockDetailViewModel) {
            // Without a saved setting, no options are published.
            val selectedSetting = viewModel.stockRepository.secondSettingLiveData.value ?: return
            val expanded = viewModel.selectedIndicators.value ?: HashSet()
            fun title(it: StockChartSetting.Indicator) =
                StockChartSettingItem.IndicationTitle(it, selectedSetting.indicators.contains(it), expanded.contains(it))
            // A collapsed indicator has no value rows.
            fun values(it: StockChartSetting.Indicator) = if (expanded.contains(it)) {
                // Each sub-value uses the saved entry for its name and falls back to its default
                // value.
                StockChartSettingItem.IndicationValueList(
                    it,
                    it.indicators.map { value ->
                        StockChartSettingItem.IndicationValue(value, selectedSetting.indicatorValues[value.name] ?: value.defaultValue)
                    },
                    true
                )
            } else null
            // listOfNotNull drops the value rows of collapsed indicators. Example: with only SMA
            // expanded, the list has 10 entries; with none expanded, it has 9.
            data.value = listOfNotNull(
                StockChartSettingItem.GraphItemList(StockChartSetting.GraphType.values().map {
                    // Only the saved graph type is marked selected; the time periods below work
                    // the same way.
                    StockChartSettingItem.GraphItem(it, it == selectedSetting.graphType)
                }),
                StockChartSettingItem.TimePeriodList(StockChartSetting.TimePeriod.values().map {
                    StockChartSettingItem.TimePeriodItem(it, it == selectedSetting.timePeriod)
                }),
                StockChartSettingItem.UITitle(R.string.stock_chart_setting_main_title),
                title(StockChartSetting.Indicator.SMA),
                values(StockChartSetting.Indicator.SMA),
                title(StockChartSetting.Indicator.BB),
                values(StockChartSetting.Indicator.BB),
                StockChartSettingItem.UITitle(R.string.stock_chart_setting_technical_title),
                title(StockChartSetting.Indicator.MACD),
                values(StockChartSetting.Indicator.MACD),
                title(StockChartSetting.Indicator.RSI),
                values(StockChartSetting.Indicator.RSI),
                title(StockChartSetting.Indicator.VOL),
                values(StockChartSetting.Indicator.VOL)
            )
        }
    }
}
