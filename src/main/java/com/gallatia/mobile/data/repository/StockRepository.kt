package com.gallatia.mobile.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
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
import com.gallatia.mobile.data.model.Status
import com.gallatia.mobile.data.model.StockChartSetting
import com.gallatia.mobile.data.model.db.ProductDBDetail
import com.gallatia.mobile.data.model.etnet.StreamDataRequest
import com.gallatia.mobile.data.model.etnet.StreamDataResponse
import com.gallatia.mobile.data.model.response.SpreadTable
import com.gallatia.mobile.data.model.response.WatchListGroup
import com.gallatia.mobile.utils.AppExecutors
import com.gallatia.mobile.utils.EtNetAESUtils
import com.gallatia.mobile.utils.ext.splitPid
import com.gallatia.mobile.utils.ext.toExChangeCode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import java.util.Hashtable
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject

class StockRepository @Inject constructor(
    private val etNetAESUtils: EtNetAESUtils,
    appExecutors: AppExecutors,
    private val appRepo: AppSettingRepository,
    private val userRepository: UserRepository,
    private val productDao: ProductDao,
    private val searchDao: SearchDao,
    private val restApi: RestApiService,
    private val signalRApi: SignalrRestApiService,
    private val etNetChartApiService: EtNetChartApiService,
    private val etNetClientApiService: EtNetClientApiService,
    private val etNetGuestApiService: EtNetGuestApiService,
    private val etNetStreamingService: EtNetStreamingService
) {
    private val coroutineScope = CoroutineScope(Job() + Dispatchers.Default)

    private val isLoading: LiveData<Boolean> =
        MediatorLiveData<HashSet<String>>().apply {
            value = HashSet()
        }.map { it.isNotEmpty() }

    val firstSettingLiveData = appRepo.firstSetting.distinctUntilChanged()

    val secondSettingLiveData = appRepo.secondSetting.distinctUntilChanged()

    private val stockCache = HashMap<String, ProductDBDetail>()

    val pairStateFlow = MutableStateFlow(Pair("", ""))

    val latestPairState = pairStateFlow

    private val counterStateFlow = MutableStateFlow(0L)

    private val _testFlow: Flow<Long> = flow {
    }

    val counterFlow = counterStateFlow

    init {
        coroutineScope.launch {
            pairStateFlow.combine(counterStateFlow) { _, _ -> Unit }.collect()
        }

        // Any change of access info stops the current stream; it is restarted by the next
        // startStreaming call.
        userRepository.accessInfoSource.observeForever {
            stopStreaming()
        }
    }

    private val _greyDataMap by lazy {
        MutableStateFlow(hashMapOf<String, Any>())
    }

    private val greyDataHashTable = GreyDataHashTable()

    private val greyDataMapFlow = _greyDataMap

    fun stopStreaming() {

        etNetStreamingService.requestStream(null)

    }

    fun getSpreadTable(pid: String): MutableLiveData<Resource<SpreadTable>> {
        return if (pid.isNotEmpty()) {

            // A cached spread table is returned at once; otherwise it is fetched from the guest
            // API.
            val spreadTable = appRepo.spreadTables[pid] as SpreadTable?
            spreadTable.let { table ->
                if (table != null) {
                    MutableLiveData(Resource.success(table))
                } else {
                    object : NetworkBoundResource<SpreadTable>() {
                        override fun createCall() = etNetGuestApiService.getSpreadTable(pid)
                    }.asLiveData()
                }
            }
        } else {
            MutableLiveData(Resource.error(null, "pid is empty"))
        }
    }

    fun getStock(pid: String, realTime: Boolean = true): LiveData<Resource<ProductDBDetail>> {
        // A blank pid gives success with null data rather than an error.
        if (pid.isBlank()) {
            return MutableLiveData(Resource.success(null))
        }
        val pair = pid.splitPid()
        // HKEX stocks come from the client API and start streaming; the listed mainland, pre-list,
        // US and TWSE exchanges come from the REST API; everything else is observed in the local
        // DB.
        when (pair?.first) {
            ExChangeCode.HKEX.name -> {
                val str = pair?.second

                return liveData<Resource<ProductDBDetail>> {
                    emit(etNetClientApiService.getStock(str, realTime))
                }.switchMap { resource ->
                    startStreaming(listOf(pid))
                    MutableLiveData(resource)
                }
            }
            ExChangeCode.SSE.name, ExChangeCode.SZSE.name, ExChangeCode.PRELIST.name, ExChangeCode.US.name, ExChangeCode.TWSE.name -> {
                return liveData<Resource<ProductDBDetail>> {
                    emit(restApi.getStock(pid))
                }
            }
        }
        // A pid missing from the DB still yields success, with an empty record for that pid.
        return productDao.observeProduct(pid).map {
            Resource.success(it ?: ProductDBDetail.empty(pid))
        }
    }

    fun getStockChartData(pid: String, periodType: String, realtime: Boolean): MutableLiveData<Resource<Any?>> {
        // Chart data is only fetched for HKEX pids; any other pid, or one that cannot be split,
        // gives an error.
        val str: String = pid.splitPid()
            ?.takeIf { it.first == ExChangeCode.HKEX.name }
            ?.second ?: ""
        if (str.isNotBlank()) {
            return object : NetworkBoundResource<Any?>() {
                override fun createCall() = etNetChartApiService.getStockChartData(str, periodType, realtime)
            }.asLiveData()
        } else {
            return MutableLiveData(Resource.error(null, "Error Code"))
        }
    }

    fun getStocks(pids: List<String>): MutableLiveData<Resource<List<ProductDBDetail>>> {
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

        return MediatorLiveData<Resource<List<ProductDBDetail>>>().apply {
            data class CombineData(
                val etNetResource: Resource<List<ProductDBDetail>>?,
                val cpyResource: Resource<List<ProductDBDetail>>?,
                val dbResource: Resource<List<ProductDBDetail>>?
            )

            var combineData = CombineData(null, null, null)

            // For each pid the EtNet result wins over the CPY result, which wins over the local DB;
            // the combined status is success only once both remote sources are done loading.
            fun combineResults(response: CombineData) {
                /**
                 * The latest state is saved before merging so the next source update copies from
                 * it and keeps the other sources' results.
                 */
                combineData = response

                val etNetResource = response.etNetResource
                val cpyResource = response.cpyResource

                val status = if (etNetResource != null && etNetResource.status != Status.LOADING &&
                    cpyResource != null && cpyResource.status != Status.LOADING
                ) {
                    Status.SUCCESS
                } else {
                    Status.LOADING
                }

                value = Resource(
                    status,
                    pids.map { pid ->
                        etNetResource?.data?.find { it.code == pid }
                            ?: cpyResource?.data?.find { it.code == pid }
                            ?: response.dbResource?.data?.find { it.code == pid }
                            ?: ProductDBDetail.empty(pid)
                    },
                    null
                )
            }

            // An empty group gets an already finished success with null data, so the combined
            // status is not held at LOADING waiting for a request that never runs.
            val hkexResource: LiveData<Resource<List<ProductDBDetail>>> = if (hkexPids.isEmpty()) {
                MutableLiveData(Resource.success(null))
            } else {
                getStocksListFromEtNet(hkexPids)
            }

            addSource(hkexResource) { response ->
                combineResults(combineData.copy(etNetResource = response))
            }

            val szsseResource: LiveData<Resource<List<ProductDBDetail>>> = if (szssePids.isEmpty()) {
                MutableLiveData(Resource.success(null))
            } else {
                getStocksListFromCPY(szssePids)
            }

            addSource(szsseResource) { response ->
                combineResults(combineData.copy(cpyResource = response))
            }

            // The local DB source never affects the combined status; it only fills pids the remote
            // sources did not return.
            val dbResource = productDao.observeProducts(dbPids)
            addSource(dbResource) {
                combineResults(combineData.copy(dbResource = Resource.success(it)))
            }
        }
    }

    private fun getStocksListFromEtNet(pids: List<String>): LiveData<Resource<List<ProductDBDetail>>> {
        // Chunks of one mean one request per pid, so a failing pid does not hide the others.
        val chunks = pids.chunked(1)
        val result = MediatorLiveData<Resource<List<ProductDBDetail>>>()
        val details = ArrayList<ProductDBDetail>()
        val errors = ArrayList<String?>()
        val finishedCount = AtomicInteger(0)
        val errorCount = AtomicInteger(0)
        for (chunk in chunks) {
            val source: LiveData<Resource<List<ProductDBDetail>>> = if (chunk.isEmpty()) {
                MutableLiveData(Resource.success(null))
            } else {
                getStocksFromEtNet(chunk)
            }
            result.addSource(source) { resource ->
                if (resource.status == Status.LOADING) return@addSource
                result.removeSource(source)
                resource.data?.let { details.addAll(it) }
                if (resource.status == Status.ERROR) {
                    errors.add(resource.message)
                    errorCount.incrementAndGet()
                }
                // Completion is reached when every chunk has delivered one non-loading result;
                // removing each source first means a chunk is counted only once. Details arrive in
                // completion order, not pid order.
                if (finishedCount.incrementAndGet() == chunks.size) {
                    // If any chunk failed, the result is an error that still carries the details
                    // gathered so far, with the first error message recorded.
                    result.value = if (errorCount.get() > 0) {
                        Resource.error(details, errors.first())
                    } else {
                        Resource.success(details)
                    }
                }
            }
        }
        // Streaming is requested for all the pids when the merged result is emitted, which happens
        // once all chunks are done.
        return result.switchMap { resource ->
            startStreaming(pids)
            MutableLiveData(resource)
        }
    }

    private fun getStocksFromEtNet(pids: List<String>): LiveData<Resource<List<ProductDBDetail>>> {
        if (pids.isEmpty()) return MutableLiveData(Resource.success(emptyList()))
        return liveData {
            emit(etNetGuestApiService.getStocks(pids))
        }
    }

    private fun getStocksListFromCPY(pids: List<String>): LiveData<Resource<List<ProductDBDetail>>> {
        val chunks = pids.chunked(1)
        val result = MediatorLiveData<Resource<List<ProductDBDetail>>>()
        val details = ArrayList<ProductDBDetail>()
        val errors = ArrayList<String?>()
        val finishedCount = AtomicInteger(0)
        val errorCount = AtomicInteger(0)
        for (chunk in chunks) {
            val source = getStocksFromCPY(chunk)
            result.addSource(source) { resource ->
                if (resource.status == Status.LOADING) return@addSource
                result.removeSource(source)
                resource.data?.let { details.addAll(it) }
                if (resource.status == Status.ERROR) {
                    errors.add(resource.message)
                    errorCount.incrementAndGet()
                }
                if (finishedCount.incrementAndGet() == chunks.size) {
                    result.value = if (errorCount.get() > 0) {
                        Resource.error(details, errors.first())
                    } else {
                        Resource.success(details)
                    }
                }
            }
        }
        return result
    }

    private fun getStocksFromCPY(pids: List<String>): LiveData<Resource<List<ProductDBDetail>>> {
        if (pids.isEmpty()) return MutableLiveData(Resource.success(emptyList()))
        return liveData {
            emit(restApi.getStocks(pids))
        }
    }

    fun pushGreyMarketData(json: String) {
        coroutineScope.launch {

        }
    }

    fun putStockListGroup(watchListGroup: WatchListGroup?): MutableLiveData<Resource<Any?>> {
        if (watchListGroup == null) {
            return MutableLiveData(Resource.error(null, "NULL"))
        }

        // Only HKEX, SZSE, SSE, TWSE and US codes are kept in each watch list; PRELIST and
        // unrecognised codes are removed before upload. A null watch list stays null.
        val filteredGroup = watchListGroup.copy(watchList = watchListGroup.watchList?.map { watchList ->
            watchList.copy(contents = watchList.contents.filter { code ->
                when (code.toExChangeCode()) {
                    ExChangeCode.HKEX, ExChangeCode.SZSE, ExChangeCode.SSE, ExChangeCode.TWSE, ExChangeCode.US -> {
                        true
                    }
                    else -> false
                }
            })
        })

        // Logged-in users save through the REST API, guests through the guest API, both with the
        // same filtered group.
        return if (userRepository.isLoggedIn()) {
            object : NetworkBoundResource<Any?>() {
                override fun createCall() = restApi.putStockListGroup(filteredGroup)
            }.asLiveData()
        } else {
            object : NetworkBoundResource<Any?>() {
                override fun createCall() = etNetGuestApiService.putStockListGroup(filteredGroup)
            }.asLiveData()
        }
    }

    fun startStreaming(pids: List<String>) {

        // HKEX pids are sent as plain numbers, for example "HKEX:00700" becomes "700"; non-HKEX
        // and non-numeric codes are dropped.
        val streamCodes = pids.toHkexCodes()

        // With no HKEX codes no request is sent, so any stream already running is left as it is.
        if (streamCodes.isEmpty()) return

        val streamDataRequest = StreamDataRequest(streamCodes, listOf(StreamDataResponse.Field.engname, StreamDataResponse.Field.tcname, StreamDataResponse.Field.scname, StreamDataResponse.Field.last, StreamDataResponse.Field.change, StreamDataResponse.Field.changepct))

        etNetStreamingService.requestStream(streamDataRequest)

    }

    fun saveStockChartSetting(setting: StockChartSetting) {

        // The setting is stored as a JSON string under a fixed preference key and written
        // asynchronously by apply().
        appRepo.sharedPreferences.edit()
            .putString("_LOCAL_STOCK_CHART_SETTINGS_", appRepo.gson.toJson(setting))
            .apply()
    }

    // Merges a streamed update into the record keyed by "HKEX:<5-digit code>"; returns whether anything changed
    private fun applyStreamUpdate(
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
                        updateRecord("${ExChangeCode.HKEX}:${toFiveDigitCode((update[0] as String))}", updateData.fieldList, updateData.valueList[i])
                    }

                }
            }
            else -> {}
        }
        isNeedSync
    } else {
        false
    }

    // Left-pads the code with zeros to five digits
    private fun toFiveDigitCode(code: String): String {
        return ("00000$code").let {
            val length = it.length
            // The zero prefix makes the string at least five characters, so this keeps the last
            // five; for example "7" becomes "000007" (length 6) and substring(1) gives "00007".
            it.substring(length - if (5 > length) length else 5)
        }
    }

    // HKEX pids as plain numeric codes (leading zeros dropped) for the streaming request
    private fun List<String>.toHkexCodes(): ArrayList<String> {
        return ArrayList<String>().apply {
            this@toHkexCodes.forEach { pid ->
                pid.splitPid()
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

    enum class DetailStockType {
        EQTY,
        CBBC,
        INLINE_WRNT,
        WRNT,
        ETF,
        CN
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

        // A table is never reported equal to anything, itself included
        override fun equals(other: Any?): Boolean {
            return false
        }

    }

}
