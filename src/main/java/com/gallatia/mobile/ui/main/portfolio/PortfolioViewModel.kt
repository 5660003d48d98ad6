/*
 * Turns the trade book's order data into the portfolio screen's state. Holdings and trades yield a
 * list of product ids, and those ids drive the stock quote and announcement requests. The selected
 * id drives the chart, spread table and single-quote requests. A MediatorLiveData keeps the latest
 * value of each source in an ItemsCombineData snapshot and rebuilds the full PortfolioItem list
 * whenever a source emits, once the required values are present. A second mediator crosses that
 * list with the row range reported by the UI to give the HKEX ids on screen. Adapter callbacks
 * turn row taps into Navigator values or a new selectedPid, which restarts every selection-driven
 * request.
 */
package com.gallatia.mobile.ui.main.portfolio

import android.content.SharedPreferences
import android.content.res.Resources
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.data.model.Status
import com.gallatia.mobile.data.model.StockChartSetting
import com.gallatia.mobile.data.model.db.CacheParameters
import com.gallatia.mobile.data.model.db.ProductDBDetail
import com.gallatia.mobile.data.model.response.AnnounceListResult.AnnounceListItem
import com.gallatia.mobile.data.model.response.SpreadTable
import com.gallatia.mobile.data.model.signalr.TradeOrder
import com.gallatia.mobile.data.repository.AppSettingRepository
import com.gallatia.mobile.data.repository.StockRepository
import com.gallatia.mobile.data.repository.TradeBookRepository
import com.gallatia.mobile.data.repository.UserRepository
import com.gallatia.mobile.ui.main.portfolio.adapter.PortfolioStockAdapter
import com.gallatia.mobile.ui.main.portfolio.data.PortfolioItem
import com.gallatia.mobile.utils.DateUtils.exDateFormat
import com.gallatia.mobile.utils.PriceUtils.formatCompactDecimal
import com.gallatia.mobile.utils.PriceUtils.formatCompactLong
import com.gallatia.mobile.utils.PriceUtils.formatSignedCompact
import com.gallatia.mobile.utils.PriceUtils.getChangeColorRes
import com.gallatia.mobile.utils.PriceUtils.groupedDecimalPlace
import com.gallatia.mobile.utils.PriceUtils.percentPattern
import com.gallatia.mobile.utils.PriceUtils.pricePattern
import com.gallatia.mobile.utils.ext.parseExchangeCode
import com.gallatia.mobile.utils.ext.splitToPair
import dagger.hilt.android.lifecycle.HiltViewModel
import java.math.BigDecimal
import javax.inject.Inject

/**
 * Hilt supplies the dependencies; appRepo is kept only long enough to register its cacheParameters
 * as a source of the item mediator.
 */
