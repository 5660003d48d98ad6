package com.gallatia.mobile.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.gallatia.mobile.data.api.EtNetChartApiService
import com.gallatia.mobile.data.api.EtNetClientApiService
import com.gallatia.mobile.data.api.EtNetGuestApiService
import com.gallatia.mobile.data.api.EtNetStreamingService
import com.gallatia.mobile.data.api.RestApiService
import com.gallatia.mobile.data.api.SignalrRestApiService
import com.gallatia.mobile.data.db.ProductDao
import com.gallatia.mobile.data.db.SearchDao
import com.gallatia.mobile.data.model.Resource
import com.gallatia.mobile.data.model.StockChartSetting
import com.gallatia.mobile.data.model.db.ProductDBDetail
import com.gallatia.mobile.data.model.etnet.ChartDataResponse
import com.gallatia.mobile.data.model.etnet.StreamDataRequest
import com.gallatia.mobile.data.model.etnet.StreamDataResponse
import com.gallatia.mobile.data.model.response.AnnounceListResult
import com.gallatia.mobile.data.model.response.ProductSubType
import com.gallatia.mobile.data.model.response.SpreadTable
import com.gallatia.mobile.data.model.response.WatchList
import com.gallatia.mobile.data.model.response.WatchListGroup
import com.gallatia.mobile.data.repository.pushGreyMarketData as parseGreyMarketData
import com.gallatia.mobile.utils.AppExecutors
import com.gallatia.mobile.utils.EtNetAESUtils
import com.gallatia.mobile.utils.ext.parseExchangeCode
import com.gallatia.mobile.utils.ext.splitToPair
import com.gallatia.mobile.utils.ext.toExchangeCode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import java.util.Hashtable
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import kotlin.jvm.internal.Ref

