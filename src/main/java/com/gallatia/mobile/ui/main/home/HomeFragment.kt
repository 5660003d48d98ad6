/*
 * Builds the home screen's view by inflating the data-bound layout, wiring it to HomeViewModel,
 * and setting up the list, whose adapter reports back through the view model's callback. The view
 * model then drives the screen: changes to its visible PIDs go to the stock repository, and each
 * event it emits starts an Activity. All observers are registered in onCreateView against
 * viewLifecycleOwner, so they end with the view and are added again when the view is recreated.
 */
package com.gallatia.mobile.ui.main.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.gallatia.mobile.databinding.FragmentHomeBinding
import com.gallatia.mobile.ui.announce.AnnounceListActivity
import com.gallatia.mobile.ui.base.view.PaddingDecoration
import com.gallatia.mobile.ui.inappweb.InAppWebActivity
import com.gallatia.mobile.ui.login_fido.FidoLoginActivity
import com.gallatia.mobile.ui.main.home.adapter.HomeItemAdapter
import com.gallatia.mobile.ui.stockdetail.StockDetailActivity
import com.gallatia.mobile.utils.EventObserver
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment() {

    private lateinit var binding: FragmentHomeBinding

    private val viewModel: HomeViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        // The view model receives this view's lifecycle events, not the fragment's.
        viewLifecycleOwner.lifecycle.addObserver(viewModel)
        binding.viewModel = viewModel
        // Without a lifecycle owner, LiveData-backed expressions in the layout would not update.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.rvList.apply {
            setHasFixedSize(true)
            itemAnimator = null
            layoutManager = LinearLayoutManager(requireContext())
            adapter = HomeItemAdapter(viewModel.adapterCallback)
            addItemDecoration(PaddingDecoration(context, 1))
        }

        viewModel.visiblePids.observe(viewLifecycleOwner) {
            viewModel.stockRepository.updateVisiblePids(it)
        }

        viewModel.selectedStockCodeLive.observe(viewLifecycleOwner, EventObserver {
            // The event's components are taken in order as URL, close flag and optional stock PID.
            val (webUrl, isCloseImmediately, stockPid) = it
            val intent = Intent(requireContext(), InAppWebActivity::class.java)
                .putExtra("KEY_URL", webUrl)
                .putExtra("IS_CLOSE_IMMEDIATELY", isCloseImmediately)
            // The PID extra is only set when non-null, so the web screen finds it absent rather
            // than null.
            if (stockPid != null)
                intent.putExtra("KEY_STOCK_PID", stockPid)
            startActivity(intent)
        })

        viewModel.pendingActionLive.observe(viewLifecycleOwner, EventObserver {
            startActivity(Intent(activity, StockDetailActivity::class.java).apply {
                putExtra("KEY_STOCK_PID", it)
            })
        })

        viewModel.refreshRequestLive.observe(viewLifecycleOwner, EventObserver {
            startActivity(Intent(context, FidoLoginActivity::class.java))
        })

        viewModel.pendingRefreshLive.observe(viewLifecycleOwner, EventObserver {
            startActivity(Intent(context, AnnounceListActivity::class.java))
        })

        return binding.root
    }
}
