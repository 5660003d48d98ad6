/*
 * Builds the trade screen's LiveData. Search history pids are looked up through stockRepository
 * and turned into RecentItem rows, and order and trade counts become badge text. A mediator joins
 * the latest row list with an inclusive index range and publishes the pids of the rows in that
 * range. visiblePids then keeps only the pids containing "HKEX" and skips repeats. The shared
 * combine field holds the newest list and range, and nothing is published until both have arrived.
 */
package com.gallatia.mobile.ui.main.trade

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.gallatia.mobile.data.repository.SearchRepository
import com.gallatia.mobile.data.repository.StockRepository
import com.gallatia.mobile.data.repository.TradeBookRepository
import com.gallatia.mobile.data.repository.UserRepository
import com.gallatia.mobile.ui.base.view.ETNetPowerByView.ViewCase
import com.gallatia.mobile.ui.base.view.ETNetPowerByView.ViewCaseInput
import com.gallatia.mobile.ui.main.trade.data.RecentItem
import com.gallatia.mobile.utils.PriceUtils
import com.gallatia.mobile.utils.network.NetworkMonitorService
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import timber.log.Timber
import kotlin.math.abs

/**
 * Holds the latest row list and index range, where null means that source has not emitted yet.
 */
data class CombineData(
    val list: List<RecentItem>?,
    val pair: Pair<Int, Int>?
)

@HiltViewModel
class TradeViewModel @Inject constructor(
    val stockRepository: StockRepository,
    searchRepository: SearchRepository,
    tradeBookRepository: TradeBookRepository,
    val userRepository: UserRepository,
    monitorService: NetworkMonitorService
) : ViewModel() {
    /**
     * The access flag is read once, when the view model is built.
     */
    val viewCaseInput = ViewCaseInput(ViewCase.HISTORY, userRepository.hasValidAccess())

    /**
     * Each new history emission drops the previous getStocks LiveData and observes a fresh one, so
     * the rows follow the newest history; a null data field yields a null list.
     */
    val recentItems = searchRepository.allHistory.switchMap { searchHistories ->
        Timber.d("${this::class.java.name} getStocks")
        val pids = searchHistories.map { issueList -> issueList.pid }
        // fetch stock details
        stockRepository.getStocks(pids).map { stockDetailsRs ->
            stockDetailsRs.data?.map { stockDetail ->
                Timber.d("price: ${stockDetail.nominal}")
                // Price falls back to "-" when nominal is null, and changeStr drops the sign, so
                // changepct -1.5 is formatted as 1.5; the sign survives only in change.
                return@map RecentItem(
                    pid = stockDetail.pid,
                    code = stockDetail.code,
                    market = stockDetail.exchangeCode,
                    name = stockDetail.localizedName(userRepository.getLanguage()),
                    price = stockDetail.nominal?.let { PriceUtils.formatPrice(it) } ?: "-",
                    changeStr = PriceUtils.formatPercent(abs(stockDetail.changepct ?: 0.0)),
                    change = stockDetail.change ?: 0.0
                )
            }
        }
    }
    
    // Order List Badges
    val orderNumber = tradeBookRepository.ordersLiveData.map { it.osOrders?.size.toString() }

    /**
     * Recomputed on each ordersLiveData emission, alongside orderNumber.
     */
    val tradeNumber = tradeBookRepository.ordersLiveData.map { it.allTrades?.size.toString() }

    // Set through DispatchObserver kind 3.
    val watchLists = MutableLiveData<List<Any>>()

    init {
        // result is not used; the access check is still made here
        userRepository.hasValidAccess()
    }

    private val pidsLiveData = MediatorLiveData<List<String>>()

    /**
     * Equal filtered lists are not re-emitted, so observers react only to real changes.
     */
    val visiblePids = pidsLiveData.map { list ->
        list!!.filter { it.contains("HKEX") }
    }.distinctUntilChanged()

    /**
     * Holds an inclusive (first, last) range of row indexes.
     */
    val pids = MutableLiveData<Pair<Int, Int>>()

    private var combine = CombineData(null, null)

    private fun emitPids(combined: CombineData, data: MediatorLiveData<List<String>>) {
        if (combined.list != null && combined.pair != null) {
            // The end index must exist: with 5 rows, (1, 4) publishes the pids at indexes 1 to 4,
            // while (1, 5) publishes nothing and the previous value stays.
            if (combined.list.size > combined.pair.second) {
                // Indexes outside the range map to null and are filtered out; if first is greater
                // than second, an empty list is published.
                val allPids = combined.list.mapIndexed { index, recentItem ->
                    if (index in combined.pair.first..combined.pair.second) {
                        recentItem.pid
                    } else {
                        null
                    }
                }.filterNotNull()

                data.value = allPids
            }
        }
    }

    init {
        // Each source replaces only its own half of combine, so either one can arrive first.
        pidsLiveData.addSource(recentItems) {
            combine = CombineData(it, combine.pair)
            emitPids(combine, pidsLiveData)
        }
        // Repeating the same range does not trigger another emitPids call.
        pidsLiveData.addSource(pids.distinctUntilChanged()) {
            combine = CombineData(combine.list, it)
            emitPids(combine, pidsLiveData)
        }
    }
}
