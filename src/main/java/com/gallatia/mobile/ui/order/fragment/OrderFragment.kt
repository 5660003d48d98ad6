/*
 * Drives the order-entry screen: it inflates a data-bound layout tied to an activity-scoped
 * OrderViewModel, checks text fields as they change, and shows order-type and trigger-type pickers
 * as balloons. LiveData from the view model drive the view: the end of loading stops the
 * pull-to-refresh spinner, stock responses may raise a cached-quote toast, and each new
 * grey-market product code reloads a WebView whose script reaches the stock repository. The
 * visible-product observer is attached in onResume and removed in onPause, which also stops
 * streaming. The click listener classes and topInfoCallback write user choices straight back into
 * the shared view model.
 */
package com.gallatia.mobile.ui.order.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.distinctUntilChanged
import androidx.recyclerview.widget.LinearLayoutManager
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.data.model.Status
import com.gallatia.mobile.data.repository.StockRepository
import com.gallatia.mobile.databinding.FragmentOrderBinding
import com.gallatia.mobile.ui.base.view.bidask.BidAskAdapter
import com.gallatia.mobile.ui.order.OrderViewModel
import com.gallatia.mobile.ui.order.balloon.OrderListBalloonFactory
import com.gallatia.mobile.ui.order.data.OrderInfo
import com.gallatia.mobile.ui.order.data.OrderStockTopInfoCallback
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class OrderFragment : Hilt_OrderFragment(){

    companion object {}

    /**
     * Set in onCreateView and read by observers, click handlers and resetWebView, so touching it
     * before the view exists throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentOrderBinding
    /**
     * Only read while inflating, so a listener must be assigned before onCreateView runs to be
     * added to the MotionLayout; later assignments reach only the next view.
     */
    var transitionListener: MotionLayout.TransitionListener? = null

    /**
     * Scoped to the host activity, so it is shared with that activity's other fragments and
     * reached by the list click listener classes through this property.
     */
    val viewModel: OrderViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentOrderBinding.inflate(inflater, container, false).apply {
            setViewModel(this@OrderFragment.viewModel)
            setFragment(this@OrderFragment)
            lifecycleOwner = viewLifecycleOwner

            transitionListener?.let { motionLayout.addTransitionListener(it) }

            //-----list-----
            rvList.run {
                layoutManager = LinearLayoutManager(context)
                adapter = BidAskAdapter()
                // No item animator, so rows that change on updates are redrawn without change
                // animations.
                itemAnimator = null
            }

            //-----scroll layout-----
            srLayout.motionLayout = motionLayout
            srLayout.scrollUpContent = contentScrolling.scrollView
            srLayout.setOnRefreshListener {
                // Pull-to-refresh only flags the product id as empty outside edit mode; the
                // spinner is cleared when isLoading emits false below, not here.
                if (!viewModel.isEditMode) viewModel.isProductIdEmpty.value = true
            }

            setupPriceChecking(contentScrolling.amountEdit)

            setupPriceChecking(contentScrolling.quantityEdit)

            setupPriceChecking(contentScrolling.noteEdit)

            // Checks a whole-number entry against the lot size, and the first matching branch
            // wins. Text such as 12.5 fails toIntOrNull, becomes 0 and gives error 4. With lotSize
            // 100, 250 leaves remainder 50 and gives error 1 naming 100, and a null lot size
            // counts as 1. In edit mode, 300 against 400 already executed gives error 6.
            contentScrolling.priceEdit.doAfterTextChanged {
                if (it != null) {
                    val value: String = it.toString()
                    val intValue = value.toIntOrNull() ?: 0
                    val lotSize = viewModel.lotSize.value ?: 1
                    val remainder: Int = intValue % lotSize
                    val sentQuantity: Int = viewModel.clientOrder?.execQty?.toInt() ?: 0
                    contentScrolling.priceEdit.error = when {
                        intValue <= 0 -> getString(R.string.order_input_error_4)
                        remainder != 0 -> requireContext().getString(R.string.order_input_error_1, lotSize.toString())
                        viewModel.isEditMode && intValue < sentQuantity -> getString(R.string.order_input_error_6)
                        else -> null
                    }
                }
            }
        }

        viewModel.run {
            scrollPriceList.observe(viewLifecycleOwner) { list -> logListSize(list) }
            scrollQuantityList.observe(viewLifecycleOwner) { list -> logListSize(list) }
            navigatorEventsAlias.observe(viewLifecycleOwner, stateObserver)
            isLoading.observe(viewLifecycleOwner) {
                if (it == false) {
                    binding.srLayout.isRefreshing = false
                }
            }

            stockResponse.observe(viewLifecycleOwner) {
                // Because && binds tighter than ||, the toast shows for a successful non-real-time
                // quote or for any response carrying a message, whatever its status.
                if ((it.status == Status.SUCCESS && it.data?.isRealTime == false || it.message != null)) {
                    Toast.makeText(requireContext(), getString(R.string.stock_quote_etnet_error_show_cache), Toast.LENGTH_LONG).show()
                }
            }

            // distinctUntilChanged keeps the page from reloading when the same product code is
            // emitted again.
            greyMarketProductCode.distinctUntilChanged().observe(viewLifecycleOwner) {
                if (it != null) {
                    resetWebView(it)
                }
            }
        }

        binding.webView.run {
            webChromeClient = WebChromeClient()
            // Page script reaches the stock repository through this object under the name cpy.
            addJavascriptInterface(GreyMarketWebAppInterface(viewModel.stockRepository), "cpy")
            settings.apply {
                javaScriptEnabled = true
                cacheMode = WebSettings.LOAD_NO_CACHE
            }
        }

        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Paired with the observe in onResume, so visiblePids is only observed while the fragment
        // is resumed.
        viewModel.visiblePids.removeObserver(resultObserver)
        viewModel.stockRepository.stopStreaming()
    }

    override fun onResume() {
        super.onResume()
        viewModel.visiblePids.observe(viewLifecycleOwner, resultObserver)
    }

    /**
     * Property initializers run at construction, so these exist before onCreateView uses
     * stateObserver, even though they are declared later.
     */
    private val stateObserver = OrderEventObserver(this, 0)
    private val resultObserver = OrderEventObserver(this, 1)

    private fun logListSize(list: List<*>?) {
        Timber.d("list: size: ${list?.size}")
    }

    /**
     * Flags a value that is not positive or has more than four decimals. For 1.23456 the dot is at
     * index 1 and the length is 7, so 7-1-1 = 5 places gives error 2. Text that fails to parse
     * counts as 0.0 and gives error 3.
     */
    private fun setupPriceChecking(editText: AppCompatEditText) {
        editText.doAfterTextChanged {
            if (it != null) {
                val value: String = it.toString()
                val price = value.toDoubleOrNull() ?: 0.0
                val trimmed = value.trim()
                val dotIndex = trimmed.indexOf('.')
                // number of digits after the decimal point
                val decimalPlaces = if (dotIndex != -1) trimmed.length - 1 - dotIndex else 0
                editText.error = when {
                    price <= 0.0 -> getString(R.string.order_input_error_3)
                    decimalPlaces > 4 -> getString(R.string.order_input_error_2)
                    else -> null
                }
            }
        }
    }

    fun onClickOrderType() {
        // The market type is matched by enum name against the exchange code's name, and no data or
        // no match leaves only Limit.
        val marketType = OrderInfo.MarketType.values().firstOrNull { it.name == viewModel.combinedStockData.value?.exchangeCode?.name }
        val orderTypeList: List<OrderInfo.OrderType> = marketType?.orderTypeList ?: listOf(OrderInfo.OrderType.Limit)

        val selectedIndex: Int =
            orderTypeList.indexOf(viewModel.selectedOrderType.value).takeIf { it >= 0 } ?: 0
        val balloon = OrderListBalloonFactory.buildBalloon(
            fragment = this,
            items = orderTypeList.map { getString(it.resId) },
            currentItem = selectedIndex,
            onItemSelected = { viewModel.selectedOrderType.value = orderTypeList[it] }
        )
        balloon.showAlignBottom(binding.contentScrolling.firstIcon)
    }


    fun onClickTriggerType() {
        val marketType = OrderInfo.MarketType.values().firstOrNull { it.name == viewModel.combinedStockData.value?.exchangeCode?.name }
        // Falls back to SendNow alone when no market type matches; a picked index is mapped back
        // through this filtered list.
        val triggerTypeList: List<OrderInfo.TriggerType> =
            marketType?.triggerTypeList ?: listOf(OrderInfo.TriggerType.SendNow)
        // index within all trigger types, not within the market's list
        val selectedIndex: Int =
            OrderInfo.TriggerType.values().indexOf(viewModel.selectedTriggerType.value)
        val balloon = OrderListBalloonFactory.buildBalloon(
            fragment = this,
            items = triggerTypeList.map { getString(it.resId) },
            currentItem = selectedIndex,
            onItemSelected = { viewModel.selectedTriggerType.value = triggerTypeList[it] }
        )
        balloon.showAlignBottom(binding.contentScrolling.secondIcon)
    }

    fun resetWebView(url: String) {
        Timber.d("ResetWebView $url")
        val domainURL = "https://www.pricefeed.example/its/Pricefeed/greymarket/greymarket_go1.htm?stockCode="
        val customURL = domainURL + url
        binding.webView.stopLoading()
        binding.webView.loadUrl(customURL)
        // Gives the repository a new table for each product code, and drops the values the last
        // code's page pushed, so that they do not show for this one.
        viewModel.stockRepository.greyDataMapLazy.value = StockRepository.GreyDataHashTable()
        viewModel.stockRepository.greyDataHashTable.clear()
    }

    /**
     * Stock header taps: the name re-requests a product as refresh does, a price is copied into
     * the price LiveData, and the bid/ask count toggles the quantity step.
     */
    val topInfoCallback = object : OrderStockTopInfoCallback {
        override fun onNameClick(){
            if (!viewModel.isEditMode) {
                viewModel.isProductIdEmpty.value = true
            }
        }

        override fun onPriceClick(nominal: String) {
            viewModel.price.value = nominal
        }
        override fun onBidAskCountClick(){
            viewModel.toggleQuantityStep()
        }
    }

    /**
     * Supplies empty start and trigger handlers so subclasses only implement the change and
     * completion callbacks.
     */
    abstract class TransitionListener : MotionLayout.TransitionListener {
        override fun onTransitionStarted(motionLayout: MotionLayout, startId: Int, endId: Int) { }
        override fun onTransitionTrigger(motionLayout: MotionLayout, triggerId: Int, positive: Boolean, progress: Float) { }
    }
}
