/*
 * Builds the home screen as one ordered list of section items. A refresh date, stamped when the
 * view model is created and moved forward in onResume, drives switchMap reloads of assets, stock
 * picks and the watchlist, and through the boolean trigger mediators it also drives news, IPO and
 * announcement sections. Banners and content summaries are requested once at construction. The
 * category list decides which section sources are wired into the item-list mediator and in what
 * order. A second mediator pairs the watchlist with the visible row range to pick the pids that
 * stream, and the lifecycle callbacks stop streaming on pause and restart it on resume.
 */
package com.gallatia.mobile.ui.main.home

import android.content.SharedPreferences
import android.content.res.Resources
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.data.model.Resource
import com.gallatia.mobile.data.model.Status
import com.gallatia.mobile.data.model.response.HomeContentSummary
import com.gallatia.mobile.data.repository.HomeRepository
import com.gallatia.mobile.data.repository.StockRepository
import com.gallatia.mobile.data.repository.UserRepository
import com.gallatia.mobile.ui.base.view.ETNetPowerByView
import com.gallatia.mobile.ui.main.home.data.HomeInfo
import com.gallatia.mobile.ui.main.home.data.HomeItem
import com.gallatia.mobile.utils.Event
import com.gallatia.mobile.utils.network.NetworkMonitorService
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

