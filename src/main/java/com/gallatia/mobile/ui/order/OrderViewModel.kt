/*
 * Backs an order entry screen for buying or selling one product, and for amending an existing
 * order when the saved state asks for edit mode. The product id from the saved state drives
 * switchMap chains that load the stock detail and a spread table, and combineData merges both into
 * one snapshot. Price, quantity, trigger, amount and the quick-pick lists all read that snapshot.
 * Form fields are MediatorLiveData that take defaults from the snapshot or the amended order, and
 * view listeners then overwrite them. submitOrder builds a PlaceOrderRequest from the current
 * field values, sends it as an add or an update, and turns the reply into navigatorEvents for the
 * view. Several derived values read another LiveData's current value instead of observing it, so
 * they refresh only when their own sources emit.
 */
package com.gallatia.mobile.ui.order

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.gallatia.mobile.data.api.RestApiService
import com.gallatia.mobile.data.model.db.ProductDBDetail
import com.gallatia.mobile.data.model.request.PlaceOrderRequest
import com.gallatia.mobile.data.model.response.PlaceOrderResponse
import com.gallatia.mobile.data.model.response.SpreadTable
import com.gallatia.mobile.data.model.signalr.TradeOrder
import com.gallatia.mobile.data.repository.AppSettingRepository
import com.gallatia.mobile.data.repository.StockRepository
import com.gallatia.mobile.data.repository.TradeBookRepository
import com.gallatia.mobile.data.repository.UserRepository
import com.gallatia.mobile.ui.order.data.OrderInfo
import com.gallatia.mobile.ui.order.data.OrderStockTopInfoData
import com.gallatia.mobile.ui.order.data.productNameByLang
import com.gallatia.mobile.ui.stockdetail.data.QuoteMeterBarUI
import com.gallatia.mobile.ui.base.view.bidask.BidAskItem
import com.gallatia.mobile.utils.ext.toExchangeCode
import com.gallatia.mobile.utils.PriceUtils
import com.gallatia.mobile.utils.StockHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import kotlin.math.floor

