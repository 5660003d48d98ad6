/*
 * Builds the stock detail screen from a data-bound layout and the activity-scoped
 * StockDetailViewModel. It wires pull-to-refresh, a bid/ask list, a two-column info grid and the
 * main report list. The report list's adapter writes selections into the view model, opens order
 * details, or shows the chart settings dialog. The view model's loading flag and stock data drive
 * the refresh indicator. Views reached through motionStartBinding and swipeRefreshLayout may be
 * absent, and safe calls skip every step on them then.
 */
package com.gallatia.mobile.ui.stockdetail.fragment

import android.content.Intent
import app.click.DispatchingClickListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.data.model.StockChartSetting
import com.gallatia.mobile.databinding.FragmentStockDetailBinding
import com.gallatia.mobile.ui.base.view.bidask.BidAskAdapter
import com.gallatia.mobile.ui.orderdetail.OrderDetailActivity
import com.gallatia.mobile.ui.stockdetail.StockDetailActivity
import com.gallatia.mobile.ui.stockdetail.StockDetailViewModel
import com.gallatia.mobile.ui.stockdetail.adapter.StockContentItemListAdapter
import com.gallatia.mobile.ui.stockdetail.data.MoreTabsEnum
import com.gallatia.mobile.ui.stockdetail.dialog.ChartSettingDialogFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class StockDetailFragment : Hilt_StockDetailFragment() {

    /**
     * activityViewModels gives this fragment the same view model instance as its activity and that
     * activity's other fragments.
     */
    val viewModel: StockDetailViewModel by activityViewModels()
    private lateinit var binding: FragmentStockDetailBinding

    private var chartSettingDialogFragment: ChartSettingDialogFragment? = null

    companion object {
        const val initialIndex = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentStockDetailBinding.inflate(inflater, container, false).apply {
            // With the view lifecycle as owner, LiveData expressions in the layout update while
            // the view exists and stop when it is destroyed.
            lifecycleOwner = viewLifecycleOwner
            setViewModel(this@StockDetailFragment.viewModel)
            swipeRefreshLayout?.setOnRefreshListener {
                this@StockDetailFragment.viewModel.getStockQuote()
            }
            swipeRefreshLayout?.scrollUpContent = motionStartBinding?.recyclerViewSecond
            swipeRefreshLayout?.motionLayout = motionStartBinding?.motionLayout
        }

        // The report list is the motion layout's second list when there is one, otherwise
        // contentList.
        val stockDetailReportRecyclerView = binding.motionStartBinding?.recyclerViewSecond ?: binding.contentList
        // favoriteImage is the layout's ivBack: it closes the screen.
        binding.favoriteImage?.setOnClickListener(DispatchingClickListener(14, this))

        // A null loading value counts as not loading and hides the spinner.
        viewModel.isLoading.observe(viewLifecycleOwner) { loading ->
            binding.swipeRefreshLayout?.isRefreshing = loading == true
        }

        binding.motionStartBinding?.recyclerViewFirst?.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = BidAskAdapter()
            itemAnimator = null
        }

        binding.motionStartBinding?.recyclerViewThird?.apply {
            layoutManager = GridLayoutManager(requireContext(), 2)
            // Both constructor arguments are null, so this grid is given no callback objects.
            adapter = StockContentItemListAdapter(null, null)
            itemAnimator = null
        }

        val callback = viewModel.chartListCallback

        val adapter = StockContentItemListAdapter(object : StockContentItemListAdapter.Callback {
            override fun onTextSelected(orderNo: String) {

                val initialIndex = initialIndex
                val activity = activity as? StockDetailActivity
                if (activity != null) {
                    // Order details open only when the host is a StockDetailActivity, through its
                    // searchLauncher with the order number as an extra. Under any other host the
                    // tap does nothing.
                    activity.searchLauncher.launch(Intent(requireContext(), OrderDetailActivity::class.java).putExtra("_KEY_ORDER_NO_", orderNo))
                }
            }

            override fun onTimePeriodSelected(period: StockChartSetting.TimePeriod) {
                viewModel.selectedTimePeriod.value = period
            }

            override fun onChartSettingClick() {
                viewModel.isTodayOrderExpanded = !viewModel.isTodayOrderExpanded
            }

            override fun onMoreTabSelected(tab: MoreTabsEnum) {
                viewModel.moreTabSelection.value = tab
            }

            override fun onMoreInfoClick() {
                // A new dialog is made when none exists or the old one is still added, since
                // showing an already added fragment again throws.
                if(chartSettingDialogFragment == null || chartSettingDialogFragment?.isAdded == true) {
                    chartSettingDialogFragment = ChartSettingDialogFragment()
                }
                chartSettingDialogFragment?.show(childFragmentManager, "chart_settings")
            }
        },
                callback)

        stockDetailReportRecyclerView?.apply {
            setHasFixedSize(true)
            layoutManager = GridLayoutManager(requireContext(), 2).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    // The local adapter, not the RecyclerView property, answers here. More-info
                    // rows take one of two columns, so they sit in pairs, and every other row
                    // spans the full width.
                    override fun getSpanSize(position: Int): Int = if (adapter.getLayoutIdForPosition(position) == R.layout.holder_stock_detail_more_info_item)  1 else 2
                }
            }
            this.adapter = adapter
            isNestedScrollingEnabled = true
            itemAnimator = null
            // A large cache keeps offscreen rows bound, so scrolling back reuses them instead of
            // rebinding.
            setItemViewCacheSize(1000)
        }

        // Any non-null stock data ends the pull-to-refresh spinner, even if isLoading has not yet
        // changed.
        viewModel.stockData.observe(viewLifecycleOwner) { stockData ->
            stockData?.let { binding.swipeRefreshLayout?.isRefreshing = false }
        }

        return binding.root
    }
}