@HiltViewModel
class PortfolioViewModel @Inject constructor(
    val pref: SharedPreferences,
    val userRepo: UserRepository,
    val stockRepo: StockRepository,
    val tradeBookRepo: TradeBookRepository,
    appRepo: AppSettingRepository,
    val resources: Resources
) : ViewModel() {
    val accountCode = tradeBookRepo.ordersLiveData.map { it.clientAccCode }
    private val summary = tradeBookRepo.ordersLiveData.map { it.summary }
    val cash = summary.map { it?.let { formatCompactLong(it.cash) } }
    val ppe = summary.map { it?.let { formatCompactLong(it.effectivePpE) } }
    /**
     * A positive outstanding-buy amount is negated, and a missing summary gives 0.0. For example,
     * 1500.0 becomes -1500.0, while 0.0 or a value that is already negative passes through
     * unchanged.
     */
    val outStandingBuy = summary.map {
        val value = it?.outstandBuy ?: 0.0
        if (value > 0.0) -1 * value else value
    }
    /**
     * A negative amount takes the colour that getChangeColorRes picks from pref for a change of
     * -1.0. Zero takes secondaryText.
     */
    val outStandingBuyColorResId = outStandingBuy.map {
        if (it < 0) {
            getChangeColorRes(pref, -1.0)
        } else {
            R.color.secondaryText
        }
    }
    val mv = summary.map { it?.let { formatCompactLong(it.mv) } }
    val totalPortfolio = summary.map { it?.let { formatCompactLong(it.totalPortfolio) } }
    /**
     * Posting a new time here makes switchMap rebuild the id mapping over ordersLiveData.
     */
    val pidRequestTime = MutableLiveData(System.currentTimeMillis())
    val pidListLiveData = pidRequestTime.switchMap {
        tradeBookRepo.ordersLiveData.map {
            val pids: ArrayList<String> = arrayListOf()
            // Holdings are added before trades, and distinct() keeps the first occurrence. For
            // example, holdings [A,B] and trades [B,C] give [A,B,C], so a product that is both
            // held and traded sits at its holding position.
            pids.addAll(it.productHolding?.map { it.productId } ?: emptyList())
            pids.addAll(it.allTrades?.map { it.productId } ?: emptyList())
            pids.distinct().toList()
        }.distinctUntilChanged()
    }
    /**
     * distinctPidList applies a second distinctUntilChanged over the already-deduplicated id list.
     */
    val distinctPidList = pidListLiveData.distinctUntilChanged()
    /**
     * Starts as an empty string. Its value marks the expanded row and feeds selectedResponse,
     * selectedChart and selectedSpreadTable.
     */
    val selectedPid = MutableLiveData<String?>("")
    val selectedResponse = selectedPid.switchMap {
        stockRepo
            .getStock(pid = it!!, realTime = false)
            .map { it.data }
    }
    /**
     * Each new id list restarts getStocks. The result is keyed by pid, and null data gives an
     * empty map, so combineItems still builds rows from ids alone.
     */
    private val stocksMap = pidListLiveData.switchMap {
        stockRepo.getStocks(it)
    }.map { it.data?.map { it.pid to it }?.toMap() ?: emptyMap() }
    /**
     * hasValidAccess is checked once, at construction. Without access, the batch quotes are
     * overlaid with the non-realtime quote of the selected pid, replacing any batch entry under
     * that pid. With access, the batch map is used unchanged.
     */
    val responseStockDetailList = if (!userRepo.hasValidAccess()) {
        stocksMap.switchMap { productMap ->
            selectedResponse.map { response ->
                productMap.toMutableMap().apply {
                    response?.let {
                        put(it.pid, it)
                    }
                }
            }
        }
    } else {
        stocksMap
    }
    /**
     * Only ids that splitToPair can split are requested, sent as their two parts joined. Results
     * are keyed as market:stockCode, and combineItems looks them up by pid, so an entry is used
     * only when that key equals a pid.
     */
    val announceList = pidListLiveData.switchMap {
        stockRepo.getStocksAnnounces(
            it.mapNotNull { it.splitToPair() }.map { "${it.first}${it.second}" }
        )
    }.map {
        it.data?.announceListResult?.announceListItem
            ?.associate { "${it.market}:${it.stockCode}" to it } ?: emptyMap()
    }
    /**
     * Only an HKEX id loads a one-minute, non-realtime chart, with the chart and 52-week set both
     * shown. Any other id yields a fixed ERROR entry with both hidden, and no request is made.
     */
    private val selectedChart = selectedPid.switchMap { pid ->
        val pidSplit = pid?.splitToPair()
        val exchangeCode = pidSplit?.first?.let { StockRepository.ExChangeCode.valueOf(it) }
        if (exchangeCode == StockRepository.ExChangeCode.HKEX)
            stockRepo.getStockChartData(
                pid!!,
                StockChartSetting.TimePeriod.TP1m.key,
                realtime = false
            ).map {
                SelectedChart(
                    pid = pid,
                    chartStatus = it.status,
                    chartData = it.data?.data?.stockList,
                    isShowChart = true,
                    isShow52Set = true
                )
            }
        else
            MutableLiveData(
                SelectedChart(
                    pid = pid ?: "",
                    chartStatus = Status.ERROR,
                    chartData = null,
                    isShowChart = false,
                    isShow52Set = false
                )
            )
    }
    /**
     * A null table is dropped by the mediator source, so the previous table stays in the snapshot.
     */
    private val selectedSpreadTable = selectedPid.switchMap {
        stockRepo.getSpreadTable(it!!).map { it.data }
    }
    /**
     * distinctUntilChanged on both slices makes the mediator recombine only when that part of the
     * orders actually changes.
     */
    private val cashList = tradeBookRepo.ordersLiveData.map { it.cashBalance }
        .distinctUntilChanged()
    private val tradeData = tradeBookRepo.ordersLiveData.map { it.productHolding }
        .distinctUntilChanged()
    /**
     * Holds the latest value from every source. Each source copies it with only its own field
     * replaced, so values from earlier emissions persist.
     */
    private var itemsCombine = ItemsCombineData()

    data class ItemsCombineData(
        val stockDataMap: Map<String, ProductDBDetail>? = null,
        val selectedChart: SelectedChart? = null,
        val selectedSpreadTable: SpreadTable? = null,
        val cashList: List<TradeOrder.ClientCashBalance>? = null,
        val tradeData: TradeOrder.Data? = null,
        val pids: List<String>? = null,
        val cacheParameters: CacheParameters? = null,
        val announceList: Map<String, AnnounceListItem>? = null,
    )

    // Rebuilds the portfolio list once every source has delivered a value.
    private fun combineItems(data: MediatorLiveData<List<PortfolioItem>>, combineData: ItemsCombineData) {
        // The snapshot is stored before the early returns below, so a value arriving while others
        // are still missing is kept for later rebuilds.
        itemsCombine = combineData
        // Trade data and pids are read from the live values rather than from the snapshot.
        val tempTradeData = tradeBookRepo.ordersLiveData.value
        val tempPids = pidListLiveData.value
        // The stock map, cash list, trade data, pids, cache parameters and announcements must all
        // be present; the chart and spread table may be null.
        val stockDataMap = itemsCombine.stockDataMap ?: return
        val selectedChart = itemsCombine.selectedChart
        val selectedSpreadTable = itemsCombine.selectedSpreadTable
        val cashList = itemsCombine.cashList ?: return
        val tradeData = tempTradeData ?: return
        val pids = tempPids ?: return
        val cacheParameters = itemsCombine.cacheParameters ?: return
        val announceList = itemsCombine.announceList ?: return
        data.value = arrayListOf<PortfolioItem>().apply {
            for (pid in pids) {
                // A missing quote falls back to a detail built from the id alone, so every pid
                // still produces a row.
                val stockDetail = stockDataMap[pid] ?: ProductDBDetail.fromProductId(pid)
                // Only the row whose pid matches the current chart is expanded.
                val isExpanded = selectedChart?.pid == pid
                val holdingAvailQty = tradeData.productHolding?.firstOrNull {
                    it.productId == stockDetail.pid
                }?.availQty ?: 0.0
                val avgTransacPrice = stockDetail.nominal ?: 0.0
                val totalCost = avgTransacPrice * holdingAvailQty
                // Sells count negative and buys positive, in both the cost sum and the quantity
                // sum below.
                val sellCost = tradeData.allTrades?.filter {
                    it.productId == stockDetail.pid
                }?.sumOf { if (it.bsFlag == "S") -1 * it.cost else it.cost } ?: 0.0
                val totalSellQty = tradeData.allTrades?.filter {
                    it.productId == stockDetail.pid
                }?.sumOf { if (it.bsFlag == "S") -1 * it.qty else it.qty } ?: 0.0
                // For example, a buy of qty 30 and a sell of qty 20 give totalSellQty 10; with 100
                // available, boughtQty is 90.
                val boughtQty = holdingAvailQty - totalSellQty
                val preClose = stockDetail.prevClose ?: 0.0
                val boughtCost = boughtQty * preClose
                // The rate is looked up by the product's currency. Both the cost and the P&L below
                // are converted with it.
                val rate = cacheParameters.findRate(stockDetail.ccy)
                val totalCostExchange = totalCost * rate
                // P&L in the exchanged currency, truncated to two decimals.
                val pnlExchange =
                    BigDecimal((totalCost - sellCost - boughtCost) * rate).setScale(2, BigDecimal.ROUND_DOWN).toDouble()
                val name = stockDetail.localizedName(userRepo.getLanguage()) ?: ""
                val lastPrice = stockDetail.nominal?.pricePattern() ?: "-"
                // The price colour is applied only when a change is known; otherwise it falls back
                // to secondaryText.
                val lastPriceColorResId = stockDetail.change?.let {
                    getChangeColorRes(pref, it)
                } ?: R.color.secondaryText
                val priceChange = stockDetail.change?.pricePattern() ?: "-"
                val priceChangeRatio = stockDetail.changepct?.percentPattern() ?: "-"
                val formattedPnl = formatCompactLong(totalCostExchange)
                val formattedPl = formatSignedCompact(pnlExchange)
                val plColorResId = getChangeColorRes(pref, pnlExchange)
                val formattedHolding = holdingAvailQty.groupedDecimalPlace()
                // Bid reads as "share x price" and offer as "price x share". A null part is
                // dropped, so a side with no data becomes an empty string.
                val bid = (stockDetail.bidshare1?.let { formatCompactDecimal(it) + " x " } ?: "") +
                    (stockDetail.bid?.pricePattern() ?: "")
                val offer = (stockDetail.ask?.pricePattern() ?: "") +
                    (stockDetail.askshare1?.let { " x " + formatCompactDecimal(it) } ?: "")
                val daysHighest = stockDetail.high?.pricePattern() ?: "-"
                val daysLowest = stockDetail.low?.pricePattern() ?: "-"
                val fiftyTwoWeeksHighest =
                    stockDetail.high52w?.pricePattern() ?: "-"
                val fiftyTwoWeeksLowest =
                    stockDetail.low52w?.pricePattern() ?: "-"
                val chartList = selectedChart?.chartData
                // With no chart selected, the row shows the LOADING status, hides the chart and
                // keeps the 52-week set visible.
                val chartStatus = selectedChart?.chartStatus ?: Status.LOADING
                val isShowChart = selectedChart?.isShowChart ?: false
                val isShow52Set = selectedChart?.isShow52Set ?: true
                val ccy = stockDetail.ccy ?: "N/A"
                val turnover = stockDetail.turnover ?: "N/A"
                val volume = stockDetail.volume ?: "N/A"

                // Text is produced only when the announcement has a narrative; it is formatted
                // together with the ex-date and the pay date.
                val bottomText1 = announceList[pid]?.run {
                    this.narrative?.let {
                        resources.getString(
                            R.string.dividend_portfolio_bottom_text_format,
                            it,
                            this.eXDATE.exDateFormat(),
                            this.paydate.exDateFormat()
                        )
                    }
                }
                add(
                    PortfolioItem.StockLite(
                        pid = stockDetail.pid,
                        productCode = stockDetail.productCode,
                        marketCode = stockDetail.exchangeCode,
                        name = name,
                        qty = formattedHolding,
                        priceStr = lastPrice,
                        preClose = stockDetail.prevClose,
                        upDownColorResId = lastPriceColorResId,
                        priceChangeStr = priceChange,
                        priceChangeRatioStr = priceChangeRatio,
                        amount = totalCostExchange,
                        amountChange = pnlExchange,
                        amountStr = formattedPnl,
                        amountChangeStr = formattedPl,
                        amountChangeColorResId = plColorResId,
                        isShowMore = isExpanded,
                        bidStr = bid,
                        askStr = offer,
                        high = daysHighest,
                        low = daysLowest,
                        w52High = fiftyTwoWeeksHighest,
                        w52Low = fiftyTwoWeeksLowest,
                        isShowChart = isShowChart,
                        isShow52Set = isShow52Set,
                        ccy = ccy,
                        turnOver = turnover,
                        volume = volume,
                        chartStatus = chartStatus,
                        chartData = chartList,
                        spreadTable = selectedSpreadTable,
                        announce = bottomText1
                    )
                )
            }
            // After the stock rows come fixed trailing rows: the cash summary, one row per
            // currency, the disclaimer and the remark. Row positions matter to combineVisiblePids.
            add(
                PortfolioItem.CashBalance(
                    hkdEquivalent = tradeData.summary?.cash?.let { formatCompactLong(it) } ?: ""
                )
            )
            // The currency rows read tradeData.cashBalance, not the cashList value held in the
            // snapshot.
            addAll(
                tradeData.cashBalance?.map {
                    PortfolioItem.CashCCYAmount(
                        ccy = it.ccy ?: "",
                        amount = it.availAmt?.let { formatCompactLong(it) } ?: ""
                    )
                } ?: emptyList()
            )
            add(PortfolioItem.AnnounceDisclaimer(resources.getString(R.string.dividend_declaration_above)))
            // The remark carries the same access flag that chose how responseStockDetailList is
            // built.
            add(PortfolioItem.EtNetRemark(userRepo.hasValidAccess()))
        }
    }

    /**
     * Any source emitting triggers a rebuild, but combineItems publishes nothing until every
     * required field is filled.
     */
    val _items = MediatorLiveData<List<PortfolioItem>>().apply {
        addSource(appRepo.cacheParameters) {
            combineItems(
                this,
                itemsCombine.copy(cacheParameters = it)
            )
        }
        addSource(responseStockDetailList) {
            combineItems(this, itemsCombine.copy(stockDataMap = it))
        }
        addSource(selectedChart) {
            combineItems(this, itemsCombine.copy(selectedChart = it))
        }
        addSource(selectedSpreadTable) {
            it ?: return@addSource
            combineItems(this, itemsCombine.copy(selectedSpreadTable = it))
        }
        addSource(cashList) {
            combineItems(this, itemsCombine.copy(cashList = it))
        }
        addSource(tradeData) {
            // The emitted holdings are not used; the snapshot stores the whole orders value
            // instead.
            combineItems(
                this,
                itemsCombine.copy(tradeData = tradeBookRepo.ordersLiveData.value)
            )
        }
        addSource(announceList) {
            combineItems(
                this,
                itemsCombine.copy(announceList = it)
            )
        }
    }
    /**
     * Sums the truncated pnlExchange of every stock row. It recomputes only while _items is
     * active.
     */
    val dailyPL = _items.map {
        it.filterIsInstance<PortfolioItem.StockLite>().map {
            it.amountChange
        }.sum()
    }

    data class VisiblePidsCombineData(
        val list: List<PortfolioItem>? = null,
        val pair: Pair<Int, Int>? = null
    )

    /**
     * Expected to carry the first and last visible adapter positions, both inclusive.
     */
    val visiblePidsTrigger = MutableLiveData<Pair<Int, Int>>()
    private var visiblePidsCombine = VisiblePidsCombineData()

    private fun combineVisiblePids(
        data: MediatorLiveData<List<String>>,
        combineData: VisiblePidsCombineData
    ) {
        visiblePidsCombine = combineData
        val pidList = visiblePidsCombine.list ?: return
        val visiblePids = visiblePidsCombine.pair ?: return
        /**
         * Indices are positions in the full item list, trailing rows included, and only StockLite
         * rows in range yield pids. For example, pair (1,3) over [A,B,C,CashBalance] gives [B,C].
         */
        data.value = pidList.mapIndexed { index, portfolioItem ->
            if (index in visiblePids.first..visiblePids.second && portfolioItem is PortfolioItem.StockLite) {
                portfolioItem.pid
            } else {
                null
            }
        }.filterNotNull()
    }

    val _visiblePids = MediatorLiveData<List<String>>().apply {
        addSource(_items) {
            combineVisiblePids(this, visiblePidsCombine.copy(list = it))
        }
        addSource(visiblePidsTrigger.distinctUntilChanged()) {
            combineVisiblePids(this, visiblePidsCombine.copy(pair = it))
        }
    }
    val visiblePids = _visiblePids.map {
        // Keeps only ids containing "HKEX" and drops repeated identical lists.
        it.filter { it.contains("HKEX") }
    }.distinctUntilChanged()
    /**
     * NULL is the idle value; navigatorEvents is the same LiveData object.
     */
    val navigatorLiveData = MutableLiveData(Navigator.NULL)
    val navigatorEvents = navigatorLiveData
    val stockAdapterCallback = object : PortfolioStockAdapter.Callback {
        override fun onLinkClick(pid: String) {
            navigatorLiveData.value = Navigator.TO_BUY_ORDER.apply { any = pid }
        }

        override fun onMoreClick(pid: String) {
            // Taps on rows with no quote in the current map are ignored.
            val stockDetail = responseStockDetailList.value?.get(pid) ?: return
            // A suspended product shows the invalid dialog before any exchange check.
            if (stockDetail.isSuspend) {
                navigatorLiveData.value = Navigator.SHOW_INVALID_DIALOG
                return
            }
            val exchangeCode = pid.parseExchangeCode() ?: return
            // On an exchange that allows detail, the first tap selects and expands the row, and a
            // second tap on the already-selected row opens the detail screen. Exchanges that only
            // allow orders go straight to a buy order.
            when {
                exchangeCode.isAllowDetail -> {
                    if (pid == selectedPid.value) {
                        navigatorLiveData.value = Navigator.TO_DETAIL.apply {
                            any = pid
                        }
                    } else {
                        selectedPid.value = pid
                    }
                }

                exchangeCode.isAllowOrder -> {
                    navigatorLiveData.value = Navigator.TO_BUY_ORDER.apply { any = pid }
                }

                else -> {
                    navigatorLiveData.value = Navigator.SHOW_UNAVAILABLE_DIALOG
                }
            }
        }

        override fun onAnnounceClick(pid: String) {
            // An announcement tap opens a sell order for that pid.
            navigatorLiveData.value = Navigator.TO_SELL_ORDER.apply { any = pid }
        }
    }

    enum class Navigator {
        NULL, TO_DETAIL, TO_BUY_ORDER, TO_SELL_ORDER, SHOW_UNAVAILABLE_DIALOG, SHOW_INVALID_DIALOG;

        /**
         * Enum constants are single instances, so any value set here is shared by every reference
         * to that constant until it is set again.
         */
        var any: Any? = null
    }

    /**
     * chartData comes from the chart response's stock list; pid is an empty string when no id was
     * selected.
     */
    data class SelectedChart(
        val pid: String,
        val chartStatus: Status,
        val chartData: List<*>?,
        val isShowChart: Boolean,
        val isShow52Set: Boolean,
    )
}
