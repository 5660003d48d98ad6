/*
 * Shows a trade screen with a horizontal list of recent stocks and a row of tappable icons and
 * labels. As the list scrolls, the visible item range is written into the view model's pids. While
 * the fragment is started, changes to visiblePids reach tradeCallback, which opens the
 * repository's web socket for those stocks. onStop removes that observer and disconnects the
 * socket, so the two lifecycle methods must stay paired. The open methods start search or order
 * screens through result launchers owned by the host MainActivity.
 */
package com.gallatia.mobile.ui.main.trade

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.databinding.FragmentTradeBinding
import com.gallatia.mobile.ui.main.MainActivity
import com.gallatia.mobile.ui.main.trade.recentstock.RecentStockAdapter
import com.gallatia.mobile.ui.order.OrderActivity
import com.gallatia.mobile.ui.search.SearchActivity
import com.gallatia.mobile.ui.stockdetail.StockDetailActivity
import com.gallatia.mobile.utils.ext.getVisibleItemRange
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TradeFragment : Hilt_TradeFragment() {

    companion object {
        const val INITIAL_INDEX = 0
    }

    private lateinit var binding: FragmentTradeBinding
    val viewModel: TradeViewModel by viewModels()

    /**
     * Converts the pid list to HKEX codes and parses each code as an Int before connecting, so
     * every code must be numeric.
     */
    private val tradeCallback = Observer<List<String>> {
        viewModel.stockRepository.connectWebSocket(viewModel.stockRepository.toHkexCodes(it).map(String::toInt))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTradeBinding.inflate(inflater, container, false)
        // Binding to the view's lifecycle lets layout expressions that read LiveData refresh only
        // while the view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)

        val linearLayoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.tradeRecyclerView.layoutManager = linearLayoutManager
        val decoration = DividerItemDecoration(requireContext(), DividerItemDecoration.HORIZONTAL)
        binding.tradeRecyclerView.addItemDecoration(decoration)
        val recentStockAdapter = RecentStockAdapter {
            Intent(activity, StockDetailActivity::class.java).run {
                // A null item puts a null pid extra, and the detail screen still opens.
                putExtra("KEY_STOCK_PID", it?.pid)
                startActivity(this)
            }
        }
        binding.tradeRecyclerView.adapter = recentStockAdapter
        // Runs on every scroll step, so the visible range in pids tracks the list as it moves.
        binding.tradeRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                viewModel.pids.value = recyclerView.getVisibleItemRange()
            }
        })

        // Buy, search and sell icons with their labels, then the order and trade titles with their
        // counts, which open the order list on its order or trade tab.
        binding.tradeIconCenter.setOnClickListener(TradeClickListener(this, 0))
        // tvAction is looked up from the root view rather than taken from a binding field.
        binding.root.findViewById<View>(R.id.tvAction).setOnClickListener(TradeClickListener(this, 1))
        binding.tradeIconLeft.setOnClickListener(TradeClickListener(this, 2))
        binding.tradeInfoText.setOnClickListener(TradeClickListener(this, 3))
        binding.tradeIconRight.setOnClickListener(TradeClickListener(this, 4))
        binding.tradeHintText.setOnClickListener(TradeClickListener(this, 5))
        binding.tradeTitleText.setOnClickListener(TradeClickListener(this, 6))
        binding.tradeStatusText.setOnClickListener(TradeClickListener(this, 7))
        binding.tradeFooterText.setOnClickListener(TradeClickListener(this, 8))
        binding.tradeSubtitleText.setOnClickListener(TradeClickListener(this, 9))

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Observing in onStart rather than onCreateView ties the socket connection to the started
        // state, and onStop undoes it.
        viewModel.visiblePids.observe(viewLifecycleOwner, tradeCallback)
    }

    override fun onStop() {
        super.onStop()
        // The observer is removed before disconnecting, so this fragment's callback cannot reopen
        // the socket during onStop.
        viewModel.visiblePids.removeObserver(tradeCallback)
        viewModel.stockRepository.disconnectWebSocket()
    }


    fun openSearch() {
        ((activity as? MainActivity))?.let {
            // Does nothing when the host is not a MainActivity or when firstResultLauncher is
            // null.
            it.firstResultLauncher?.launch(Intent(requireContext(), SearchActivity::class.java))
        }
    }

    fun openBuyOrder() {
        ((activity as? MainActivity))?.let {
            it.secondResultLauncher?.launch(Intent(requireContext(), OrderActivity::class.java).apply {
                // The buy and sell methods differ only in this flag, and both launch through
                // secondResultLauncher.
                putExtra("KEY_IS_BUY", true)
            })
        }
    }

    fun openSellOrder() {
        ((activity as? MainActivity))?.let {
            // Passing false opens the order screen in sell mode.
            it.secondResultLauncher?.launch(Intent(requireContext(), OrderActivity::class.java).apply {
                putExtra("KEY_IS_BUY", false)
            })
        }
    }
}
