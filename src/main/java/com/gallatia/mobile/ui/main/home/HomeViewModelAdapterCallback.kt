/*
 * Routes clicks and events from the home item adapter into the view model's live data, where
 * observers act on them. Requests are wrapped in Event, while plain values such as the holding
 * flag, time period and visible range are set directly. Some callbacks send logged-out users to
 * refreshRequest instead of performing their action.
 */
package com.gallatia.mobile.ui.main.home

import com.gallatia.mobile.data.repository.HomeRepository
import com.gallatia.mobile.ui.main.home.adapter.HomeItemAdapter
import com.gallatia.mobile.ui.main.home.data.HomeItem
import com.gallatia.mobile.utils.Event

class HomeViewModelAdapterCallback(private val viewModel: HomeViewModel) : HomeItemAdapter.Callback {
    override fun onItemClick(item: HomeItem) {
        // NewsList clicks flip isRefreshing and Assets clicks flip isLoading; a null value counts
        // as false, so the first click sets it to true.
        when (item) {
            is HomeItem.NewsList -> viewModel.isRefreshing.value = !(viewModel.isRefreshing.value ?: false)
            is HomeItem.Assets -> viewModel.isLoading.value = !(viewModel.isLoading.value ?: false)
            else -> {
                // do nothing
            }
        }
    }

    override fun onRefresh() {
        viewModel.pendingRefresh.value = Event(Unit)
    }

    override fun onAttentionStockClick(attentionStock: HomeItem.AttentionStock) {
        attentionStock.let { viewModel.pendingAction.value = Event(it.pid) }
    }

    override fun onAttentionMore() {
        viewModel.refreshRequest.value = Event(Unit)
    }

    override fun onPortfolioVisibilityChanged(isHolding: Boolean) {
        viewModel.announceRefreshTrigger.value = isHolding
    }

    override fun onRecommendStockClick(recommendStock: HomeItem.RecommendStock) {
        // Logged-out users get a refreshRequest event. Logged-in users get the stock url with the
        // webview flag false and the stock's pid.
        if (!viewModel.userRepository.isLoggedIn()) viewModel.refreshRequest.value = Event(Unit)
        else recommendStock.let { viewModel.selectedStockCode.value = Event(Triple(first = it.url, second = false, third = it.pid)) }
    }

    override fun onTimePeriodSelected(position: Int) {
        // The position indexes TimePeriod.values() directly, so it must lie within the enum's
        // range or an index exception is thrown.
        viewModel.timePeriod.value = HomeRepository.TimePeriod.values()[position]
    }

    override fun onUrlClick(url: String?, login: Boolean, webview: Boolean) {
        // Only links that need login are blocked for logged-out users. A null url that needs no
        // login does nothing.
        if (login && !viewModel.userRepository.isLoggedIn()) viewModel.refreshRequest.value = Event(Unit)
        else url?.let { viewModel.selectedStockCode.value = Event(Triple(first = it, second = webview, third = null)) }
    }

    override fun onAnnounceItemClick(item: HomeItem.AnnounceItem) {
        // The action joins market and stock code with a colon, so market A and code 123 give
        // "A:123".
        viewModel.pendingAction.value = Event(item.market + ":" + item.stockCode)
    }

    override fun onNewsMore() {
        // Assigning the current value back unchanged makes LiveData notify its observers again.
        viewModel.eipoRefreshTrigger.value = viewModel.eipoRefreshTrigger.value
    }

    override fun onEtnetClick() {
        viewModel.newsRefreshTrigger.value = viewModel.newsRefreshTrigger.value
    }

    override fun onVisibleRangeChanged(range: Pair<Int, Int>) {
        viewModel.visiblePidsSource.value = range
    }
}
