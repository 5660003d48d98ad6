/*
 * Holds the state of a product search screen and turns it into one list for display. Saved
 * arguments seed the back, cancel and buy flags, and the typed keyword flows through keywordFlow.
 * A non-blank keyword runs a repository search, while a blank one shows today's history when
 * buying or the allowed holdings when not buying. combine picks the source and flatMapLatest
 * follows only the newest pick, so the list follows the latest flag and keyword. loadingLiveData
 * is set around the search and cleared in the blank case.
 */
package com.gallatia.mobile.ui.search.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.gallatia.mobile.data.model.response.SearchProduct
import com.gallatia.mobile.data.repository.SearchRepository
import com.gallatia.mobile.data.repository.TradeBookRepository
import com.gallatia.mobile.data.repository.UserRepository
import com.gallatia.mobile.utils.ext.toExchangeCode
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class SearchViewModel @Inject constructor(
        state: SavedStateHandle,
        private val searchRepository: SearchRepository,
        private val userRepository: UserRepository,
        tradeBookRepository: TradeBookRepository
) : ViewModel() {

    /**
     * Saved-state keys supply the initial flags; missing keys fall back to false, and to true for
     * the buy flag.
     */
    val showBackLiveData = MutableLiveData<Boolean>(state["_KEY_IS_SHOW_BACK_"] ?: false)
    val showCancelLiveData = MutableLiveData<Boolean>(state["_KEY_IS_SHOW_CANCEL_"] ?: false)
    // 買/賣
    val buyStateFlow = MutableStateFlow(state.get<Boolean>("_KEY_IS_BUY_") ?: true)
    // 關鍵字
    val keywordLiveData = MutableLiveData("")
    val keywordFlow = MutableStateFlow("")
    // 是否顯示數據載入動畫
    val loadingLiveData = MutableLiveData(false)

    // 搜尋商品名稱資訊
    private val searchProductFlow = keywordFlow
            .mapLatest {
                // mapLatest cancels a search still running when a newer keyword arrives, so only
                // the latest result clears the loading flag.
                loadingLiveData.value = true
                searchRepository.search(it)
            }
            .onEach {
                loadingLiveData.value = false
            }
            .catch { throwable ->
                Timber.e(throwable)
                loadingLiveData.value = false
                // After an error this collection emits an empty list and ends, so the list shows
                // as empty until the keyword or buy flag changes.
                emit(emptyList())
            }

    // 取得搜尋歷史紀錄
    private val historyProductFlow = searchRepository.todayHistory
            .map { productList ->
                productList.map {
                    // The display name follows the profile id: "big5" and "gb" pick those names,
                    // and any other value picks the default name.
                    val name = when (userRepository.profileId) {
                        "big5" -> it.big5Name
                        "gb" -> it.gbName
                        else -> it.name
                    }
                    SearchProduct(it.market, it.code, it.name, it.big5Name, it.gbName, name)
                }
            }

    // 持倉商品
    private val holdingProductFlow = tradeBookRepository.ordersLiveData
            .map { tradeBook ->
                tradeBook.productHolding?.let { holdings ->
                    holdings.filter {
                        // Holdings whose exchange code maps to no exchange, or to one that does
                        // not allow orders, are dropped.
                        val exchangeCode = it.exchangeCode.toExchangeCode()
                        exchangeCode != null && exchangeCode.isAllowOrder
                    }.map { it.toSearchProduct(userRepository.profileId) }
                } ?: emptyList()
            }
            .asFlow()

    val displayProductListLiveData = combine(buyStateFlow, keywordFlow) { isBuy, keyword ->
        when {
            keyword.isBlank() -> {
                // No search runs for a blank keyword, so loading is reset here.
                loadingLiveData.value = false
                // For example, a blank keyword with isBuy false shows the holdings list.
                if (isBuy) historyProductFlow else holdingProductFlow
            }
            else -> searchProductFlow
        }
    }.flatMapLatest { it }
            .asLiveData()

    /** The list is empty once it has loaded. */
    val showEmpty = displayProductListLiveData.map { it.isEmpty() }

    /** A typed keyword can be cleared. */
    val showClear = keywordFlow.map { it.isNotEmpty() }.asLiveData()

    /** Searches for the typed keyword; a blank one shows the history or the holdings. */
    fun updateKeyword(keyword: String) {
        keywordFlow.value = keyword
    }

    fun addHistory(product: SearchProduct) {
        viewModelScope.launch {
            searchRepository.addHistory(product.toSearchHistory())
        }
    }
}