@HiltViewModel
class HomeViewModel @Inject constructor(
    val resources: Resources,
    val prefs: SharedPreferences,
    val homeRepository: HomeRepository,
    val userRepository: UserRepository,
    val stockRepository: StockRepository,
    networkMonitorService: NetworkMonitorService
) : ViewModel(), LifecycleObserver {

    /**
     * Locale.ROOT keeps parsing of summary times independent of the device locale;
     * toContentSummary uses this formatter through a method reference.
     */
    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT)

    /** Remembers the last time that home data is refreshed. */
    private val resumeRefreshDate =
        MediatorLiveData<Date>().apply {
            // The creation time is the baseline for the one-minute check in onResume, which reads
            // this value with !!.
            value = Date()
            // A change in access info forces a reload regardless of the one-minute rule.
            addSource(userRepository.accessInfo, ResumeRefreshDateObserver(this))
        }

    val timePeriod = MutableLiveData(HomeRepository.TimePeriod.THREE_MONTH)
    val isLoading = MutableLiveData(false)
    val isRefreshing = MutableLiveData(false)

    /**
     * A network change fetches the item sort again; the server's display set gives the order.
     */
    val categories: LiveData<List<String>?> = networkMonitorService
        .isNetworkAvailable
        .switchMap(CategoriesSource(this))
        .map(CategoriesMapper)

    /**
     * This is requested once, when the view model is built, and does not follow the refresh date.
     */
    val banners = homeRepository.getBanners().map(BannerListMapper)

    /**
     * Each value it emits starts a new news request through switchMap, and the previous request's
     * source is dropped.
     */
    val newsRefreshTrigger = MediatorLiveData<Boolean>().apply {
        addSource(resumeRefreshDate, NewsRefreshTriggerObserver(this))
    }

    /**
     * This single news stream feeds three derived sections, so one request serves the news list,
     * hot stocks and block trade.
     */
    private val liveNews = newsRefreshTrigger.switchMap { LiveNewsTransform(this).invoke(it) }

    private val news = liveNews.map(NewsTransform(this)).switchMap(NewsListTransform(this))

    private val newsHotStocks = liveNews.map(NewsHotStocksMapper(this))

    private val newsBlockTrade = liveNews.map(NewsBlockTradeMapper(this))

    /**
     * Each new refresh date replaces the previous picks request, so only the latest date's result
     * reaches the list.
     */
    val stockPicks = resumeRefreshDate.switchMap(StockPicksFetch(this)).map(StockPicksMapper(this))

    /**
     * A new refresh date restarts this whole chain, and the final switchMap swaps in a new inner
     * source for each mapped value.
     */
    val myAssets = resumeRefreshDate
        .switchMap { MyAssetsDateTransform(this).invoke(it) }
        .map(MyAssetsTransform(this))
        .switchMap(AssetsMapTransform(this))

    /**
     * The watchlist also feeds _visiblePids, so it drives both the shown section and the set of
     * pids that stream.
     */
    val attentionStockList = resumeRefreshDate.switchMap(AttentionStockListSource(this))

    val eipoRefreshTrigger = MediatorLiveData<Boolean>().apply {
        addSource(resumeRefreshDate, EIPORefreshObserver(this))
    }

    private val eIPOList = eipoRefreshTrigger.switchMap(EipoListSource(this)).map(EIPOListTransform(this))

    /** The holding switch of the announcement card; every refresh date resets it to false. */
    val announceRefreshTrigger = MediatorLiveData<Boolean>().apply {
        addSource(resumeRefreshDate, AnnounceIsHoldingHandler(this))
    }

    private val announceList =
        announceRefreshTrigger.switchMap(AnnounceListSource(this)).map(AnnounceListMapper(this))

    private val marketAnalysis =
        homeRepository.getContentSummary("MARKET_ANALYSIS_SUMMARY").map(MarketAnalysisTransform(this))
    private val marketSummary =
        homeRepository.getContentSummary("MARKET_SUMMARY").map(MarketSummaryTransform(this))
    private val bondSummary =
        homeRepository.getContentSummary("BOND_SUMMARY").map(BondSummarySource(this))
    private val fundFlowSummary =
        homeRepository.getContentSummary("FUND_FLOW_SUMMARY").map(FundFlowSummaryTransform(this))

    /**
     * Its value is set once here, with the HISTORY case and the access check as it stands at
     * construction.
     */
    private val etNetView = MutableLiveData(
        HomeItem.ETNetView(
            ETNetPowerByView.ViewCaseInput(
                ETNetPowerByView.ViewCase.HISTORY,
                userRepository.hasValidAccess()
            )
        )
    )

    /**
     * The insertion order here does not set the display order, because the category list does.
     * Keys are matched by enum name, so a category string must equal an item name exactly to be
     * shown.
     */
    private val sectionSources = linkedMapOf<HomeInfo.Item, LiveData<*>>(
        HomeInfo.Item.BANNERS to banners,
        HomeInfo.Item.MY_ASSETS to myAssets,
        HomeInfo.Item.NEWS to news,
        HomeInfo.Item.NEWS_HOTSTOCKS to newsHotStocks,
        HomeInfo.Item.NEWS_BLOCKTRADE to newsBlockTrade,
        HomeInfo.Item.STOCK_RECOMMEND_LIST to stockPicks,
        HomeInfo.Item.STOCK_ATTENTION_LIST to attentionStockList,
        HomeInfo.Item.VIEW_ETNET to etNetView,
        HomeInfo.Item.MARKET_ANALYSIS_SUMMARY to marketAnalysis,
        HomeInfo.Item.MARKET_SUMMARY to marketSummary,
        HomeInfo.Item.BOND_SUMMARY to bondSummary,
        HomeInfo.Item.FUND_FLOW_SUMMARY to fundFlowSummary,
        HomeInfo.Item.EIPO_LIST to eIPOList,
        HomeInfo.Item.ANNOUNCE_INFO to announceList
    )

    /**
     * resultArray lives in this closure and is reused across category emissions, with one slot per
     * category position.
     */
    private val _itemListLiveData = MediatorLiveData<List<HomeItem>>().apply {
        val resultArray = arrayListOf<HomeItem?>()
        // distinctUntilChanged stops an identical category list from tearing down and re-wiring
        // every section.
        addSource(categories.distinctUntilChanged()) { categoryList ->
            if (categoryList == null) return@addSource

            // Clearing and refilling with nulls stops items from an earlier order from surviving
            // into a new one.
            resultArray.clear()
            for (i in categoryList) {
                resultArray.add(null)
            }

            // The page shows only the disclaimer until the re-attached sources report.
            value = listOf(disclaimer())
            // Every section is detached before re-attaching, because MediatorLiveData throws if
            // the same source is added again with a different observer.
            for (source in sectionSources) {
                removeSource(source.value)
            }

            categoryList.forEachIndexed { i, category ->
                try {
                    // An unknown name makes valueOf throw, and the category is then skipped: its
                    // slot stays null and filterNotNull drops it.
                    HomeInfo.Item.valueOf(category)
                } catch (e: IllegalArgumentException) {
                    null
                }
                    ?.let { sectionSources[it] }
                    ?.let { data ->
                        addSource(data) { homeItem ->
                            if (resultArray.size >= i + 1) {
                                // The slot index is the category's position, so the server's order
                                // decides the item order. For example, categories [NEWS, BANNERS]
                                // put news in slot 0 and banners in slot 1.
                                resultArray[i] = homeItem as HomeItem?
                            }

                            // A section that has not reported yet is still null and is left out.
                            // With [BANNERS, NEWS] and only banners in, the list is [banner,
                            // disclaimer].
                            if (categoryList.size == resultArray.size) {
                                // Emits on every section update. Empty watchlists, IPO lists in
                                // error and empty news lists are hidden rather than shown empty.
                                // The disclaimer is always appended last.
                                value = resultArray
                                    .filterNotNull()
                                    .asSequence()
                                    .filterNot {
                                        (it as? HomeItem.AttentionStockList)
                                            ?.list
                                            ?.isEmpty() == true
                                    }
                                    .filterNot {
                                        (it as? HomeItem.IPOStockList)?.isError == true
                                    }
                                    .filterNot {
                                        (it as? HomeItem.NewsList)?.list?.isEmpty() == true
                                    }
                                    .toList() + disclaimer()
                            }
                        }
                    }
            }
        }
    }

    /**
     * The disclaimer is built fresh on each emission from the string resource, with a host name as
     * its argument.
     */
    private fun disclaimer() = HomeItem.Disclaimer(
        resources.getString(R.string.common_tnc, "web.example"),
        item = HomeInfo.Item.DISCLAIMER
    )

    /** The list the helpers read to keep a shown section while it reloads. */
    val itemListLiveData: LiveData<List<HomeItem>> = _itemListLiveData

    /**
     * The same mediator is exposed under two names for different readers.
     */
    val itemList: LiveData<List<HomeItem>> = _itemListLiveData

    /**
     * Holds the first and last visible row indices of the watchlist; null clears the range, and
     * filterVisiblePids then returns early.
     */
    val visiblePidsSource = MutableLiveData<Pair<Int, Int>?>()

    /**
     * combineData keeps the latest value of each input. Nothing is emitted until both the
     * watchlist and a range have arrived.
     */
    private val _visiblePids = MediatorLiveData<List<String>>().apply {
        var combineData = CombineData(null, null)
        addSource(attentionStockList) {
            combineData = CombineData(it.list, combineData.pair)
            filterVisiblePids(combineData, this)
        }
        addSource(visiblePidsSource.distinctUntilChanged()) {
            combineData = CombineData(combineData.list, it)
            filterVisiblePids(combineData, this)
        }
    }

    /**
     * Combines the latest watchlist with the latest visible range. The range is inclusive at both
     * ends. With 6 items and range (2, 4), the pids at indices 2, 3 and 4 are emitted. With 5 items
     * and (2, 5), nothing is emitted and the previous value stays.
     */
    private fun filterVisiblePids(combineData: CombineData, data: MediatorLiveData<List<String>>) {
        val list = combineData.list ?: return
        val first = combineData.pair?.first as Int? ?: return
        val second = combineData.pair?.second as Int? ?: return
        if (list.size > second) {
            // mapIndexedNotNull keeps watchlist order. The cast requires every watchlist element
            // to be an AttentionStock, or it throws ClassCastException.
            data.value = list.mapIndexedNotNull { i, stockItem ->
                (stockItem as HomeItem.AttentionStock).pid.takeIf { i in first..second }
            }
        }
    }

    /**
     * Only HKEX pids stream; identical pid lists do not re-notify observers.
     */
    val visiblePids = _visiblePids.map(VisiblePidsFilter).distinctUntilChanged()

    /**
     * Missing data yields empty title and summary and a null date and url, so a resource that is
     * loading or has failed still produces an item. isLoading is true only for LOADING.
     */
    fun toContentSummary(
        resource: Resource<*>,
        item: HomeInfo.Item
    ): HomeItem? {
        val data = resource.data as HomeContentSummary?
        val title =
            data?.title ?: ""
        val descShort =
            data?.summaryContent ?: ""

        // A time whose start does not match yyyy-MM-dd makes parse throw ParseException.
        val date =
            data?.time?.let(dateFormat::parse)
        val url = data?.uRL

        return HomeItem.ContentSummary(
            title = title,
            descShort = descShort,
            date = date,
            url = url,
            item = item,
            isLoading = resource.status == Status.LOADING
        )
    }

    /** Web page to open: url, close-immediately flag and the stock pid, if any. */
    val selectedStockCode = MutableLiveData<Event<Triple<String, Boolean, String?>>>()
    val selectedStockCodeLive: LiveData<Event<Triple<String, Boolean, String?>>> = selectedStockCode

    /** Opens the login screen. */
    val refreshRequest = MutableLiveData<Event<Unit>>()
    val refreshRequestLive: LiveData<Event<Unit>> = refreshRequest

    /** Opens the stock detail of a pid. */
    val pendingAction = MutableLiveData<Event<String>>()
    val pendingActionLive: LiveData<Event<String>> = pendingAction

    /** Opens the announcement list. */
    val pendingRefresh = MutableLiveData<Event<Unit>>()
    val pendingRefreshLive: LiveData<Event<Unit>> = pendingRefresh

    val adapterCallback = HomeViewModelAdapterCallback(this)

    /**
     * Streaming stops whenever the observed owner pauses, and onResume starts it again.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        stockRepository.stopStreaming()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // With a refresh 45 seconds old, nothing reloads. At 90 seconds the date moves, and every
        // date-driven source fetches again.
        val currentRefreshDate = Date()
        // Reload home data when the last refresh is more than a minute old
        if (
            currentRefreshDate.time - resumeRefreshDate.value!!.time >
            60000L
        ) {
            // setValue must run on the main thread, and the lifecycle callbacks are called there.
            resumeRefreshDate.value = currentRefreshDate
        }

        // visiblePids only holds a current value while it has an active observer. Before both
        // inputs arrive it is null, so streaming starts with an empty list.
        stockRepository.startStreaming(visiblePids.value ?: emptyList())
    }
}