class StockRepository @Inject constructor(
    val etNetAESUtils: EtNetAESUtils,
    appExecutors: AppExecutors,
    private val appRepo: AppSettingRepository,
    val userRepository: UserRepository,
    val productDao: ProductDao,
    val searchDao: SearchDao,
    val restApi: RestApiService,
    val signalRApi: SignalrRestApiService,
    val etNetChartApiService: EtNetChartApiService,
    val etNetClientApiService: EtNetClientApiService,
    val etNetGuestApiService: EtNetGuestApiService,
    val etNetStreamingService: EtNetStreamingService
) {
    internal val coroutineScope = CoroutineScope(Job() + Dispatchers.Default)

    val appSettingRepository: AppSettingRepository get() = appRepo
    val etNetChartApi: EtNetChartApiService get() = etNetChartApiService

    private val isLoading: LiveData<Boolean> =
        MediatorLiveData<HashSet<String>>().apply {
            value = HashSet()
        }.map(HasLoadingCodes)

    val firstSettingLiveData = appRepo.firstSetting.distinctUntilChanged()

    val secondSettingLiveData = appRepo.secondSetting.distinctUntilChanged()

    /** Streamed quotes by pid ("HKEX:00700"), merged over the fetched ones. */
    internal val stockCache = HashMap<String, ProductDBDetail>()

    /** The latest order queue streamed, as (pid, queue). */
    val pairStateFlow = MutableStateFlow(Pair("", ""))

    val latestPairState = pairStateFlow

    val pidFlow: StateFlow<Pair<String, String>> get() = pairStateFlow

    /** Changes (to the time of the change) whenever a streamed update changed [stockCache]. */
    internal val counterStateFlow = MutableStateFlow(0L)

    private val _testFlow: Flow<Long> = flow {
        ClockTickEmitter()(this)
    }

    val counterFlow = counterStateFlow

    internal val greyDataMapLazy by lazy(GreyDataMapInitializer)

    internal val greyDataHashTable = GreyDataHashTable()

    val greyDataMapFlow: StateFlow<GreyDataHashTable> get() = greyDataMapLazy

    init {
        // The stream's only consumer: each frame goes into stockCache and the flows above.
        coroutineScope.launch {
            StockStreamCollector(this@StockRepository)()
        }

        // Any change of access info stops the current stream, which the next startStreaming call
        // restarts, and forgets what was streamed.
        val onAccessInfo = StreamedStateReset(this)
        userRepository.accessInfoSource.observeForever { accessInfo ->
            stopStreaming()
            accessInfo?.let(onAccessInfo)
        }
    }

    fun stopStreaming() {

        etNetStreamingService.requestStream(null)

    }

    fun getSpreadTable(pid: String): LiveData<Resource<SpreadTable>> {
        return if (pid.isNotEmpty()) {

            // A cached spread table is returned at once; otherwise it is fetched from the hub
            // host's REST API.
            appRepo.spreadTables[pid]?.let { MutableLiveData(Resource.success(it)) }
                ?: SpreadTableResource(this, pid).resultLiveData
        } else {
            MutableLiveData(Resource.error(null, "pid is empty"))
        }
    }

    fun getSpreadTableLiveData(pid: String) = getSpreadTable(pid)

    fun getStock(pid: String, realTime: Boolean = true): LiveData<Resource<ProductDBDetail>> {
        // A blank pid gives success with null data rather than an error.
        if (pid.isBlank()) {
            return MutableLiveData(Resource.success(null))
        }
        val pair = pid.splitToPair()
        // HKEX stocks come from the market-data quote and start streaming; the listed mainland,
        // pre-list, US and TWSE exchanges come from the hub host's product REST; everything else
        // is observed in the local DB.
        when (pair?.first) {
            ExChangeCode.HKEX.name -> {
                val symbol = pair.second.toIntOrNull()?.toString() ?: pair.second
                startStreaming(listOf(pid))
                return liveData<Resource<ProductDBDetail>> {
                    EtNetStockDetailBlock(this@StockRepository, pid, symbol, realTime)(this)
                }.switchMap(StockDetailFlowMapper(pid, this))
            }
            ExChangeCode.SSE.name, ExChangeCode.SZSE.name, ExChangeCode.PRELIST.name, ExChangeCode.US.name, ExChangeCode.TWSE.name -> {
                return liveData<Resource<ProductDBDetail>> {
                    StockDetailLiveDataBlock(pid, this@StockRepository)(this)
                }
            }
        }
        // A pid missing from the DB still yields success, with an empty record for that pid.
        return productDao.observeProduct(pid).map(StockDetailResourceMapper(pid))
    }

    fun getStockDetailLiveData(pid: String) = getStock(pid)

    fun getStockChartData(pid: String, periodType: String, realtime: Boolean): LiveData<Resource<ChartDataResponse>> {
        // Chart data is only fetched for HKEX pids; any other pid, or one that cannot be split,
        // gives an error.
        val str: String = pid.splitToPair()
            ?.takeIf { it.first == ExChangeCode.HKEX.name }
            ?.second ?: ""
        if (str.isNotBlank()) {
            return StockChartDataResource(this, str, periodType, realtime).resultLiveData
        } else {
            return MutableLiveData(Resource.error(null, "Error Code"))
        }
    }

    fun getStocks(pids: List<String>): LiveData<Resource<List<ProductDBDetail>>> {
        // An empty request returns success with an empty list and starts no source.
        if (pids.isEmpty()) return MutableLiveData(Resource.success(emptyList()))

        val hkexPids = mutableListOf<String>()
        val szssePids = mutableListOf<String>()
        val dbPids = mutableListOf<String>()

        // The text before the first ":" selects the source; a pid with no colon or an unknown
        // prefix is read from the local DB.
        pids.forEach { pid ->
            when (pid.split(":")[0]) {
                ExChangeCode.HKEX.name -> hkexPids.add(pid)
                ExChangeCode.SSE.name, ExChangeCode.SZSE.name, ExChangeCode.PRELIST.name, ExChangeCode.US.name, ExChangeCode.TWSE.name -> szssePids.add(pid)
                else -> dbPids.add(pid)
            }
        }

        // For each pid the EtNet result wins over the CPY result, which wins over the local DB;
        // the combined status is success only once both remote sources are done loading. An
        // empty group gets an already finished success with null data, so the combined status is
        // not held at LOADING waiting for a request that never runs.
        val result = MediatorLiveData<Resource<*>>()
        val combineData = Ref.ObjectRef<StocksCombineData>().apply { element = StocksCombineData(null, null, null) }

        @Suppress("UNCHECKED_CAST")
        val hkexResource: LiveData<Resource<*>> =
            if (hkexPids.isEmpty()) MutableLiveData(Resource.success(null)) else getStocksListFromEtNet(hkexPids) as LiveData<Resource<*>>
        result.addSource(hkexResource, StocksEtNetUpdate(combineData, this, result, hkexResource, pids))

        @Suppress("UNCHECKED_CAST")
        val szsseResource: LiveData<Resource<*>> =
            if (szssePids.isEmpty()) MutableLiveData(Resource.success(null)) else getStocksListFromCPY(szssePids) as LiveData<Resource<*>>
        result.addSource(szsseResource, StocksCpyUpdate(combineData, result, szsseResource, pids))

        // The local DB source never affects the combined status; it only fills pids the remote
        // sources did not return.
        val dbResource = productDao.observeProducts(dbPids)
        result.addSource(dbResource, StocksDbUpdate(combineData, result, dbResource as LiveData<Resource<*>>, pids))

        @Suppress("UNCHECKED_CAST")
        return result as LiveData<Resource<List<ProductDBDetail>>>
    }

    /**
     * HKEX quotes in requests of up to [QUOTES_PER_REQUEST] codes; the merged result follows the
     * stream (stockCache) and starts streaming the pids.
     */
    private fun getStocksListFromEtNet(pids: List<String>): LiveData<Resource<List<ProductDBDetail>>> {
        val sources = ArrayList(pids.chunked(QUOTES_PER_REQUEST).map { chunk ->
            liveData<Resource<List<ProductDBDetail>>> { getStocksFromEtNet(this@StockRepository, chunk) }
        })
        startStreaming(pids)
        return mergeSources(sources).switchMap(StreamedStockListMapper(this, ArrayList(pids)))
    }

    private fun getStocksListFromCPY(pids: List<String>): LiveData<Resource<List<ProductDBDetail>>> =
        mergeSources(ArrayList(pids.chunked(QUOTES_PER_REQUEST).map { chunk ->
            liveData<Resource<List<ProductDBDetail>>> { getStocksFromCPY(this@StockRepository, chunk) }
        }))

    /** Loading once every source is loading, then success once every source has finished. */
    private fun mergeSources(
        sources: ArrayList<LiveData<Resource<List<ProductDBDetail>>>>
    ): LiveData<Resource<List<ProductDBDetail>>> {
        val result = MediatorLiveData<Resource<List<ProductDBDetail>>>()
        val loading = ArrayList<ProductDBDetail>()
        val finished = ArrayList<ProductDBDetail>()
        val loadingCount = AtomicInteger(0)
        val finishedCount = AtomicInteger(0)
        sources.forEach { source ->
            result.addSource(source, SourceMergeObserver(loading, loadingCount, sources,
                result, finished, source, finishedCount))
        }
        return result
    }

    // Forwards to the extension in PushGreyMarketData.kt, off the caller's (a WebView's) thread.
    fun pushGreyMarketData(json: String) {
        coroutineScope.launch {
            parseGreyMarketData(json)
        }
    }

    fun putStockListGroup(watchListGroup: WatchListGroup?): LiveData<Resource<String>> {
        if (watchListGroup == null) {
            return MutableLiveData(Resource.error(null, "NULL"))
        }

        // Only HKEX, SZSE, SSE, TWSE and US codes are kept in each watch list; PRELIST and
        // unrecognised codes are removed before upload. A null watch list stays null.
        val filteredGroup = watchListGroup.copy(lists = watchListGroup.lists?.map { watchList ->
            watchList.copy(pidList = watchList.pidList.filter { code ->
                when (code.parseExchangeCode()) {
                    ExChangeCode.HKEX, ExChangeCode.SZSE, ExChangeCode.SSE, ExChangeCode.TWSE, ExChangeCode.US -> {
                        true
                    }
                    else -> false
                }
            })
        })

        // Signed-in users save to the server; guests keep the group on the device.
        return if (userRepository.isLoggedIn()) {
            PutStockListGroupResource(this, filteredGroup).resultLiveData
        } else {
            appRepo.setLocalWatchListGroup(filteredGroup)
            MutableLiveData(Resource.success("OK"))
        }
    }

    /** The first list of [group] holding [pid], or null when none does. */
    fun getFirstSettingById(pid: String, group: WatchListGroup?): WatchList? =
        group?.lists?.firstOrNull { pid in it.pidList }

    fun startStreaming(pids: List<String>) {

        // HKEX pids are sent as plain numbers, for example "HKEX:00700" becomes "700"; non-HKEX
        // and non-numeric codes are dropped.
        val streamCodes = getStreamCodes(pids)

        // With no HKEX codes no request is sent, so any stream already running is left as it is.
        if (streamCodes.isEmpty()) return

        val streamDataRequest = StreamDataRequest(streamCodes, listOf(StreamDataResponse.Field.engname, StreamDataResponse.Field.tcname, StreamDataResponse.Field.scname, StreamDataResponse.Field.last, StreamDataResponse.Field.change, StreamDataResponse.Field.changepct))

        etNetStreamingService.requestStream(streamDataRequest)

    }

    /** Subscribes the stream to [request] (null unsubscribes). */
    fun streamRequest(request: StreamDataRequest?) = etNetStreamingService.requestStream(request)

    /** Streams the visible pids' quotes. */
    fun updateVisiblePids(pids: List<String>) = startStreaming(pids)

    /** Streams the given stream codes (plain HKEX numbers) with the quote-list fields. */
    fun connectWebSocket(codes: List<Int>) {
        if (codes.isEmpty()) return
        streamRequest(StreamDataRequest(codes, listOf(StreamDataResponse.Field.engname, StreamDataResponse.Field.tcname, StreamDataResponse.Field.scname, StreamDataResponse.Field.last, StreamDataResponse.Field.change, StreamDataResponse.Field.changepct)))
    }

    fun disconnectWebSocket() = stopStreaming()

    /** The streamed order queue of [pid] ("shares|orders" per level, asks then bids, by "#"). */
    fun getBidAskLiveData(pid: String): LiveData<String> =
        pairStateFlow.filter { it.first == pid }.map { it.second }.asLiveData()

    fun toHkexCodes(pids: List<String>) = getStreamCodes(pids)

    fun getExchangeCode(exchangeCode: String?): ExChangeCode? = exchangeCode?.toExchangeCode()

    /** The detail type of [pid]: mainland stocks are CN, HKEX ones by the system parameters. */
    fun getDetailStockType(pid: String): DetailStockType? {
        val (exchange, code) = pid.splitToPair() ?: return null
        return when (exchange.toExchangeCode()) {
            ExChangeCode.SSE, ExChangeCode.SZSE -> DetailStockType.CN
            ExChangeCode.HKEX -> code.toIntOrNull()?.let { number ->
                appRepo.cacheParameters.value?.productSubTypes?.let { getDetailStockTypeWithCode(it, number) }
            }
            else -> null
        }
    }

    /** The type whose ranges hold [code], or null when none does or its name is not a type. */
    fun getDetailStockTypeWithCode(productSubTypes: List<ProductSubType>, code: Int): DetailStockType? =
        productSubTypes.firstOrNull { type -> type.ranges.any { code in it.from..it.to } }
            ?.let { type -> DetailStockType.values().firstOrNull { it.name == type.type } }

    /** Latest and upcoming announcements of the given stocks ("HKEX00700"). */
    fun getStocksAnnounces(stocks: List<String>): LiveData<Resource<AnnounceListResult>> =
        StocksAnnouncesResource(this, ArrayList(stocks)).resultLiveData

    fun saveStockChartSetting(setting: StockChartSetting) {

        // The setting is stored as a JSON string under a fixed preference key and written
        // asynchronously by apply().
        appRepo.sharedPreferences.edit()
            .putString("_LOCAL_STOCK_CHART_SETTINGS_", appRepo.gson.toJson(setting))
            .apply()
    }

    // Merges a streamed update into the record keyed by "HKEX:<5-digit code>"; returns whether anything changed
    internal fun applyStreamUpdate(
        record: HashMap<String, ProductDBDetail>,
        updateData: StreamDataResponse
    ) = if (updateData.fieldList.isNotEmpty()) {

        var isNeedSync = false

        fun updateRecord(code: String, fields: List<StreamDataResponse.Field>, update: List<String>) {
            when (val productDBDetail = record[code]) {
                null -> {
                    // A code seen for the first time always creates a record and marks a sync,
                    // even if updateWith reports no change for the empty record.
                    record[code] = ProductDBDetail.empty(code).updateWith(fields, update).second
                    isNeedSync = true
                }
                else -> {
                    (productDBDetail.updateWith(fields, update)).let { (isSync, updated) ->
                        if (isSync) {
                            isNeedSync = true
                            // An existing record is replaced only when updateWith reports a
                            // change, so unchanged updates leave the map and the sync flag
                            // untouched.
                            record[code] = updated
                        }
                    }
                }
            }
        }

        // Only messages whose first field is code are applied, and each value row is expected to
        // hold the code at index 0; any other layout is ignored and reports no change.
        when (updateData.fieldList[0]) {
            StreamDataResponse.Field.code -> {
                if (updateData.valueList.isNotEmpty()) {

                    updateData.valueList.forEachIndexed { i, update ->
                        @Suppress("UNCHECKED_CAST")
                        val row = update as List<String>
                        updateRecord("${ExChangeCode.HKEX}:${row[0].toFiveDigitCode()}", updateData.fieldList, row)
                    }

                }
            }
            else -> {}
        }
        isNeedSync
    } else {
        false
    }

    enum class DetailStockType {
        EQTY,
        CBBC,
        INLINE_WRNT,
        WRNT,
        ETF,
        CN,
        US_ETF,
        US_STOCK
    }

    enum class ExChangeCode(val isAllowDetail: Boolean, val isAllowOrder: Boolean) {
        HKEX(isAllowDetail = true, isAllowOrder = true),
        SSE(isAllowDetail = true, isAllowOrder = true),
        SZSE(isAllowDetail = true, isAllowOrder = true),
        PRELIST(isAllowDetail = false, isAllowOrder = true),
        US(isAllowDetail = false, isAllowOrder = true),
        TWSE(isAllowDetail = false, isAllowOrder = true)
    }

    class GreyDataHashTable : Hashtable<String, String>() {

        // A table is never reported equal to anything, itself included, so greyDataMapFlow
        // emits the same table again after each change to it.
        override fun equals(other: Any?): Boolean {
            return false
        }

    }

    companion object {
        private const val QUOTES_PER_REQUEST = 20

        // HKEX pids as plain numeric codes (leading zeros dropped) for the streaming request
        fun getStreamCodes(pids: List<String>): ArrayList<String> {
            return ArrayList<String>().apply {
                pids.forEach { pid ->
                    pid.splitToPair()
                        ?.takeIf { it.first == ExChangeCode.HKEX.name }
                        ?.second
                        ?.toIntOrNull()
                        ?.toString()
                        ?.let {
                            add(it)
                        }
                }
            }
        }
    }

}

// Left-pads the code with zeros to five digits
internal fun String.toFiveDigitCode(): String {
    return ("00000$this").let {
        val length = it.length
        // The zero prefix makes the string at least five characters, so this keeps the last
        // five; for example "7" becomes "000007" (length 6) and substring(1) gives "00007".
        it.substring(length - if (5 > length) length else 5)
    }
}
