/*
 * Shows announcements in a list bound to AnnounceListViewModel. Tapping an item opens the stock
 * detail screen for that market and code. Scrolling until the last item is fully visible asks for
 * more by writing the current time into refreshTime. The layout receives the view model through
 * data binding, with the activity as lifecycle owner so the layout's LiveData expressions follow
 * the screen.
 */
package com.gallatia.mobile.ui.announce

import android.content.Intent
import android.os.Bundle

import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.databinding.ActivityAnnounceListBinding
import com.gallatia.mobile.ui.main.home.data.HomeItem
import com.gallatia.mobile.ui.main.home.view.announce.AnnounceAdapter
import com.gallatia.mobile.ui.stockdetail.StockDetailActivity

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AnnounceListActivity : Hilt_AnnounceListActivity() {
    /**
     * The view model is scoped to this activity, so the same instance survives configuration
     * changes.
     */
    val viewModel: AnnounceListViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val localBinding = DataBindingUtil.setContentView<ActivityAnnounceListBinding>(
            this, R.layout.activity_announce_list
        ).apply {
            setViewModel(this@AnnounceListActivity.viewModel)
            // Without a lifecycle owner, the layout's LiveData expressions would not observe or
            // update.
            lifecycleOwner = this@AnnounceListActivity

            imageView.setOnClickListener { finish() }
            // Signed out, the button leads to sign-in; signed in, the switch picks the list.
            button.setOnClickListener(AnnounceListClickListener(this@AnnounceListActivity, 1))
            toggleSwitch.setOnCheckedChangeListener(AnnounceListCheckListener(0, this@AnnounceListActivity))
            val layoutManager = LinearLayoutManager(this@AnnounceListActivity)
            recyclerView.apply {
                setHasFixedSize(true)
                adapter = AnnounceAdapter(object : AnnounceAdapter.Callback {
                    override fun onAnnounceClick(item: HomeItem.AnnounceItem) {
                        // Example: market A and stockCode 100 give the id A:100, which is passed
                        // under KEY_STOCK_PID.
                        val pid = "${item.market}:${item.stockCode}"

                        Intent(this@AnnounceListActivity, StockDetailActivity::class.java).run {
                            putExtra("KEY_STOCK_PID", pid)
                            startActivity(this)
                        }
                    }
                })
                this.layoutManager = layoutManager
                addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))

                // Requests the next page once the last item is fully visible
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        val activityViewModel = this@AnnounceListActivity.viewModel
                        // A null isLoading also blocks the request, since only an explicit false
                        // passes.
                        if (activityViewModel.isLoading.value == false) {
                            activityViewModel.announceItems.value?.let {
                                // An empty list gives -1 here, and
                                // findLastCompletelyVisibleItemPosition also returns -1 when
                                // nothing is fully visible, so that case sets refreshTime too.
                                val lastIndex = it.size - 1
                                val lastVisibleIndex =
                                    layoutManager.findLastCompletelyVisibleItemPosition()
                                if (lastVisibleIndex == lastIndex) {
                                    // A null reloadRequested counts as not requested; only true
                                    // suppresses the request.
                                    if (activityViewModel.reloadRequested.value != true) {
                                        activityViewModel.refreshTime.value = System.currentTimeMillis()
                                    }
                                }
                            }
                        }
                    }

                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    }
                })
            }
        }
    }

    companion object {
        const val INITIAL_PAGE = 0
    }
}
