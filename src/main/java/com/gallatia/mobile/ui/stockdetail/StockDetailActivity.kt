/*
 * Hosts StockDetailFragment for one stock and wires the view model's LiveData, the activity-result
 * launchers and the order flow. onCreate inserts the fragment, registers observers and seeds
 * stockPidLiveData from the intent, and the search launcher later replaces that pid. The
 * visiblePids observer is attached only between onResume and onPause.
 */
package com.gallatia.mobile.ui.stockdetail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.data.api.MultiPurposeCallback
import com.gallatia.mobile.data.repository.StockRepository
import com.gallatia.mobile.ui.login_fido.FidoLoginActivity
import com.gallatia.mobile.ui.order.OrderActivity
import com.gallatia.mobile.ui.orderList.OrderListObserver
import com.gallatia.mobile.ui.stockdetail.fragment.StockDetailFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class StockDetailActivity : Hilt_StockDetailActivity() {
    val viewModel: StockDetailViewModel by viewModels()

    @Inject
    lateinit var stockRepository: StockRepository
    private lateinit var stockDetailFragment: StockDetailFragment

    private val favObserver = StockDetailObserver(this, 0)

    /**
     * Launchers are registered as field initializers, so registration happens before the activity
     * starts, as registerForActivityResult requires.
     */
    private val loginLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { MultiPurposeCallback(2).onActivityResult(it) }

    /**
     * Only RESULT_FIRST_USER from the order screen opens the dialog; OK and cancel results are
     * ignored.
     */
    val orderLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_FIRST_USER) {
            openCommingSoonAlertDialog()
        }
    }

    /**
     * Ignored unless the result is RESULT_OK and carries data; a result lacking the extra sets the
     * pid to null.
     */
    val searchLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK && result.data != null) {
            viewModel.stockPidLiveData.value = result.data?.getStringExtra("KEY_STOCK_PID")
        }
    }

    /** The search screen's result: a pid to show here, or one that only takes orders. */
    val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), StockDetailResultCallback(this, 2))

    fun openOrder(pid: String, isBuy: Boolean) {
        val isLoggedIn = userRepository.isLoggedIn()
        (!isLoggedIn).which {
            loginLauncher.launch(
                Intent(this, FidoLoginActivity::class.java)
            )
        }

        isLoggedIn.which {
            // The order intent carries the side as KEY_IS_BUY and the stock as KEY_PID.
            orderLauncher.launch(
                Intent(this, OrderActivity::class.java).apply {
                    putExtra("KEY_IS_BUY", isBuy)
                    putExtra("KEY_PID", pid)
                }
            )
        }
    }

    companion object {
        /** Read by OrderListObserver(2); nothing else uses it. */
        @JvmField
        var defaultValue = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_stock_detail)

        stockDetailFragment = StockDetailFragment()

        val orientation = resources.configuration.orientation

        viewModel.isLoading.observe(this, OrderListObserver(2))

        viewModel.stockNotices.observe(this, OrderListObserver(3))

        viewModel.navigator.observe(this, StockDetailObserver(this, 1))

        // The fragment is replaced into flFragment on every onCreate, including after recreation,
        // so a fresh instance takes the place of any restored one.
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.flFragment, stockDetailFragment)
        }.commit()

        // A missing or empty extra becomes null; for example "" gives null and "X1" is kept, so an
        // empty pid is never posted from here.
        with(intent.getStringExtra("KEY_STOCK_PID")) {
            viewModel.stockPidLiveData.value = (if (this.orEmpty().isNotEmpty()) this else null)
        }
    }

    override fun onPause() {
        super.onPause()

        // The observer added in onResume is removed here, so it is attached at most once at any
        // time.
        viewModel.visiblePids.removeObserver(favObserver)
        stockRepository.stopStreaming()
    }

    override fun onResume() {
        super.onResume()

        viewModel.visiblePids.observe(this, favObserver)
    }
}
