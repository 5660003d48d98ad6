package com.gallatia.mobile.data.repository

import com.gallatia.mobile.AppRun
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.data.EventBusMsg
import com.gallatia.mobile.data.api.ApiClient
import com.gallatia.mobile.data.api.ErrorInterceptor
import com.gallatia.mobile.data.api.EtNetClientApiService
import com.gallatia.mobile.data.api.RestApiService
import com.gallatia.mobile.data.api.SignalRService
import com.gallatia.mobile.data.api.StatisticsInterceptor
import com.gallatia.mobile.data.db.CpyDB
import com.gallatia.mobile.data.model.Status
import com.gallatia.mobile.data.model.request.PlaceOrderRequest
import com.gallatia.mobile.data.model.signalr.TradeOrder
import com.gallatia.mobile.di.ApplicationModule_ProvideGsonFactory
import com.gallatia.mobile.utils.AppExecutors
import com.gallatia.mobile.utils.EtNetAESUtils
import com.gallatia.mobile.utils.network.NetworkMonitorService
import com.google.firebase.analytics.FirebaseAnalytics
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The trade book and orders, through TradeBookRepository and SignalRService built as the DI
 * component builds them (ids 14 and 17 and what they need), against the stand-in server's hub
 * and order endpoints (stubs/server.py, orders.py; account 8800123, client C8800123). Tencent
 * (HKEX:00700) trades at 381.4 there, in lots of 100 and steps of 0.2.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class TradeBookRepositoryTest {

    private lateinit var server: Process
    private lateinit var baseUrl: String
    private lateinit var db: CpyDB
    private lateinit var restApi: RestApiService
    private lateinit var etNetClientApi: EtNetClientApiService
    private lateinit var credentialRepo: CredentialRepository
    private lateinit var userRepo: UserRepository
    private lateinit var tradeRepo: TradeBookRepository

    @Before
    fun setUp() {
        server = AppRun.launchServer()
        baseUrl = AppRun.baseUrl
        EventBus.getDefault().removeAllStickyEvents()

        val context = RuntimeEnvironment.getApplication()
        val gson = ApplicationModule_ProvideGsonFactory().get()
        val statistics = StatisticsInterceptor(FirebaseAnalytics.getInstance(context))
        restApi = ApiClient.createRetrofit("https://api.example", gson, ErrorInterceptor(), statistics)
            .create(RestApiService::class.java)
        etNetClientApi = ApiClient.createEtNetRetrofit("https://app02.etnet.com.hk", gson, ErrorInterceptor(), statistics)
            .create(EtNetClientApiService::class.java)
        db = openCpyDB(context)
        credentialRepo = CredentialRepository(db.credentialDao())
        userRepo = userRepository(PreferenceManager.getDefaultSharedPreferences(context))

        // Signed in, with the profile (its ClientID names the trade book to the hub) loaded.
        userRepo.registerDevice(baseUrl, ACCOUNT, PASSWORD)
        assertEquals(Status.SUCCESS, userRepo.loadUserData()!!.finished().status)

        val appRepo = userRepo.appSettings
        val signalR = SignalRService(userRepo, appRepo, NetworkMonitorService(context))
        tradeRepo = TradeBookRepository(gson, AppExecutors(), restApi, userRepo, db.productDao(), signalR)
        poll { tradeRepo.ordersLiveData.value?.takeIf { it.clientAccCode == "8800123" } }
    }

    @After
    fun tearDown() {
        AppRun.pointBack()
        server.destroy()
        db.close()
    }

    @Test
    fun placedLimitOrderAppearsInThePushedOutstandingOrders() {
        val placed = tradeRepo.addOrder(buy(price = "380.0")).finished().data!!
        assertEquals("OK", placed.status)

        val order = pushedOrder(placed.orderNo) { it.orderStatus == "BKS" }
        assertTrue(tradeRepo.ordersLiveData.value!!.osOrders!!.any { it.orderNo == placed.orderNo })
        assertEquals(100.0, order.outstandQty, 0.0)
        assertEquals("380.00", order.displayPrice)
    }

    @Test
    fun marketableOrderFillsAsATradeWithHoldingsAndCashUpdated() {
        val placed = tradeRepo.addOrder(buy(price = "381.4")).finished().data!!
        assertEquals("OK", placed.status)

        pushedOrder(placed.orderNo) { it.orderStatus == "FEX" }
        val book = tradeRepo.ordersLiveData.value!!
        val trade = book.allTrades!!.single { it.productId == TENCENT && it.bsFlag == "B" }
        assertEquals(100.0, trade.qty, 0.0)
        assertEquals(381.4, trade.avgPrice!!, 1e-9)
        assertEquals(600.0, book.productHolding!!.single { it.productId == TENCENT }.availQty!!, 0.0)
        // 250,000 less the outstanding buy of 800 × 62.5 and this fill of 100 × 381.4
        assertEquals(161_860.0, book.cashBalance!!.single { it.ccy == "HKD" }.availAmt!!, 1e-6)
    }

    @Test
    fun priceWarningIsResubmittedWithTheUsersConsent() {
        val far = buy(price = "300.0")
        val warned = tradeRepo.addOrder(far).finished().data!!
        assertEquals("PW", warned.status)
        assertTrue(warned.warningMessage!!.contains("below the last price"))

        val placed = tradeRepo.addOrder(far.copy(isPriceConfirmed = "Y")).finished().data!!
        assertEquals("OK", placed.status)
        pushedOrder(placed.orderNo) { it.orderStatus == "BKS" }
    }

    @Test
    fun amendThenCancelChangeTheOutstandingOrder() {
        val orderNo = tradeRepo.addOrder(buy(price = "380.0")).finished().data!!.orderNo
        pushedOrder(orderNo) { it.orderStatus == "BKS" }

        val amended = tradeRepo.updateOrder(orderNo, buy(price = "379.0", quantity = "200")).finished().data!!
        assertEquals("OK", amended.status)
        val order = pushedOrder(orderNo) { it.qty == 200.0 }
        assertEquals(379.0, order.price!!, 0.0)

        assertEquals(Status.SUCCESS, tradeRepo.cancelOrder(orderNo).finished().status)
        pushedOrder(orderNo) { it.orderStatus == "CAN" }
        assertFalse(tradeRepo.ordersLiveData.value!!.osOrders!!.any { it.orderNo == orderNo })
    }

    @Test
    fun rejectedOrderCarriesItsReason() {
        val rejected = tradeRepo.addOrder(buy(price = "380.0", quantity = "150")).finished().data!!
        assertEquals("R", rejected.status)
        assertEquals("The quantity must be a multiple of the lot size (100).", rejected.warningMessage)

        val order = pushedOrder(rejected.orderNo) { it.orderStatus == "REJ" }
        assertEquals(rejected.warningMessage, order.getRejectReasonByLang("eng"))
    }

    @Test
    fun signInOnAnotherDevicePushedByTheHubLogsTheUserOut() {
        val context = RuntimeEnvironment.getApplication()
        val otherDevice = userRepository(context.getSharedPreferences("other-device", Context.MODE_PRIVATE))

        otherDevice.registerDevice(baseUrl, ACCOUNT, PASSWORD)

        poll { EventBus.getDefault().getStickyEvent(EventBusMsg.Logout::class.java) }
        assertEquals(EventBusMsg.Logout(true, R.string.dialog_title_force_logout, null),
            EventBus.getDefault().getStickyEvent(EventBusMsg.Logout::class.java))
        assertFalse(userRepo.isLoggedIn)
        assertTrue(otherDevice.isLoggedIn)
        assertTrue(tradeRepo.ordersLiveData.value!!.allOrders!!.isEmpty())
    }

    /** A device's app: its own settings (and so its own device id) over the shared stand-in. */
    private fun userRepository(preferences: SharedPreferences): UserRepository {
        val context = RuntimeEnvironment.getApplication()
        val gson = ApplicationModule_ProvideGsonFactory().get()
        val appRepo = AppSettingRepository(context, preferences, gson, restApi, db.cacheParametersDao())
        return UserRepository(EtNetAESUtils(context), appRepo, credentialRepo, restApi, etNetClientApi)
    }

    private fun buy(price: String, quantity: String = "100") =
        PlaceOrderRequest("B", "HKEX", "00700", quantity, price, "L", "", null, "N", "N")

    /** Order orderNo once a pushed trade book holds it in the state check accepts. */
    private fun pushedOrder(orderNo: String, check: (TradeOrder.ClientOrder) -> Boolean) = poll {
        tradeRepo.ordersLiveData.value?.allOrders?.find { it.orderNo == orderNo && check(it) }
    }

    private companion object {
        const val ACCOUNT = "8800123"
        const val PASSWORD = "Passw0rd!"
        const val TENCENT = "HKEX:00700"
    }
}