@HiltViewModel
class OrderViewModel @Inject constructor(
    state: SavedStateHandle,
    val resources: Resources?,
    val restApiService: RestApiService,
    private val stockRepo: StockRepository,
    private val tradeRepo: TradeBookRepository,
    private val userRepo: UserRepository,
    private val appRepo: AppSettingRepository,
) : ViewModel() {

    /**
     * Public read-only views of the injected repositories, returning the same instances the view
     * model uses.
     */
    val stockRepository: StockRepository get() = stockRepo
    val userRepository: UserRepository get() = userRepo
    val tradeBookRepository: TradeBookRepository get() = tradeRepo
    val appSettingRepository: AppSettingRepository get() = appRepo

    /** Asks the next stock load for the full detail once (the refresh button sets it). */
    var hasLoadedSpread = false

    /**
     * str is a var on shared enum constants, so text set for one event stays on that constant
     * until the next assignment.
     */
    enum class Navigator(var str : String = "") {
        NULL, SUCCESS, PRICE_CONFIRM, APPROVAL_CONFIRM, INFO, FAILED, FAILED_NO_BCAN, TO_IN_APP_WEB_ACTIVITY,
        QUANTITY_MORE, PRICE_MORE, TRIGGER_PRICE_MORE, STOP_PRICE_MORE, REFRESH_PRELIST_WEBVIEW
    }

    var isOrderConfirmed = false

    /**
     * A missing KEY_IS_BUY means buy; a missing KEY_PID means an empty product id.
     */
    val isBuy = MutableLiveData(state.get<Boolean>(KEY_IS_BUY) ?: true)
    val productId = MutableLiveData(state.get<String>(KEY_PID) ?: "")

    fun setIsBuy(isBuy: Boolean) {
        this.isBuy.value = isBuy
    }
    val productIdAlias: LiveData<String> = productId
    /**
     * Edit mode holds only when KEY_ACTION equals ACTION_EDIT; any other or absent action means a
     * new order.
     */
    val isEditMode : Boolean = state.get<String>(KEY_ACTION) == ACTION_EDIT
    /**
     * Looked up once at construction from the orders already in memory; if they are not loaded yet
     * or no order matches KEY_ORDER_ID, this stays null for the life of the view model.
     */
    val clientOrder : TradeOrder.ClientOrder? =
        state.get<String>(KEY_ORDER_ID)?.let { id ->
            tradeRepo.ordersLiveData.value?.allOrders?.find { it.orderId == id }
        }
    /**
     * Computed once from the initial product id and never updated by later productId changes.
     */
    val isProductIdEmpty = MutableLiveData(productId.value.isNullOrBlank())
    /**
     * navigator and navigatorEventsAlias are the same object as navigatorEvents, typed read-only.
     */
    val navigatorEvents = MediatorLiveData<Navigator>()
    val navigator: LiveData<Navigator> = navigatorEvents
    val navigatorEventsAlias: LiveData<Navigator> = navigatorEvents

    // Initialize trigger info from hold release condition (for edit mode)
    val triggerInfo: Triple<OrderInfo.TriggerType, String?, String?> = run {
        // The key is the text before '=' less its last two characters, and the values after '='
        // are split on '$'. For "AB12=10.5$9.8", eqIdx is 4, the key is "AB", the trigger price is
        // "10.5" and the stop-loss price is "9.8". An unknown key falls back to SendNow.
        val condition = clientOrder?.holdReleaseCondition ?: ""
        val eqIdx = condition.indexOf('=')
        // Below 2 covers a missing '=' (index -1) and one too close to the start to leave a key,
        // so both give SendNow with no prices.
        if (eqIdx >= 2) {
            val key = condition.substring(0, eqIdx - 2)
            val type = OrderInfo.TriggerType.values().find { it.value == key } ?: OrderInfo.TriggerType.SendNow
            val values = condition.substring(eqIdx + 1).split('$')
            Triple(type, values.getOrNull(0), values.getOrNull(1))
        } else {
            Triple(OrderInfo.TriggerType.SendNow, null, null)
        }
    }

    val stockResponse = productId.switchMap { pid ->
        stockRepo.getStockDetailLiveData(pid).map { it }
    }

    val greyMarketProductCode = stockResponse.map(GreyMarketProductCodeMapper)

    /** Turnover, volume, trades and lot size of a pre-listed product ("N/A" while unknown). */
    val prelistViewData = stockResponse.map(StockPreListMapper)

    /**
     * Reloads whenever productId changes, in parallel with stockResponse.
     */
    private val stockSpreadTable = productId.switchMap { pid ->
        stockRepo.getSpreadTableLiveData(pid)
    }

    /**
     * The set holds one tag per source, so loading stays true while either of the latest outcomes
     * carries a message and turns false only when both lack one. submitOrder also adds and removes
     * temporary sources here.
     */
    private val _isLoadingList = MediatorLiveData<Boolean>().apply {
        val set = hashSetOf<String>()
        addSource(stockResponse) { outcome ->
            if (outcome.message != null) set.add("stock") else set.remove("stock")
            value = set.isNotEmpty()
        }
        addSource(stockSpreadTable) { outcome ->
            if (outcome.message != null) set.add("spread") else set.remove("spread")
            value = set.isNotEmpty()
        }
    }
    val isLoading = _isLoadingList.map { it }

    data class StockCombineData(
        val stockData: ProductDBDetail?,
        val spreadTable: SpreadTable?,
        val exchangeCode: StockRepository.ExChangeCode?
    )

    /**
     * myStockCombineData is the running snapshot. Each source replaces only its own fields and
     * re-posts the whole copy, so an early emission carries null for the part that has not
     * arrived.
     */
    val combineData = MediatorLiveData<StockCombineData>().apply {
        var myStockCombineData: StockCombineData = StockCombineData(null, null, null)
        addSource(stockResponse) { outcome ->
            myStockCombineData = myStockCombineData.copy(
                stockData = outcome.data,
                exchangeCode = outcome.data?.exchangeCode?.toExchangeCode()
            )
            value = myStockCombineData
        }
        addSource(stockSpreadTable) { outcome ->
            myStockCombineData = myStockCombineData.copy(spreadTable = outcome.data)
            value = myStockCombineData
        }
    }

    val toolBarTitle = isBuy.map(ToolBarTitleMapper(this))
    val combinedStockData: LiveData<StockCombineData> = combineData
    val stockName = combineData.map { it.stockData?.productNameByLang(userRepo.lang) ?: "" }
    val quantityStep = MutableLiveData(1)
    val topInfoData = MediatorLiveData<OrderStockTopInfoData?>().apply {
        addSource(combineData, TopInfoCombineFunction(this, this@OrderViewModel))
        addSource(quantityStep, TopInfoSpreadFunction(this))
    }

    /**
     * Shown whenever the step is 10 or 5 instead of 1.
     */
    val isShowMask = quantityStep.map { quantityStep -> quantityStep != 1 }
    val isShowQuoteMeterBar = productId.map(IsShowQuoteMeterBarMapper(this))
    val isShowPreListBar = productId.map(IsShowPreListBarMapper)
    val bottomEtNetViewCase = productId.map(BottomEtNetViewCaseMapper(this))
    val quoteMeterBarUI: LiveData<QuoteMeterBarUI> =
        userRepo.badgeCount.switchMap(QuoteMeterBarUISource(this)).map(QuoteMeterBarUIMapper(this))

    /**
     * The argument must be a Boolean: true moves the price up one tick, false moves it down one. A
     * price that is not a number is left as it is.
     */
    val priceStepListener = { isInc: Any ->
        val current = price.value ?: ""
        price.value = if (isInc as Boolean) adjustPriceUp(current) else adjustPriceDown(current)
    }

    /** The quote-meter bar's click: reloads the product with its full detail. */
    val refreshListener = OrderViewModelClickListener(this, 0)

    // Up, down and "more" of each input row of the form (OrderViewModelClickListener types).
    val stopLossUpListener = OrderViewModelClickListener(this, 1)
    val stopLossDownListener = OrderViewModelClickListener(this, 2)
    val stopLossMoreListener = OrderViewModelClickListener(this, 3)
    val quantityDownListener = OrderViewModelClickListener(this, 4)
    val quantityUpListener = OrderViewModelClickListener(this, 5)
    val quantityMoreListener = OrderViewModelClickListener(this, 6)
    val priceUpListener = OrderViewModelClickListener(this, 7)
    val priceDownListener = OrderViewModelClickListener(this, 8)
    val priceMoreListener = OrderViewModelClickListener(this, 9)
    val triggerPriceUpListener = OrderViewModelClickListener(this, 10)
    val triggerPriceDownListener = OrderViewModelClickListener(this, 11)
    val triggerPriceMoreListener = OrderViewModelClickListener(this, 12)

    /**
     * isEtNetService has no reader in this class.
     */
    private val isEtNetService = combineData.map(IsEtNetServiceMapper)
    val isShowBidAskList = combineData.map(IsShowBidAskListMapper(this))
    /**
     * The bid/ask rows of the product, as many as quantityStep asks for (1, 10, or 5 for PRELIST).
     */
    val bidAskList: LiveData<List<BidAskItem>> =
        productId.switchMap(BidAskListMapper(this)).switchMap(BidAskItemsMapper(this))

    val clientAccCode =
        tradeRepo.ordersLiveData.map(ClientAccCodeMapper)

    val buyingPower =
        tradeRepo.ordersLiveData.map(BuyingPowerMapper)

    /**
     * No portfolio entry gives 0; distinctUntilChanged keeps repeated portfolio updates with the
     * same quantity from rebuilding scrollQuantityList.
     */
    private val availSellQty =
        productId.switchMap { pid ->
            tradeRepo.getPortfolioLiveData(pid).map { it?.availSellQty?.toLong() ?: 0L }
        }.distinctUntilChanged()

    val availQtyStr =
        availSellQty.map { qty -> qty.toString() }

    /**
     * distinctUntilChanged keeps unrelated combineData emissions, such as a new spread table, from
     * re-triggering the amount and quick-pick list.
     */
    val currency =
        combineData.map { stockData -> stockData.stockData?.ccy }.distinctUntilChanged()

    val lotSize = combineData.map { it.stockData?.lotSize }.distinctUntilChanged()

    /**
     * In edit mode the amended order's quantity is set once and no source is added. Otherwise the
     * lot size fills the field only while it is empty, non-numeric or negative, so a value the
     * user typed survives later lot-size changes.
     */
    val quantity = MediatorLiveData<String?>().apply {
        if (isEditMode) {
            value = clientOrder?.qty?.toInt()?.toString()
        } else {
            addSource(lotSize) { lotSize ->
                val current = value?.toString()?.toIntOrNull()
                if (current == null || current < 0) {
                    value = lotSize?.toString()
                }
            }
        }
    }

    /**
     * Starts from the amended order's price in edit mode, otherwise empty; the last price only
     * decides when that order price may refill an empty field.
     */
    val price = MediatorLiveData<String>().apply {
        value = if (isEditMode) {
            clientOrder?.price?.let {
                PriceUtils.formatPrice(it.toDouble())
            } ?: ""
        } else {
            ""
        }
        var price = ""
        addSource(combineData.map { it.stockData?.nominal?.let { nominal -> PriceUtils.formatPrice(nominal) } }) {
            price = it ?: ""
            if (it.isNullOrBlank()) return@addSource
            // Walks the characters left to right, stops at any non-digit or a second dot, and
            // returns true as soon as it meets a character equal to the string's last one. "1.25"
            // gives true; "1.2a" stops at 'a' and gives false.
            fun strIsDouble(str: String): Boolean {
                var haveDot = false
                for (i in str) {
                    if (!haveDot && i == '.') {
                        haveDot = true
                    } else {
                        if (!i.isDigit() || (haveDot && i == '.'))
                            break
                    }
                    if (i == str.last()) return true
                }
                return false
            }
            if (strIsDouble(it)) {
                // Once a plain numeric last price is there, an empty field takes the order price
                // (repeat and reverse); a price already in the field, typed or the amended
                // order's, stays. For a new order clientOrder is null, so the field is left alone.
                if (value.isNullOrEmpty()) {
                    clientOrder?.price?.let { orderPrice ->
                        value = PriceUtils.formatPrice(orderPrice.toDouble())
                    }
                }
            }
        }
    }

    /**
     * value = value keeps an order type already chosen across product changes, so only the first
     * product decides the default: AllOrNone for WRNT, Limit for anything else.
     */
    val selectedOrderType = MediatorLiveData<OrderInfo.OrderType?>().apply {
        addSource(productId.distinctUntilChanged()) {
            value = value
                ?: if (stockRepo.getDetailStockType(it) == StockRepository.DetailStockType.WRNT) {
                    OrderInfo.OrderType.AllOrNone
                }else {
                    OrderInfo.OrderType.Limit
                }
        }
    }
    val isShowPriceInput = selectedOrderType.map { it?.isShowLimitPrice() ?: false }

    /**
     * Each product change resets the trigger to the amended order's type in edit mode, or to
     * SendNow.
     */
    val selectedTriggerType = MediatorLiveData<OrderInfo.TriggerType?>().apply {
        addSource(productId.distinctUntilChanged()) {
            value = if (isEditMode) triggerInfo.first else OrderInfo.TriggerType.SendNow
        }
        // When the order type stops being an auto order, each smart trigger is swapped for a plain
        // one (SmartUpTrigger becomes Market); other triggers are left as they are.
        addSource(selectedOrderType) { orderType ->
            if (orderType?.isAutoOrder() != true) {
                when (value) {
                    OrderInfo.TriggerType.SmartUpDownTrigger -> value = OrderInfo.TriggerType.UpTrigger
                    OrderInfo.TriggerType.SmartDownTrigger -> value = OrderInfo.TriggerType.DownTrigger
                    OrderInfo.TriggerType.SmartUpTrigger -> value = OrderInfo.TriggerType.Market
                    else -> {}
                }
            }
        }
    }

    /**
     * Null for non-auto orders and for the Market trigger. AutoStopLimit without OCO keeps what
     * the user typed. Otherwise a price is guessed from the spread table and the last price; while
     * either is not loaded yet the field starts empty.
     */
    val triggerPrice = MediatorLiveData<String?>().apply {
        // In edit mode the amended order's trigger price is set once and never recomputed.
        if (isEditMode) {
            value = triggerInfo.second ?: ""
        } else {
            // Recomputed only when the trigger type emits; an order-type change reaches it only
            // when it also rewrites the trigger type.
            addSource(selectedTriggerType) {
                value = if (selectedOrderType.value?.isAutoOrder() != true) {
                    null
                } else {
                    if (selectedTriggerType.value?.value == OrderInfo.TriggerType.Market.value) {
                        null
                    } else {
                        if (selectedOrderType.value?.value == OrderInfo.OrderType.AutoStopLimit.value &&
                            selectedTriggerType.value?.isOcoTrigger() != true
                        ) {
                            value ?: ""
                        } else {
                            val spreadTable = combineData.value?.spreadTable
                            val lastPrice = combineData.value?.stockData?.nominal
                            if (spreadTable != null && lastPrice != null) {
                                StockHelper.guessTriggerPrice(spreadTable, lastPrice, selectedTriggerType.value!!)
                            } else {
                                ""
                            }
                        }
                    }
                }
            }
        }
    }
    /**
     * Only OCO with AutoStopLimit gets a guessed stop-loss price. The guess reads the current
     * triggerPrice; while that is not a number, or the quote is not loaded, the field starts empty.
     */
    val stopLossPrice = MediatorLiveData<String?>().apply {
        // In edit mode the amended order's stop-loss price is set once; it may be null.
        if (isEditMode) {
            value = triggerInfo.third
        } else {
            // Reads triggerPrice's current value at the moment the trigger type emits, so a
            // trigger price typed later does not re-guess the stop loss.
            addSource(selectedTriggerType) {
                value = if (
                    selectedTriggerType.value == OrderInfo.TriggerType.OCO &&
                    selectedOrderType.value?.value == OrderInfo.OrderType.AutoStopLimit.value
                ) {
                    val spreadTable = combineData.value?.spreadTable
                    val lastPrice = combineData.value?.stockData?.nominal
                    val trigger = triggerPrice.value?.toDoubleOrNull()
                    if (spreadTable != null && lastPrice != null && trigger != null) {
                        StockHelper.guessStopLossPrice(
                            spreadTable,
                            lastPrice,
                            combineData.value?.stockData?.low,
                            combineData.value?.stockData?.high,
                            trigger
                        )
                    } else {
                        ""
                    }


                } else {
                    null
                }
            }
        }
    }

    /**
     * From 1 the step goes to 10, or to 5 for PRELIST products; from any other value, including
     * null, it returns to 1.
     */
    fun toggleQuantityStep() {
        quantityStep.value = when (quantityStep.value) {
            1 -> if (combineData.value?.exchangeCode != StockRepository.ExChangeCode.PRELIST) 10 else 5
            else -> 1
        }
    }

    /**
     * Fed by currency, price, quantity and order type through helper objects, so a change to any
     * of the four can rebuild the text.
     */
    val amount = MediatorLiveData<String?>().apply {
        addSource(currency, AmountTextChangedA(this, this@OrderViewModel))
        addSource(price, AmountTextChangedB(this, this@OrderViewModel))
        addSource(quantity, AmountTextChangedC(this, this@OrderViewModel))
        addSource(selectedOrderType, AmountOrderTypeChanged(this, this@OrderViewModel))
    }

    /**
     * The text is the currency, a space and quantity times price passed to formatCompactLong.
     * Price "2.5" with quantity "400" passes 1000.0. A non-numeric price or quantity, a missing
     * order type, or a type without a limit price gives an empty string.
     */
    fun computeAmountText(liveData: MediatorLiveData<String?>) {
        val sellPrice = price.value?.toDoubleOrNull()
        val quantityValue = quantity.value?.toDoubleOrNull()
        val orderType = selectedOrderType.value
        when {
            (sellPrice != null && quantityValue != null && orderType != null) -> {
                liveData.value =
                    when {
                        (orderType.isShowLimitPrice()) -> {
                            "${currency.value} ${PriceUtils.formatCompactLong(quantityValue * sellPrice)}"
                        }

                        else -> {
                            ""
                        }
                    }
            }

            else -> {
                liveData.value = ""
            }
        }
    }
    /**
     * Recomputed only when combineData emits, not when the trigger type changes.
     */
    val previewName = combineData.map { summary ->
        summary.stockData?.run {
            if (selectedTriggerType.value?.isOcoTrigger() == true) {
                productNameByLang(userRepo.lang)
            } else {
                productNameByLang(userRepo.lang)
            }
        }
    }

    /**
     * Sent as isPriceConfirmed: null stays null, true becomes "Y", false becomes "N".
     */
    var consentFlag: Boolean? = null

    /**
     * Sent the same way as isApprovalConfirmed.
     */
    var marketConsentFlag: Boolean? = null

    /**
     * The row's price string is parsed and reformatted; a non-numeric string throws.
     */
    val bidAskClickListener = { it: Any ->
        price.value = PriceUtils.formatPrice((it as String).toDouble())
    }
    val orderTypeListener = { value: Any ->
        selectedOrderType.value = value as OrderInfo.OrderType
    }
    val triggerTypeListener = { value: Any ->
        selectedTriggerType.value = value as OrderInfo.TriggerType
    }
    /**
     * Needs non-null quantity and lotSize. Empty or non-numeric text counts as 0, so one click on
     * an empty field gives exactly one lot.
     */
    val quantityPlusListener = { _: Any ->
        quantity.value = ((quantity.value!!.toIntOrNull() ?: 0) + lotSize.value!!).toString()
    }
    /**
     * Never goes below one lot: with lot 100, 300 becomes 200, while 100 would give 0 and is
     * raised back to 100. The quantity must parse as an Int.
     */
    val quantityMinusListener = { it: Any ->
        (quantity.value!!.toInt() - lotSize.value!!).run {
            quantity.value = when {
                (this < lotSize.value!!) -> lotSize.value!!.toString()
                else -> this.toString()
            }
        }
    }
    val quantityInputListener = { it: Any ->
        // An empty input clears the field; any other non-integer input throws. The round trip strips leading zeros, so "007" becomes "7".
        quantity.value = (it.toString()).let { text -> if (text.isEmpty()) text else text.toInt().toString() }
    }
    val limitPriceListener = { it: Any ->
        price.value = it.toString()
    }

    val triggerPriceListener = { it: Any ->
        triggerPrice.value = it.toString()
    }

    val stopLossPriceListener = { it: Any ->
        stopLossPrice.value = it.toString()
    }

    val submitListener = { it: Any ->
        submitOrder()
    }
    val cancelListener = { it: Any ->
        navigatorEvents.value = Navigator.INFO
    }
    val previewListener = { it: Any ->

    }

    /**
     * Three entries: one tick below the last price, the last price, and one tick above. The list
     * is empty until a last price exists, and distinctUntilChanged rebuilds it only when the
     * formatted last price changes.
     */
    val scrollPriceList =
        combineData.map { it.stockData?.nominal?.let { nominal -> PriceUtils.formatPrice(nominal) } }.distinctUntilChanged().switchMap { lastPrice ->
            if (lastPrice.isNullOrBlank()) {
                MutableLiveData<List<String>>(emptyList())
            } else {
                MutableLiveData<List<String>>(
                    listOf(adjustPriceDown(lastPrice), lastPrice, adjustPriceUp(lastPrice))
                )
            }
        }.map {
            it
        }

    private val rateToHK = appRepo.currency.switchMap {
        userRepo.getLatestRate(it)
    }

    /**
     * state keeps the latest combined inputs. Each source copies it with one field replaced and
     * rebuilds, so every list reflects all the inputs seen so far. Missing values fall back to 0,
     * and the rate to 1.0.
     */
    val scrollQuantityList = MediatorLiveData<ArrayList<Pair<Int, String>>>().apply {
        value = arrayListOf()

        val state = Ref.ObjectRef<ScrollQuantityCombineData?>()
        state.element = ScrollQuantityCombineData(true, 0.0, 0.0, 0, 0.0, 1.0)

        addSource(
            tradeRepo.ordersLiveData.map(AvailableSellSummary)
                .distinctUntilChanged()
        ) {
            buildScrollQuantityList(state, this, this@OrderViewModel, state.element!!.copy(buyPower = it))
        }
        addSource(availSellQty) {
            buildScrollQuantityList(state, this, this@OrderViewModel, state.element!!.copy(availSellQty = it.toDouble()))
        }
        addSource(lotSize) {
            buildScrollQuantityList(state, this, this@OrderViewModel, state.element!!.copy(lotSize = it ?: 0))
        }
        addSource(isBuy) {
            buildScrollQuantityList(state, this, this@OrderViewModel, state.element!!.copy(isBuy = it))
        }
        addSource(price) {
            buildScrollQuantityList(state, this, this@OrderViewModel, state.element!!.copy(price = it?.toDoubleOrNull() ?: 0.0))
        }
        // The rate is looked up for the product's currency; a missing currency asks with an empty
        // code.
        addSource(
            stockResponse.map { it.data }.distinctUntilChanged().switchMap {
                userRepo.getLatestRate(it?.ccy ?: "")
            }
        ) {
            buildScrollQuantityList(state, this, this@OrderViewModel, state.element!!.copy(rate = it ?: 1.0))
        }
    }

    val visiblePids = productId.map(VisiblePidsFunction).distinctUntilChanged()

    /**
     * A start of "0930" gives hour 9 and minute 30; the offset is the server time in milliseconds
     * minus the device clock.
     */
    private val preListSystemParameters = productIdAlias.switchMap(PreListSystemParameters(this)).map {
        // A failed call or an empty body gives null, which keeps the prelist refresh from
        // firing. The start time is "HHmm" and the server time is in seconds.
        it?.let { parameters ->
            PreListTimeData(
                (parameters.serverTimestamp.toLongOrNull() ?: 0L) * 1000L - System.currentTimeMillis(),
                parameters.prelistStockTradingHourStart.take(2).toIntOrNull() ?: 0,
                parameters.prelistStockTradingHourStart.drop(2).take(2).toIntOrNull() ?: 0
            )
        }
    }

    init {
        var hasLoadedSpread = false
        // The prelist refresh keeps its own flag; the field of the same name belongs to the
        // refresh button.
        // REFRESH_PRELIST_WEBVIEW is posted once per prelist parameter emission, and only after a
        // spread table is also present. The flag resets when new parameters arrive. observeForever
        // keeps this chain running even when no view observes it.
        preListSystemParameters.switchMap { preListTimeData ->
            hasLoadedSpread = false
            // The spread outcome is paired with the latest parameters, so a spread table that
            // arrives after the parameters still fires the event once.
            stockSpreadTable.map { outcome -> Pair(preListTimeData, outcome.data != null) }
        }.observeForever { (preListTimeData, hasSpreadTable) ->
            if (preListTimeData != null && hasSpreadTable && !hasLoadedSpread) {
                hasLoadedSpread = true
                navigatorEvents.value = Navigator.REFRESH_PRELIST_WEBVIEW
            }
        }
    }

    /**
     * Statuses other than OK, R, AW and PW leave the navigator unchanged.
     */
    fun handleOrderResponse(
        navigator: MediatorLiveData<Navigator>,
        response: PlaceOrderResponse
    ) {
        when (response.status) {
            "OK" -> navigator.value =
                Navigator.SUCCESS.apply { str = response.orderNo ?: "" }

            "R" -> navigator.run {
                (response.warningMessage?:"").let {
                    // A marker found after position 0 gives FAILED_NO_BCAN with the text before
                    // it: "Rejected (NO_BCAN_CONSENT)" gives "Rejected ". At position 0 or absent,
                    // INFO carries the whole message.
                    val pos = it.indexOf(STR_NO_BCAN_CONSENT)
                    when {
                        (pos > 0) -> {
                            value = Navigator.FAILED_NO_BCAN.apply { str = it.substring(0, pos) }
                        }
                        else -> value = Navigator.INFO.apply { str = response.warningMessage ?: ""  }
                    }
                }
            }
            "AW" -> navigator.value =
                Navigator.APPROVAL_CONFIRM.apply { str = response.warningMessage ?: "" }
            "PW" -> navigator.value =
                Navigator.PRICE_CONFIRM.apply { str = response.warningMessage ?: "" }
        }
    }

    fun submitOrder() {
        // The loading flag stays true while the result has neither data nor an error. The source
        // is then removed. The navigator source is dropped once the request ends: a response is
        // handled by handleOrderResponse, an error is posted as FAILED with its message.
        if (isEditMode) {
            // The amended order's number is sent, or an empty string when clientOrder is null.
            tradeRepo.updateOrder(
                clientOrder?.orderNo ?: "",
                buildPlaceOrderRequest()
            ).let { result ->
                _isLoadingList.addSource(result) { outcome ->
                    val isRunning = outcome.data == null && outcome.message == null
                    _isLoadingList.value = isRunning
                    if (!isRunning) _isLoadingList.removeSource(result)
                }
                navigatorEvents.addSource(result, UpdateOrderResultFunction(this, navigatorEvents, result))
            }
        } else {
            tradeRepo.addOrder(
                buildPlaceOrderRequest()
            ).let { result ->
                _isLoadingList.addSource(result) { outcome ->
                    val isRunning = outcome.data == null && outcome.message == null
                    _isLoadingList.value = isRunning
                    if (!isRunning) _isLoadingList.removeSource(result)
                }
                navigatorEvents.addSource(result, UpdateOrderResultFunction(this, navigatorEvents, result))
            }
        }
    }

    private fun buildPlaceOrderRequest(): PlaceOrderRequest {
        // OCO sends trigger and stop loss joined by '|', such as "10.5|9.8"; Up and Down triggers
        // send the trigger price alone; every other trigger sends an empty string. The types are
        // compared by enum name.
        val stopPriceInput: String =
            if (
                selectedTriggerType.value?.name == OrderInfo.TriggerType.OCO.name
            ) {
                "${triggerPrice.value ?: ""}|${stopLossPrice.value ?: ""}"
            } else if (
                selectedTriggerType.value?.name == OrderInfo.TriggerType.UpTrigger.name ||
                selectedTriggerType.value?.name == OrderInfo.TriggerType.DownTrigger.name) {
                triggerPrice.value ?: ""
            } else {
                ""
            }

        val data = combineData.value?.stockData

        return PlaceOrderRequest(
            BSFlag = if (isBuy.value == true) STR_B else STR_S,
            exchangeCode = data?.exchangeCode ?: "",
            productCode = data?.productCode ?: "",
            quantity = quantity.value ?: "",
            price = price.value?.run {
                // Order types without a limit price send an empty price even when the field holds
                // one.
                if (selectedOrderType.value?.isShowLimitPrice() != true) "" else this
            } ?: "",
            orderType = selectedOrderType.value?.value ?: "",
            conditionType = selectedTriggerType.value?.value ?: "",
            triggerPrice = stopPriceInput,
            isPriceConfirmed = consentFlag?.let { if (it) "Y" else "N" },
            isApprovalConfirmed = marketConsentFlag?.let { if (it) "Y" else "N" }
        )
    }

    /**
     * The value is floored to the tick grid before one spread is added, so an off-grid price lands
     * on a valid tick. Non-numeric input, or no spread table yet, returns the input unchanged.
     */
    fun adjustPriceUp(input: String) : String{
        val value = input.toDoubleOrNull()
        val spreadTable = combineData.value?.spreadTable
        if (value != null && spreadTable != null) {
            val roundPriceUp = StockHelper.floorToTick(spreadTable, value)
            return PriceUtils.formatPrice(StockHelper.addSpread(spreadTable, roundPriceUp))
        }
        return input
    }

    /**
     * Floors to the tick grid the same way, then takes StockHelper.remainderAboveSpread of that
     * price; unparsable input or a missing table returns the input unchanged.
     */
    fun adjustPriceDown(input: String) : String{
        val value = input.toDoubleOrNull()
        val spreadTable = combineData.value?.spreadTable
        if (value != null && spreadTable != null) {
            val roundPriceUp = StockHelper.floorToTick(spreadTable, value)
            return PriceUtils.formatPrice(StockHelper.remainderAboveSpread(spreadTable, roundPriceUp))
        }
        return input
    }

    /**
     * Built from the prelist parameters; a non-null value, together with a spread table, lets the
     * init chain post REFRESH_PRELIST_WEBVIEW.
     */
    data class PreListTimeData(
        val timeStampOffset: Long,
        val preListStartHour : Int,
        val preListStartMin : Int
    )

    data class PrelistViewData(
        val turnover: String,
        val volume: String,
        val noOfTransaction: String,
        val lotSize: String
    )

    companion object {
        fun buildScrollQuantityList(
            state: Ref.ObjectRef<ScrollQuantityCombineData?>,
            result: MediatorLiveData<in ArrayList<Pair<Int, String>>>,
            viewModel: OrderViewModel,
            data: ScrollQuantityCombineData
        ) {
            // Stored before the list is built, so the next source's copy starts from these inputs.
            state.element = data
            data.apply {
                // A lot size of 0 or a price of 0.0 gives an empty list.
                result.value = if (lotSize > 0 && price > 0.0) {
                    // Buy example: buyPower 10000, lotSize 100, price 2.0, rate 1.0 gives 10000
                    // / (100 * 2.0) = 50 lots, so the steps are 12, 25, 37 and 50. One lot is
                    // added because 10000 > 200, giving lots [1, 12, 25, 37, 50] and totals of 100
                    // to 5000 shares. The shown amount is total * price, without the rate.
                    val lotPrice = rate * price
                    // calculate 25/50/75/100%
                    val steps = (1..4).map { step ->
                        if (isBuy) floor(step / 4.0 * (buyPower / (lotSize * lotPrice))).toInt()
                        else floor(step / 4.0 * (availSellQty / lotSize)).toInt()
                    }.toMutableSet()
                    // The steps are a set, so equal quarters collapse into one. Sell example: 1000
                    // available with lot 100 gives 10 lots, so the steps are 2, 5, 7 and 10, and
                    // adding 1 gives [1, 2, 5, 7, 10].
                    if (isBuy) {
                        if (buyPower > lotPrice * lotSize)
                            steps.add(1)
                    } else {
                        if (availSellQty > lotSize)
                            steps.add(1)
                    }
                    // Zero steps, which appear when the funds or shares cover less than four lots,
                    // are dropped and the rest are sorted ascending.
                    steps.filter { step -> step > 0 }
                        .sortedWith(naturalOrder())
                        .mapTo(ArrayList()) { step ->
                            val total = step * lotSize
                            val str = PriceUtils.formatCompactLong(total * price)
                            Pair(total, "~ ${viewModel.currency.value} $str")
                        }
                } else {
                    ArrayList()
                }
            }
        }

        /**
         * Saved-state keys read at construction.
         */
        const val KEY_IS_BUY = "KEY_IS_BUY"
        const val KEY_PID = "KEY_PID"
        const val KEY_ACTION = "KEY_ACTION"
        const val KEY_ORDER_ID = "KEY_ORDER_ID"
        /**
         * The KEY_ACTION value that turns on edit mode.
         */
        const val ACTION_EDIT = "EDIT"
        /**
         * BSFlag values for buy and sell.
         */
        const val STR_B = "B"
        const val STR_S = "S"
        /**
         * Marker searched for in a rejection's warningMessage.
         */
        const val STR_NO_BCAN_CONSENT = "(NO_BCAN_CONSENT)"
    }
}
