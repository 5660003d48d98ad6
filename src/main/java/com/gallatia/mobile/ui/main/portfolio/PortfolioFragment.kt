/*
 * Sets up the portfolio screen: a stock list bound to PortfolioViewModel, with quote streaming
 * tied to the resume and pause cycle. The scroll listener pushes the visible row range into
 * visiblePidsTrigger, and navigator events go to a PortfolioObserver of kind 1. Between onResume
 * and onPause, a kind 0 observer on distinctPidList sends streaming requests. onPause removes that
 * observer and stops streaming.
 */
package com.gallatia.mobile.ui.main.portfolio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gallatia.mobile.databinding.FragmentPortfolioBinding
import com.gallatia.mobile.ui.main.portfolio.adapter.PortfolioStockAdapter
import com.gallatia.mobile.utils.ext.getVisibleItemRange
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PortfolioFragment : Hilt_PortfolioFragment() {

    lateinit var binding: FragmentPortfolioBinding
    val viewModel: PortfolioViewModel by viewModels()

    /**
     * One shared instance is used, so onPause removes exactly the observer that onResume
     * registered.
     */
    private val stockObserver = PortfolioObserver(this, 0)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentPortfolioBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)

        val layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.apply {
            this.layoutManager = layoutManager
            setHasFixedSize(true)
            itemAnimator = null
            // An insert at position 0 scrolls the list back to the top so the new leading rows are
            // shown. Inserts further down leave the scroll position alone.
            adapter = PortfolioStockAdapter(viewModel.stockAdapterCallback).also { adapter ->
                adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                        if (positionStart == 0) {
                            layoutManager.scrollToPosition(0)
                        }
                    }
                })
            }
        }
        // The visible range is published on every scroll step and once more when scrolling settles
        // to idle.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    viewModel.visiblePidsTrigger.value = recyclerView.getVisibleItemRange()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                viewModel.visiblePidsTrigger.value = recyclerView.getVisibleItemRange()
            }
        })
        viewModel.navigatorEvents.observe(viewLifecycleOwner, PortfolioObserver(this, 1))
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        viewModel.distinctPidList.removeObserver(stockObserver)
        viewModel.stockRepo.stopStreaming()
    }

    override fun onResume() {
        super.onResume()
        // The observer is registered on every resume and removed on every pause, so pid changes
        // are streamed only while the fragment is resumed.
        viewModel.distinctPidList.observe(viewLifecycleOwner, stockObserver)
        (binding.recyclerView.layoutManager as? LinearLayoutManager)?.scrollToPosition(DEFAULT_POSITION)
        viewModel.run {
            // If the stored request time is more than 500 ms old, it is stamped with the current
            // time and selectedPid is cleared. For example, a value 300 ms old leaves both
            // unchanged, while one 800 ms old resets them. A null time skips the whole step.
            pidRequestTime.value?.let { interval ->
                if (System.currentTimeMillis() - interval > 500) {
                    pidRequestTime.value = System.currentTimeMillis()
                    selectedPid.value = ""
                }
            }
        }
    }

    companion object {
        private const val DEFAULT_POSITION = 0
    }
}
