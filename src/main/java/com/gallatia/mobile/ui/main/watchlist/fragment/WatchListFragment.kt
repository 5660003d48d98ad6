/*
 * Shows one watch-list page. It inflates the layout bound to WatchListViewModel, sends refresh and
 * login results to WatchListActionCallback, and observes stock details (type 0) and navigator
 * events (type 1) through WatchListNavigationObserver. Scrolling writes the visible row range into
 * the view model, and the resulting visiblePids are handed to the repository. ensureLoggedIn and
 * showDialog are for collaborators to call.
 */
package com.gallatia.mobile.ui.main.watchlist.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gallatia.mobile.data.repository.UserRepository
import com.gallatia.mobile.databinding.FragmentWatchListBinding
import com.gallatia.mobile.ui.login_fido.FidoLoginActivity
import com.gallatia.mobile.ui.main.watchlist.fragment.adapter.WatchListAdapter
import com.gallatia.mobile.utils.DialogUtils
import com.gallatia.mobile.utils.ext.getVisibleItemRange
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class WatchListFragment : Hilt_WatchListFragment() {

    companion object {
        const val defaultTab = 0

        /** A page for the group at [position]; the view model reads it back as "_KEY_POS_". */
        fun newInstance(position: Int) = WatchListFragment().apply {
            arguments = Bundle().apply { putInt("_KEY_POS_", position) }
        }
    }

    /**
     * Assigned in onCreateView, so reading it before then throws.
     */
    lateinit var binding: FragmentWatchListBinding

    @Inject
    lateinit var userRepository: UserRepository

    val viewModel: WatchListViewModel by viewModels()

    /**
     * Created as a field because registerForActivityResult must run before the fragment is
     * created.
     */
    val loginLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), WatchListActionCallback(this))

    // :::::::::::::::::::::::
    // # Lifecycle
    // :::::::::::::::::::::::
    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentWatchListBinding.inflate(inflater, parent, false)
        
        binding.setViewModel(viewModel)
        // Lets the layout's binding expressions observe LiveData for as long as the view exists,
        // not the whole fragment.
        binding.lifecycleOwner = viewLifecycleOwner

        // Setup SwipeRefreshLayout
        binding.watchListSwipeRefresh.setOnRefreshListener(WatchListActionCallback(this))

        // Observe stock details
        viewModel.stockDetails.observe(viewLifecycleOwner, WatchListNavigationObserver(this, 0))

        // Init RecyclerView
        binding.watchListRecyclerView.apply {
            setHasFixedSize(true)
            // With no item animator, frequent row updates redraw without change animations.
            itemAnimator = null
            layoutManager = LinearLayoutManager(this@WatchListFragment.requireContext())
            adapter = WatchListAdapter(viewModel.adapterCallback)
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Also runs after layout with dx and dy of 0, so the range is set before any
                    // scroll happens.
                    viewModel.visiblePidsRange.value = recyclerView.getVisibleItemRange()
                }
            })
        }

        // Quotes stream for the rows in view.
        viewModel.visiblePids.observe(viewLifecycleOwner) {
            // Each new set of visible pids replaces what the repository was told before.
            viewModel.stockRepository.updateVisiblePids(it)
        }

        // Setup Navigation Observer
        viewModel.navigatorEventsAlias.observe(viewLifecycleOwner, WatchListNavigationObserver(this, 1))

        return binding.root
    }

    // :::::::::::::::::::::::
    // # Public Methods
    // :::::::::::::::::::::::
    fun ensureLoggedIn(): Boolean {
        // When logged out, this starts FidoLoginActivity and returns false at once. The caller is
        // not told when the login finishes.
        val isLoggedIn = userRepository.isLoggedIn()
        if (!isLoggedIn) {
            val intent = Intent(requireContext(), FidoLoginActivity::class.java)
            startActivity(intent)
        }
        return isLoggedIn
    }

    /**
     * A null msg is shown as an empty string.
     */
    fun showDialog(msg: String?) {
        DialogUtils.show(
            manager = childFragmentManager,
            message = msg ?: "",
        )
    }
}
