package com.gallatia.mobile.ui.main.home

import android.content.SharedPreferences
import android.content.res.Resources
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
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
import com.gallatia.mobile.utils.network.NetworkMonitorService
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flatMapLatest

@HiltViewModel
class HomeViewModel @Inject constructor(
    val resources: Resources,
    val pref: SharedPreferences,
    val homeRepo: HomeRepository,
    val userRepo: UserRepository,
    private val stockRepo: StockRepository,
    networkMonitorService: NetworkMonitorService
) : ViewModel(), LifecycleObserver {

    /**
     * Locale.ROOT keeps parsing independent of the device locale. The formatter is only used from
     * map callbacks, which run on the main thread.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT)

    /** Remembers the last time that home data is refreshed. */
    private val resumeRefreshDate =
        MediatorLiveData<Date>().apply {
            value = Date()
            // A change in access info forces a reload regardless of the one-minute rule. Repeated
            // equal values are ignored.
            addSource(userRepo.accessInfoSource.distinctUntilChanged()) {
                value = Date()
            }
        }

    private val timePeriod = MutableLiveData(HomeRepository.TimePeriod.THREE_MONTH)
    val isLoading = MutableLiveData(false)
    val isRefreshing = MutableLiveData(false)

    /**
     * A network state change re-subscribes to the categories flow.
     */
    val categories = networkMonitorService
        .state
        .switchMap {
            homeRepo
                .categoriesFlow
                .asLiveData()
                .distinctUntilChanged()
        }
        .map { it.data }
        .distinctUntilChanged()

    val banners = homeRepo
        .getBanners()
        .map { result ->
            HomeItem.BannerList(
                list = result.data?.map { HomeItem.Banner(it) }.orEmpty(),
                isLoading = result.status == Status.LOADING,
                name = HomeInfo.Item.BANNERS
            )
        }

    /**
     * Turns each refresh date into a reload signal for the news request.
     */
    private val newsRefreshTrigger = MediatorLiveData<Unit>().apply {
        addSource(resumeRefreshDate) { value = Unit }
    }

    private val liveNews =
        newsRefreshTrigger
            .switchMap {
                homeRepo
                    .getAppNews()
                    .asLiveData(viewModelScope.coroutineContext + Dispatchers.IO)
            }

    private val news =
        liveNews
            .map {
                HomeItem.NewsList(
                    it.data?.take(3).orEmpty(),
                    isError = it.status == Status.ERROR,
                    isLoading = it.status == Status.LOADING,
                    info = HomeInfo.Item.NEWS
                )
            }.switchMap { newsList ->
                stockRepo
                    .stockInfoSource
                    .map {
                        it.values.toList()
                    }
                    .map { stocks ->
                        newsList.also {
                            // Same in-place update as for assets, applied to the news items.
                            it.list.forEach { news ->
                                news.loadStockCodes(stocks)
                            }
                        }
                    }
            }

    /**
     * Shares liveNews with the news block, so one request feeds all three lists. It is also handed
     * to the adapter through requestHotStocksLiveData.
     */
    private val newsHotStocks = Transformations.map(liveNews) { news ->
        HomeItem.NewsList(
            news.data.orEmpty(),
            isError = news.status == Status.ERROR,
            isLoading = news.status == Status.LOADING,
            info = HomeInfo.Item.NEWS_HOTSTOCKS
        )
    }

    private val newsBlockTrade = Transformations.map(liveNews) { news ->
        HomeItem.NewsList(
            news.data.orEmpty(),
            isError = news.status == Status.ERROR,
            isLoading = news.status == Status.LOADING,
            info = HomeInfo.Item.NEWS_BLOCKTRADE
        )
    }

    val stockPicks = resumeRefreshDate
        .switchMap {
            stockRepo
                .getStockPicksAndIndicesInfo(it)
        }
        .map { result ->
            HomeItem.StockList(
                name = HomeInfo.Item.STOCK_RECOMMEND_LIST,
                isLoading = result.status == Status.LOADING,
                info = result.data?.stockPicks.orEmpty(),
                list = result.data?.stockInfo?.let { it.toTypedArray().asIterable() }
                    ?.mapNotNull {
                        (it.getValue("pi") as String to (it.getValue("p") as String?)?.toDouble()).second?.let { it1 ->
                            HomeItem.Stock(
                                pid = it.getValue("pi") as String,
                                percentChange = it1,
                                canQuery = true,
                                isInPortfolio = true,
                            )
                        }
                    }.orEmpty(),
            )
        }

    val myAssert = resumeRefreshDate
        .switchMap {
            // The token is read again on every refresh, so a new login is used from the next
            // reload. Each overview emission restarts the asset list flow, and only the asset list
            // reaches the UI.
            userRepo.getFinancialOverview("BEARER ${userRepo.getBearerToken()}")
                .flatMapLatest {
                    stockRepo.getMyAssertListItemFlow("BEARER ${userRepo.getBearerToken()}")
                }
                .asLiveData()
        }
        .map {
            HomeItem.MyAsserts(
                isLoading = it.status == Status.LOADING,
                info = HomeInfo.Item.MY_ASSETS,
                asserts = it.data?.asserts,
                fundsRow = it.data?.fundsRow,
            )
        }.switchMap { myAsserts ->
            stockRepo
                .stockInfoSource
                .map {
                    it.values.toList()
                }
                .map { stocks ->
                    myAsserts.also {
                        // Items are updated in place with the latest stock info, and the same
                        // MyAsserts object is re-emitted on each stock update.
                        it.asserts.forEach { asset ->
                            asset.loadStockCodes(stocks)
                        }
                    }
                }
        }

    val attentionStockList = Transformations.switchMap(resumeRefreshDate) {
        stockRepo.getAttentionListWithIndices("BEARER ${userRepo.getBearerToken()}")
            .map { search ->
                HomeItem.AttentionStockList(
                    info = HomeInfo.Item.STOCK_ATTENTION_LIST,
                    list = search.list,
                    isLoading = search.isLoading,
                    isEdit = search.isEdit,
                    isHK = search.isHK,
                    watchlistMutableItem = search.watchlistMutableItem
                )
            }
    }

    private val eIPORefreshTrigger = MediatorLiveData<Unit>().apply {
        addSource(resumeRefreshDate) { value = Unit }
    }

    private val eIPOList = eIPORefreshTrigger
        .switchMap {
            stockRepo
                .getIPOList(status = "listing", page = 1, pageSize = 3)
        }
        .map {
            HomeItem.IPOStockList(
                info = HomeInfo.Item.EIPO_LIST,
                list = it.data?.eipo_list.orEmpty(),
                isError = it.status == Status.ERROR,
                isLoading = it.status == Status.LOADING,
            )
        }

    private val announceIsHolding = MediatorLiveData<Unit>().apply {
        addSource(resumeRefreshDate) { value = Unit }
    }

    private val announceList = announceIsHolding
        .switchMap {
            stockRepo
                .getAnnounceListInfo(page = 1, pageSize = 3)
        }
        .map {
            HomeItem.IPOAnnounceList(
                info = HomeInfo.Item.ANNOUNCE_INFO,
                list = it.data?.ipo_annc_list.orEmpty(),
                isError = it.status == Status.ERROR,
                isLoading = it.status == Status.LOADING,
            )
        }

    private val marketAnalysis = homeRepo.getContentSummary(
        "MARKET_ANALYSIS_SUMMARY"
    ).map { toContentSummary(it, HomeInfo.Item.MARKET_ANALYSIS_SUMMARY) }
    private val marketSummary = homeRepo.getContentSummary(
        "MARKET_SUMMARY"
    ).map { toContentSummary(it, HomeInfo.Item.MARKET_SUMMARY) }
    private val bondSummary = homeRepo.getContentSummary(
        "BOND_SUMMARY"
    ).map { toContentSummary(it, HomeInfo.Item.BOND_SUMMARY) }
    private val fundFlowSummary = homeRepo.getContentSummary(
        "FUND_FLOW_SUMMARY"
    ).map { toContentSummary(it, HomeInfo.Item.FUND_FLOW_SUMMARY) }

    /**
     * The token is captured once, when the view model is created.
     */
    private val etNetView = MutableLiveData(
        HomeItem.ETNetView(
            viewCaseInput = ETNetPowerByView.ViewCaseInput(
                viewCase = ETNetPowerByView.ViewCase.HISTORY,
                bearToken = userRepo.getBearerToken()
            )
        )
    )

    /**
     * Maps category names to their sources. Display order comes from the category list, not from
     * this map.
     */
    private val sectionSources = linkedMapOf<HomeInfo.Item, LiveData<out HomeItem>>(
        HomeInfo.Item.BANNERS to banners,
        HomeInfo.Item.MY_ASSETS to myAssert,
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

    @Suppress("UNCHECKED_CAST")
    private val _itemListLiveData = MediatorLiveData<List<HomeItem>>().apply {
        val resultArray = arrayListOf<HomeItem?>()
        // Each new category list rebuilds the page: one slot per category, in category order.
        // Slots for names with no matching source stay null and are dropped by filterNotNull.
        addSource(categories.distinctUntilChanged()) { categoryList ->
            if (categoryList == null) return@addSource

            resultArray.clear()
            for (i in categoryList) {
                resultArray.add(null)
            }

            // The page shows an empty list until the re-attached sources report.
            value = arrayListOf()
            for (source in sectionSources) {
                // Detaching every source first stops callbacks from the previous layout writing
                // into the new slots. It also avoids MediatorLiveData throwing when the same
                // source is added again with a new observer.
                removeSource(source.value)
            }

            categoryList.mapIndexed { i, category ->
                try {
                    // Category names that are not HomeInfo.Item constants are ignored instead of
                    // throwing.
                    HomeInfo.Item.valueOf(category)
                } catch (e: IllegalArgumentException) {
                    null
                }
                    ?.let { sectionSources[it] }
                    ?.let { data ->
                        addSource(data) { homeItem ->
                            if (resultArray.size >= i + 1) {
                                resultArray[i] = homeItem
                            }

                            if (categoryList.size == resultArray.size) {
                                // Emits on every section update. Empty watchlists, IPO lists in
                                // error and empty news lists are hidden rather than shown empty.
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
                                    .toList()
                            }
                        }
                    }
            }
        }
    }.map { list ->
        list.toMutableList().apply {
            // The disclaimer is always appended last, even when no section is visible.
            HomeItem.Disclaimer(
                resources.getString(
                    R.string.common_tnc,
                    "web.example"
                ),
                HomeInfo.Item.DISCLAIMER
            ).also {
                add(it)
            }
        }.toList()
    }

    val itemList: LiveData<List<HomeItem>> = _itemListLiveData

    val visiblePidsSource = MutableLiveData<Pair<Int, Int>>()

    private val _visiblePids = run {
        data class CombineData(
            val list: List<HomeItem.AttentionStock>?,
            val pair: Pair<Int, Int>?
        )

        fun filterVisiblePids(
            combineData: CombineData,
            data: MediatorLiveData<List<String>>
        ) {
            /**
             * Combines the latest watchlist with the latest visible range and recomputes when
             * either changes. The range is inclusive at both ends. With 6 items and range (2, 4),
             * the pids at indices 2, 3 and 4 are emitted. With 5 items and (2, 5), nothing is
             * emitted and the previous value stays.
             */
            combineData.let { (list, visiblePids) ->
                list ?: return
                visiblePids ?: return
                if (list.size > visiblePids.second) {
                    data.value =
                        list.mapIndexedNotNull { i, stockItem ->
                            stockItem.pid.takeIf {
                                i >= visiblePids.first && i <= visiblePids.second
                            }
                        }
                }
            }
        }

        val data = MediatorLiveData<List<String>>()
        var combineData = CombineData(null, null)

        data.addSource(
            attentionStockList.map {
                (it as HomeItem.AttentionStockList).list
            }
        ) { list ->
            combineData.run {
                // Keeps the last range so a new list is filtered against it.
                combineData = CombineData(list, this.pair)
                filterVisiblePids(combineData, data)
            }
        }

        data.addSource(
            visiblePidsSource.distinctUntilChanged()
        ) { pair ->
            combineData.run {
                // Keeps the last list so a new range is filtered against it.
                combineData = CombineData(this.list, pair)
                filterVisiblePids(combineData, data)
            }
        }
        data
    }

    /**
     * Identical pid lists do not re-notify observers.
     */
    val visiblePids = _visiblePids.map { list -> list }.distinctUntilChanged()

    private fun toContentSummary(
        resource: Resource<HomeContentSummary>,
        item: HomeInfo.Item
    ): HomeItem.ContentSummary {
        val title =
            resource.data?.title ?: ""
        val descShort =
            resource.data?.summaryContent ?: ""

        val date =
            resource.data?.time?.let(dateFormat::parse)
        val url = resource.data?.url

        return HomeItem.ContentSummary(
            title = title,
            descShort = descShort,
            date = date,
            url = url,
            info = item,
            isLoading = resource.status == Status.LOADING
        )
    }

    val selectedStockCode = MutableLiveData<String>()
    val selectedStockCodeLive: LiveData<String> = selectedStockCode
    val refreshRequest = MutableLiveData<Unit>()
    val refreshRequestLive: LiveData<Unit> = refreshRequest

    val pendingAction = MutableLiveData<PendingHomeAction?>()
    val pendingActionLive: LiveData<PendingHomeAction?> = pendingAction

    val pendingRefresh = MutableLiveData<Unit>()
    val pendingRefreshLive: LiveData<Unit> = pendingRefresh

    val adapterCallback =
        object : HomeInfoAdapter.HomeInteractionListener {
            override fun onAttentionStockEdit() {
            }

            override fun onAttentionStockDelete(index: Int) {
            }

            override fun onAttentionStockClick(attentionStock: HomeItem.Stock<*, *>) {
                // Stocks that cannot be queried are not opened.
                if (attentionStock.canQuery) {
                    selectedStockCode.value = attentionStock.pid
                }
            }

            override fun onAttentionStockBuy(attentionStock: HomeItem.Stock<*, *>) {
                // Buy needs KYC before a stock is selected.
                if (userRepo.hasKyc()) {
                    selectedStockCode.value = attentionStock.pid
                }
            }

            override fun onAttentionStockSell(attentionStock: HomeItem.Stock<*, *>) {
                // Sell needs KYC before a stock is selected.
                if (userRepo.hasKyc()) {
                    selectedStockCode.value = attentionStock.pid
                }
            }

            override fun onRefreshClick(attention: HomeItem) {
                when (attention) {
                    is HomeItem.AttentionStockList -> {
                        // Only an explicit false triggers the repository refresh. Null does not,
                        // and refreshRequest fires in every case.
                        if (attention.isHK == false) {
                            stockRepo.requestStocksRefreshForCurrentTab()
                        }
                        refreshRequest.value = Unit
                    }
                }
            }

            override fun onStockClick(stock: HomeItem.Stock<*, *>?) {
                // Blocked only when the stock cannot be queried and the user has no KYC. A null
                // stock passes the check and then selects nothing.
                if ((stock?.canQuery == false) && (userRepo.hasKyc() == false)) {
                    return
                }
                stock?.pid?.let { pid ->
                    selectedStockCode.value = pid
                }
            }

            override fun onPerformanceMoreClick(stock: HomeItem.Stock<*, *>) {
            }

            override fun onIPOMoreClick() {
            }

            override fun onAnnounceMoreClick() {
            }

            override fun onContentSummarySeeMoreClick(
                url: String?,
                summaryType: HomeInfo.Item
            ) {
            }

            override fun requestHotStocksLiveData() = newsHotStocks

            override fun requestBlockTradeLiveData() = newsBlockTrade

            override fun onItemVisible(pid: String) {
            }

            override fun onExpandEtNetPowerByView(viewCaseInput: ETNetPowerByView.ViewCaseInput) {
            }

            override fun onPadding16Dp(): Int {
                // Converts 16dp to pixels, truncating. At density 2.0 this is 32.
                return (16 * resources.displayMetrics.density).toInt()
            }
        }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        // Pairs with startStreaming in onResume, so quotes only stream while the screen is
        // resumed.
        stockRepo.stopStreaming()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // resumeRefreshDate is set at construction, so value is never null here. Moving it to now
        // re-triggers news, stock picks, assets, watchlist, IPO and announcement loads.
        val currentRefreshDate = Date()
        // Reload home data when the last refresh is more than a minute old
        if (
            currentRefreshDate.time - resumeRefreshDate.value!!.time >
            60000L
        ) {
            resumeRefreshDate.value = currentRefreshDate
        }

        // Streaming starts with no pids until a visible range and watchlist have produced one.
        stockRepo.startStreaming(visiblePids.value ?: emptyList())
    }
}
