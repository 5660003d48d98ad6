package com.gallatia.mobile.data.repository

import com.gallatia.mobile.AppRun
import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.preference.PreferenceManager
import com.gallatia.mobile.data.api.ApiClient
import com.gallatia.mobile.data.api.ApiSuccessResponse
import com.gallatia.mobile.data.api.ErrorInterceptor
import com.gallatia.mobile.data.api.EtNetChartApiService
import com.gallatia.mobile.data.api.EtNetClientApiService
import com.gallatia.mobile.data.api.EtNetGuestApiService
import com.gallatia.mobile.data.api.EtNetStreamingService
import com.gallatia.mobile.data.api.RestApiService
import com.gallatia.mobile.data.api.SignalrRestApiService
import com.gallatia.mobile.data.api.StatisticsInterceptor
import com.gallatia.mobile.data.constants.Statistics
import com.gallatia.mobile.data.db.CpyDB
import com.gallatia.mobile.data.model.Resource
import com.gallatia.mobile.data.model.Status
import com.gallatia.mobile.data.model.etnet.StreamDataResponse.Field
import com.gallatia.mobile.data.model.request.OTPVerifyRequest
import com.gallatia.mobile.data.model.response.WatchList
import com.gallatia.mobile.di.ApplicationModule_ProvideGsonFactory
import com.gallatia.mobile.utils.AppExecutors
import com.gallatia.mobile.utils.EtNetAESUtils
import com.gallatia.mobile.utils.network.NetworkMonitorService
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.JsonObject
import java.net.URL
import java.util.Base64
import kotlinx.coroutines.runBlocking
import microsoft.aspnet.signalr.client.ConnectionState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Quotes, charts, search, watch lists and the market-data stream, with the repositories and
 * services built as the DI component builds them (ids 20, 21, 27), against the stand-in server
 * (stubs/server.py with stubs/marketdata.py), every host reached through its base-URL setting.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class StockRepositoryTest {

    private lateinit var server: Process
    private lateinit var baseUrl: String
    private lateinit var db: CpyDB
    private lateinit var userRepo: UserRepository
    private lateinit var network: NetworkMonitorService
    private lateinit var streaming: EtNetStreamingService
    private lateinit var stockRepo: StockRepository
    private lateinit var searchRepo: SearchRepository

    @Before
    fun setUp() {
        server = AppRun.launchServer()
        baseUrl = AppRun.baseUrl

        val context = RuntimeEnvironment.getApplication()
        val gson = ApplicationModule_ProvideGsonFactory().get()
        val statistics = StatisticsInterceptor(FirebaseAnalytics.getInstance(context))
        val restApi = ApiClient.createRetrofit("https://api.example", gson, ErrorInterceptor(), statistics)
            .create(RestApiService::class.java)
        val signalrApi = ApiClient.createRetrofit("https://signalr.example", gson, ErrorInterceptor(), statistics)
            .create(SignalrRestApiService::class.java)
        val clientApi = ApiClient.createEtNetRetrofit("https://app02.etnet.com.hk", gson, ErrorInterceptor(), statistics)
            .create(EtNetClientApiService::class.java)
        val chartApi = ApiClient.createEtNetRetrofit("https://content3.etnet.com.hk", gson, ErrorInterceptor(), statistics)
            .create(EtNetChartApiService::class.java)
        val guestApi = ApiClient.createEtNetRetrofit("https://content3.etnet.com.hk", gson, ErrorInterceptor(), statistics)
            .create(EtNetGuestApiService::class.java)
        db = openCpyDB(context)

        val appRepo = AppSettingRepository(context, PreferenceManager.getDefaultSharedPreferences(context), gson,
            restApi, db.cacheParametersDao())
        userRepo = UserRepository(EtNetAESUtils(context), appRepo, CredentialRepository(db.credentialDao()), restApi, clientApi)
        network = NetworkMonitorService(context)
        streaming = EtNetStreamingService(userRepo, network)
        stockRepo = StockRepository(EtNetAESUtils(context), AppExecutors(), appRepo, userRepo, db.productDao(),
            db.searchDao(), restApi, signalrApi, chartApi, clientApi, guestApi, streaming)
        searchRepo = SearchRepository(userRepo, signalrApi, db.searchDao())
    }

    @After
    fun tearDown() {
        userRepo.logout()
        AppRun.pointBack()
        server.destroy()
        // The database is left open: a write the repository started on the IO dispatcher may
        // still be opening it, and Room's close would wait on that open forever.
    }

    @Test
    fun quoteAndMultiQuoteReachTheQuoteModels() {
        val quote = stockRepo.getStock("HKEX:00700").finished()
        assertEquals(quote.message, Status.SUCCESS, quote.status)
        assertEquals("TENCENT", quote.data!!.en)
        assertEquals(381.4, quote.data!!.nominal!!, 1e-9)

        val quotes = stockRepo.getStocks(listOf("HKEX:00005", "HKEX:00700")).finished()
        assertEquals(Status.SUCCESS, quotes.status)
        assertEquals(listOf("HKEX:00005", "HKEX:00700"), quotes.data!!.map { it.pid })
        assertEquals(listOf(62.8, 381.4), quotes.data!!.map { it.nominal })
    }

    @Test
    fun dailyChartRowsParseOldestFirstUpToTodaysClose() {
        val chart = stockRepo.getStockChartData("HKEX:00700", "day", false).finished()

        val rows = chart.data!!.data!!.stockList!!
        assertTrue(rows.size > 20)
        assertEquals(rows.sortedBy { it.datetime }, rows)
        assertTrue(rows.all { it.low!! <= it.open!! && it.open!! <= it.high!! && it.volume!! > 0 })
        assertEquals(381.4f, rows.last().close)
    }

    @Test
    fun keywordSearchFindsTheStockAndThePickLandsInTheHistory() {
        val results = runBlocking { searchRepo.search("tencent") }
        val picked = results.single()
        assertEquals("HKEX:00700", picked.fullCode)
        assertEquals("TENCENT", picked.displayName)

        runBlocking { searchRepo.addHistory(picked.toSearchHistory()) }

        assertEquals(listOf("HKEX:00700"), searchRepo.allHistory.await { it.isNotEmpty() }.map { it.pid })
    }

    @Test
    fun savedWatchListGroupComesBackFromTheServer() {
        signIn()
        val group = userRepo.loadUserData()!!.finished().watchListGroup.data!!
        val lists = group.lists!! + WatchList(null, "Banks", listOf("HKEX:00005", "HKEX:00388"))

        val saved = stockRepo.putStockListGroup(group.copy(lists = lists)).finished()
        assertEquals(saved.message, "OK", saved.data)

        val reply = userRepo.restApiService.getMyWatchLists(userRepo.bearerToken, userRepo.profileId,
            Statistics.ApiKey.api_watchlist).await { true } as ApiSuccessResponse
        assertEquals(lists, reply.body.wrapper!!.lists)
        assertEquals(lists, stockRepo.firstSettingLiveData.await { it.lists == lists }.lists)
    }

    @Test
    fun streamedPriceReachesTheSubscribedQuote() {
        signIn()
        userRepo.loadUserData()!!.finished()
        assertTrue(userRepo.hasValidAccess())
        val quote = stockRepo.getStock("HKEX:00700")
        assertEquals(381.4, quote.await { it.status == Status.SUCCESS }.data!!.nominal!!, 1e-9)
        streaming.connectionStateView.await { it == ConnectionState.Connected }
        // The subscription's first frame (the current row) has reached the repository.
        poll { stockRepo.counterFlow.value.takeIf { it != 0L } }

        movePrice("HKEX:00700", 390.0)

        assertEquals("HKEX:00700", quote.await { it.data?.nominal == 390.0 }.data!!.pid)
    }

    @Test
    fun malformedStreamFramesAreIgnoredAndUnknownColumnsDropped() {
        // A service of its own, so that no repository consumes its frames.
        val service = EtNetStreamingService(userRepo, network)

        service.onFrame("")
        service.onFrame("7,quote,2")
        service.onFrame("x,quote,2\ncode,last\n700,390.2")
        service.onFrame("7\ncode,last\n700,390.2")
        service.onFrame("7,result,2\n1,Not logged in")
        service.onFrame("7,quote,2\ncode,bogus,last\n700,?,390.2\n5")

        val response = service.responseChannel.tryReceive().getOrThrow()
        assertEquals(7, response.requestSequence)
        assertEquals(listOf(Field.code, Field.last), response.fieldList)
        assertEquals(listOf(listOf("700", "390.2"), listOf("5", "")), response.valueList)
        assertTrue(service.responseChannel.tryReceive().isFailure)
    }

    /** Password sign-in on a new device: login, the one-time code, then the device's credential. */
    private fun signIn() {
        val login = userRepo.fidoLoginInit(ACCOUNT, basic(ACCOUNT, PASSWORD)).finished().data!!
        val token = "Bearer ${login.fido2Token}"
        val otp = userRepo.initOTP(token).finished().data!!
        val verified = userRepo.restApiService.verifyDeviceOtp(token, userRepo.profileId,
            OTPVerifyRequest(lastOtp(), otp.oTPSessionToken), Statistics.ApiKey.api_register_otp_verify).await { true }
        assertTrue(verified is ApiSuccessResponse)
        var result: Int? = null
        userRepo.registerFIDO(token, otp.oTPSessionToken!!, null, null) { code, _ -> result = code }
        assertEquals(0, poll { result })
    }

    /** The code the stand-in "sent by SMS". */
    private fun lastOtp(): String {
        val json = URL("$baseUrl/stub/last-otp?account=$ACCOUNT").readText()
        return ApplicationModule_ProvideGsonFactory().get().fromJson(json, JsonObject::class.java)["OTP"].asString
    }

    /** Moves the stand-in's last price, as a trade elsewhere would. */
    private fun movePrice(pid: String, price: Double) = AppRun.stub("/stub/prices/$pid", "{\"price\": $price}")

    private fun basic(id: String, password: String) =
        "Basic " + Base64.getEncoder().encodeToString("$id:$password".toByteArray())

    /** Runs the main looper, where LiveData, Retrofit callbacks and Dispatchers.Main run. */
    private fun <T : Any> poll(check: () -> T?): T {
        repeat(1500) {
            shadowOf(Looper.getMainLooper()).idle()
            check()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("Timed out")
    }

    /** The first value, while observed, that passes [check]. */
    private fun <T : Any> LiveData<T>.await(check: (T) -> Boolean): T {
        var last: T? = null
        val observer = Observer<T> { last = it }
        observeForever(observer)
        try {
            return poll { last?.takeIf(check) }
        } finally {
            removeObserver(observer)
        }
    }

    private fun <T : Any> LiveData<T>.finished(): T = await { it !is Resource<*> || it.status != Status.LOADING }

    private companion object {
        const val ACCOUNT = "8800123"
        const val PASSWORD = "Passw0rd!"
    }
}
