/*
 * Keeps one TradeOrder.Data snapshot of the signed-in account's trade book, rebuilt from SignalR
 * messages and exposed as LiveData, and places, amends and cancels orders through resource objects
 * that call back into apiService and userRepository. Each message is parsed under a lock and
 * passed with the current snapshot through processData, and the snapshot returned replaces the old
 * one and is posted. An observer on access info clears the snapshot and drops the connection when
 * the trade book cookie is empty, and connects otherwise. processData also copies holdings into
 * the product table on the disk executor and can schedule a forced logout on login alerts.
 */
package com.gallatia.mobile.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.data.api.RestApiService
import com.gallatia.mobile.data.api.SignalRService
import com.gallatia.mobile.data.db.ProductDao
import com.gallatia.mobile.data.model.Resource
import com.gallatia.mobile.data.model.request.PlaceOrderRequest
import com.gallatia.mobile.data.model.response.PlaceOrderResponse
import com.gallatia.mobile.data.model.signalr.TradeOrder
import com.gallatia.mobile.utils.AppExecutors
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

@Singleton
class TradeBookRepository @Inject
constructor(
    private val gson: Gson,
    private val appExecutors: AppExecutors,
    val apiService: RestApiService,
    val userRepository: UserRepository,
    private val productDao: ProductDao,
    private val signalRService: SignalRService
) {

    // Written only with postValue, which may be called off the main thread; when several posts
    // arrive before the main thread runs, observers see only the last one.
    private val tradeOrdersLiveData = MutableLiveData<TradeOrder.Data>()
    val ordersLiveData: LiveData<TradeOrder.Data> = tradeOrdersLiveData
    // The same LiveData object as ordersLiveData, read through a getter.
    val orderDataLiveData: LiveData<TradeOrder.Data> get() = ordersLiveData

    // Each message replaces this snapshot instead of changing it in place; lock guards the
    // replacing, since the snapshot itself cannot.
    private val lock = Any()
    // Written only inside synchronized(lock), at the message handler and at the clear on logout.
    @Volatile private var currentData = TradeOrder.Data.empty

    init {
        // Each message carries its type in "T" and its body in "B". A missing "T" becomes "" and
        // falls to the else branch, which leaves the state unchanged. Set before the observer
        // below can connect, so the trade book pushed on connect finds it.
        signalRService.callback = object: SignalRService.TradeBookCallback {
            override fun onMessage(json: JsonObject) {
                synchronized(lock) {
                    try {
                        // A missing "B" yields a null payload, which each branch of processData
                        // handles on its own (the "P" branch turns it into empty data); a "B" that
                        // is not an object throws and is caught below.
                        val payload = json.getAsJsonObject("B")
                        val type = json.get("T")?.asString ?: ""
                        // Reading and replacing the snapshot in one locked step keeps two messages
                        // from both starting from the same old snapshot and dropping one update.
                        currentData = processData(currentData, type, payload)
                        tradeOrdersLiveData.postValue(currentData)
                    } catch (ex: Exception) {
                        // On any parse failure the snapshot stays as it was and nothing is posted.
                        Timber.e(ex)
                    }
                }
            }

            override fun onError(msg: String) {
                Timber.e(msg)
            }
        }

        // LiveData runs this on the main thread for each access info value, including the current
        // one at registration if one is set; there is no matching removal, so it lasts as long as
        // the singleton.
        userRepository.accessInfoSource.observeForever { accessInfo ->
            if (accessInfo?.tradeBookCookie.isNullOrEmpty()) {
                // Clear
                synchronized(lock) {
                    currentData = TradeOrder.Data.empty
                    // Posted like the messages' snapshots, so it replaces one still pending (the
                    // message that forced this logout posts its snapshot after asking for it).
                    tradeOrdersLiveData.postValue(currentData)
                }
                // Resets the started flag, stops any live connection and forgets it, so the next
                // non-empty cookie calls connect() again.
                signalRService.started.set(false)
                signalRService.connection?.stop()
                signalRService.connection = null
            } else {
                // Connect
                signalRService.connect()
            }
        }
    }

    /** Places an order (POST Orders2); the answer is OK, PW or AW (resubmit with consent), or R. */
    fun addOrder(request: PlaceOrderRequest): LiveData<Resource<PlaceOrderResponse>> =
        AddOrderResource(this, request).resultLiveData

    /** Amends outstanding order orderNo (PUT Orders2/{orderNo}), with the same answers. */
    fun updateOrder(orderNo: String, request: PlaceOrderRequest): LiveData<Resource<PlaceOrderResponse>> =
        UpdateOrderResource(this, orderNo, request).resultLiveData

    /** Cancels outstanding order orderNo (DELETE Orders/{orderNo}). */
    fun cancelOrder(orderNo: String): LiveData<Resource<String>> =
        CancelOrderResource(this, orderNo).resultLiveData

    /** The holding of product pid ("EXCHANGE:CODE"), null while the account holds none. */
    fun getPortfolioLiveData(pid: String): LiveData<TradeOrder.ClientProductHolding?> =
        ordersLiveData.map { data -> data.productHolding?.firstOrNull { it.productId == pid } }

    // Builds the next snapshot from the old one and one message: each known section in the body is
    // applied in a fixed order and absent sections are skipped, so a "C" message with only
    // ListClientCashBalance returns the old data with just its balances replaced. "C" and "H" are
    // handled alike, "T" adds trades first, "O" merges a single order, "P" replaces everything,
    // "L" may schedule a logout, and unknown types return data unchanged.
    fun processData(data: TradeOrder.Data, messageType: String, element: JsonObject?): TradeOrder.Data {
        return when (messageType) {
            "C", "H" -> {
                var newData = data
                element?.getAsJsonObject("PortfolioSummary")?.apply {
                    val type = object : TypeToken<TradeOrder.PortfolioSummary>() {}.type
                    val summary : TradeOrder.PortfolioSummary = gson.fromJson(this, type)
                    newData = newData.withSummary(summary)
                }
                element?.getAsJsonArray("ListClientCashBalance")?.apply {
                    val type = object : TypeToken<List<TradeOrder.ClientCashBalance>>() {}.type
                    val balances : List<TradeOrder.ClientCashBalance> = gson.fromJson(this, type)
                    newData = newData.updateCashBalances(balances)
                }
                element?.getAsJsonArray("ListClientProductHolding")?.apply {
                    val type = object : TypeToken<List<TradeOrder.ClientProductHolding>>() {}.type
                    val holdings : List<TradeOrder.ClientProductHolding> = gson.fromJson(this, type)
                    newData = newData.updateProductHoldings(holdings)
                    // Runs on the snapshot after holdings are merged but before
                    // RemoveClientProductHolding is applied, so codes removed in the same message
                    // are still written to the product table.
                    submitProductCodes(newData)
                }
                element?.getAsJsonArray("RemoveClientProductHolding")?.apply {
                    val type = object : TypeToken<List<String>>() {}.type
                    val removeCodes : List<String> = gson.fromJson(this, type)
                    newData = newData.removeProductHoldings(removeCodes)
                }
                newData
            }
            "T" -> {
                var newData = data
                // Trades are merged before the summary, cash and holdings, which follow in the
                // same order as the "C" and "H" branch.
                element?.getAsJsonArray("ClientTrade")?.apply {
                    val type = object : TypeToken<List<TradeOrder.ClientTrade>>() {}.type
                    val tradeList : List<TradeOrder.ClientTrade> = gson.fromJson(this, type)
                    newData = newData.updateAllTrades(tradeList)
                }
                element?.getAsJsonObject("PortfolioSummary")?.apply {
                    val type = object : TypeToken<TradeOrder.PortfolioSummary>() {}.type
                    val summary : TradeOrder.PortfolioSummary = gson.fromJson(this, type)
                    newData = newData.withSummary(summary)
                }
                element?.getAsJsonArray("ListClientCashBalance")?.apply {
                    val type = object : TypeToken<List<TradeOrder.ClientCashBalance>>() {}.type
                    val balances : List<TradeOrder.ClientCashBalance> = gson.fromJson(this, type)
                    newData = newData.updateCashBalances(balances)
                }
                element?.getAsJsonArray("ListClientProductHolding")?.apply {
                    val type = object : TypeToken<List<TradeOrder.ClientProductHolding>>() {}.type
                    val holdings : List<TradeOrder.ClientProductHolding> = gson.fromJson(this, type)
                    newData = newData.updateProductHoldings(holdings)
                    submitProductCodes(newData)
                }
                element?.getAsJsonArray("RemoveClientProductHolding")?.apply {
                    val type = object : TypeToken<List<String>>() {}.type
                    val removeCodes : List<String> = gson.fromJson(this, type)
                    newData = newData.removeProductHoldings(removeCodes)
                }
                newData
            }
            "O" -> {
                var newData = data
                // This branch has no cash balance section; a single ClientOrder is merged into
                // both the all-orders and the outstanding-orders lists.
                element?.getAsJsonObject("ClientOrder")?.apply {
                    val order: TradeOrder.ClientOrder? =
                        gson.fromJson(this, TradeOrder.ClientOrder::class.java)
                    // Guards against fromJson returning null, in which case neither order list
                    // changes.
                    order?.apply {
                        newData = newData.updateAllOrder(this)
                        newData = newData.updateOsOrder(this)
                    }
                }
                element?.getAsJsonObject("PortfolioSummary")?.apply {
                    val type = object : TypeToken<TradeOrder.PortfolioSummary>() {}.type
                    val summary : TradeOrder.PortfolioSummary = gson.fromJson(this, type)
                    newData = newData.withSummary(summary)
                }
                element?.getAsJsonArray("ListClientProductHolding")?.apply {
                    val type = object : TypeToken<List<TradeOrder.ClientProductHolding>>() {}.type
                    val holdings : List<TradeOrder.ClientProductHolding> = gson.fromJson(this, type)
                    newData = newData.updateProductHoldings(holdings)
                    submitProductCodes(newData)
                }
                element?.getAsJsonArray("RemoveClientProductHolding")?.apply {
                    val type = object : TypeToken<List<String>>() {}.type
                    val removeCodes : List<String> = gson.fromJson(this, type)
                    newData = newData.removeProductHoldings(removeCodes)
                }
                newData
            }
            "P" -> {
                // Unlike the other branches this does not merge: the decoded body becomes the
                // whole snapshot, and a missing body resets it to empty.
                element?.let {
                    val type = object : TypeToken<TradeOrder.Data>() {}.type
                    val newData : TradeOrder.Data = gson.fromJson(element, type)
                    submitProductCodes(newData)
                    newData
                } ?: TradeOrder.Data.empty
            }
            "L" -> {
                // Each absent field becomes "", which can never equal the alert names tested
                // below.
                val loginMessage = element?.get("messageType")?.asString ?: ""
                val sessionId = element?.get("sessionID")?.asString ?: ""
                val alertMessage = element?.get("alertMessage")?.asString ?: ""
                val sessionAccId = element?.get("clientAccID")?.asString ?: ""

                // A duplicate login is an AlertClientLogon with Error.DuplicateLogin for this
                // account (compared with sessionToken) from a different session; ids compare
                // case-insensitively, so "ABC" against a local "abc" counts as the same session
                // and does not force a logout.
                val duplicateLogin = loginMessage == "AlertClientLogon" &&
                        alertMessage == "Error.DuplicateLogin"
                        && sessionAccId == userRepository.sessionToken &&
                        sessionId.lowercase() != userRepository.appSettings.sessionId.lowercase()
                // A device revoke is the reverse test: the removed session must be this device's
                // own session id.
                val revokeDevice = loginMessage == "AlertRemoveDevice" &&
                        sessionId.lowercase() == userRepository.appSettings.sessionId.lowercase()

                if (duplicateLogin || revokeDevice) {
                    val dialogTitle =
                        if (duplicateLogin) R.string.dialog_title_force_logout
                        else R.string.dialog_title_revoke_device_force_logout

                    // The logout is only scheduled on the main dispatcher; this call returns data
                    // unchanged, and the caller posts that snapshot as usual.
                    CoroutineScope(Dispatchers.Main).launch {
                        userRepository.logout(isForce = true, msgResId = dialogTitle)
                    }
                }
                data
            }
            else -> data
        }
    }

    // Writes the snapshot's holdings to the product table, skipping those on HKEX, SZSE, SSE and
    // PRELIST: holdings on HKEX and NASDAQ insert only the NASDAQ row. Null holdings insert
    // nothing, while an empty filtered list is still handed to insertAll, which runs on the disk
    // executor after this returns.
    fun submitProductCodes(data: TradeOrder.Data) {
        val productDetails = data.productHolding?.filter {
                it.exchangeCode !in listOf("HKEX", "SZSE", "SSE", "PRELIST")
            }?.map { it.toProductDBDetail() }

        productDetails?.let { list ->
            appExecutors.diskIO.execute { productDao.insertAll(list) }
        }
    }
}
