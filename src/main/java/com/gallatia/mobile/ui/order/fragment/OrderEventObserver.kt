/*
 * Reacts to order screen LiveData in one of two modes chosen by kind. With kind 0 the value is an
 * OrderViewModel.Navigator event. That event opens a pick list balloon under a price controller,
 * reloads the web view, shows a toast or dialog, finishes the activity or starts the in-app web
 * page, and is then reset to NULL. Any other kind takes a list of stock codes and sends a stream
 * data request for the first one.
 */
package com.gallatia.mobile.ui.order.fragment

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import androidx.lifecycle.Observer
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.data.model.etnet.StreamDataRequest
import com.gallatia.mobile.data.model.etnet.StreamDataResponse
import com.gallatia.mobile.ui.inappweb.InAppWebActivity
import com.gallatia.mobile.ui.order.OrderViewModel
import com.gallatia.mobile.ui.order.balloon.OrderListBalloonFactory
import com.gallatia.mobile.ui.orderdetail.OrderDetailActivity
import com.gallatia.mobile.utils.DialogUtils

class OrderEventObserver(private val fragment: OrderFragment, val kind: Int) : Observer<Any> {
    override fun onChanged(data: Any) {
        when (kind) {
            0 -> {
                // This is an unchecked cast, so an observer with kind 0 must only observe
                // Navigator values or it throws ClassCastException.
                val navigator = data as OrderViewModel.Navigator
                when (navigator) {
                    OrderViewModel.Navigator.QUANTITY_MORE -> {
                        val list = fragment.viewModel.scrollQuantityList.value
                        // Compares the entered quantity with the first value of each pair. If the
                        // quantity is null or not an integer, every test is false and the index is
                        // -1. For example, "2000" against pairs starting 1000, 2000, 3000 gives 1.
                        val currentIndex = list?.indexOfFirst {
                            val quantity =
                                fragment.viewModel.quantity.value?.toIntOrNull() ?: return@indexOfFirst false
                            quantity == it.first
                        }
                        // Only a null or empty list stops the balloon; a -1 index from no match
                        // still reaches buildBalloon.
                        if (!list.isNullOrEmpty() && currentIndex != null)
                            // Each label shows the pair's first value over its second on two
                            // lines, and the balloon anchors under the second price controller.
                            OrderListBalloonFactory.buildBalloon(fragment,
                                    list.map { "${it.first}\n${it.second}" },
                                    currentIndex,
                                    QuantityMoreClickListener(fragment, list))
                                .showAlignBottom(fragment.binding.contentScrolling.secondPriceController.thirdButton)
                    }
                    OrderViewModel.Navigator.PRICE_MORE -> {
                        val list = fragment.viewModel.scrollPriceList.value
                        // Looks for an exact equals match of the current price; a price not in the
                        // list gives -1.
                        val currentIndex =
                            fragment.viewModel.scrollPriceList.value?.indexOf(fragment.viewModel.price.value)
                        if (!list.isNullOrEmpty() && currentIndex != null)
                            OrderListBalloonFactory.buildBalloon(fragment,
                                    list,
                                    currentIndex,
                                    PriceMoreClickListener(fragment, list))
                                .showAlignBottom(fragment.binding.contentScrolling.firstPriceController.thirdButton)
                    }
                    OrderViewModel.Navigator.TRIGGER_PRICE_MORE -> {
                        val list = fragment.viewModel.scrollPriceList.value
                        // Uses the same lookup as PRICE_MORE but against triggerPrice, and anchors
                        // under the fourth price controller.
                        val currentIndex =
                            fragment.viewModel.scrollPriceList.value?.indexOf(fragment.viewModel.triggerPrice.value)
                        if (!list.isNullOrEmpty() && currentIndex != null)
                            OrderListBalloonFactory.buildBalloon(fragment,
                                    list,
                                    currentIndex,
                                    TriggerPriceMoreClickListener(fragment, list))
                                .showAlignBottom(fragment.binding.contentScrolling.fourthPriceController.thirdButton)
                    }
                    OrderViewModel.Navigator.STOP_PRICE_MORE -> {
                        val list = fragment.viewModel.scrollPriceList.value
                        // Uses the same lookup against stopLossPrice, anchored under the third
                        // price controller.
                        val currentIndex =
                            fragment.viewModel.scrollPriceList.value?.indexOf(fragment.viewModel.stopLossPrice.value)
                        if (!list.isNullOrEmpty() && currentIndex != null)
                            OrderListBalloonFactory.buildBalloon(fragment,
                                    list,
                                    currentIndex,
                                    StopPriceMoreClickListener(fragment, list))
                                .showAlignBottom(fragment.binding.contentScrolling.thirdPriceController.thirdButton)
                    }
                    OrderViewModel.Navigator.REFRESH_PRELIST_WEBVIEW -> {
                        // Nothing is reloaded until a grey market product code has been set.
                        val productCode = fragment.viewModel.greyMarketProductCode.value
                        if (productCode != null)
                            fragment.resetWebView(productCode)
                    }
                    OrderViewModel.Navigator.FAILED -> Toast.makeText(fragment.requireContext(),
                        navigator.str,
                        Toast.LENGTH_LONG).show()
                    OrderViewModel.Navigator.SUCCESS -> {
                        val activity = fragment.activity
                        // A detached fragment has no activity, so the success event is then
                        // dropped without finishing anything.
                        if (activity != null) {
                            val intent = Intent(fragment.requireContext(), OrderDetailActivity::class.java)
                            // The order number goes back to the calling activity under
                            // _KEY_ORDER_NO_ with RESULT_OK before this activity closes.
                            intent.putExtra("_KEY_ORDER_NO_", navigator.str)
                            activity.setResult(Activity.RESULT_OK, intent)
                            activity.finish()
                        }
                    }
                    // Both consent confirms use the same dialog; only the flag decides which
                    // consent ConfirmClickListener records before resubmitting.
                    OrderViewModel.Navigator.PRICE_CONFIRM -> DialogUtils.showConfirmCancel(
                        fragment.childFragmentManager,
                        message = navigator.str,
                        listener = ConfirmClickListener(fragment, ConfirmClickListener.PRICE_CONFIRM_FLAG)
                    )
                    OrderViewModel.Navigator.APPROVAL_CONFIRM -> DialogUtils.showConfirmCancel(
                        fragment.childFragmentManager,
                        message = navigator.str,
                        listener = ConfirmClickListener(fragment, ConfirmClickListener.APPROVAL_CONFIRM_FLAG)
                    )
                    // This confirm has a system message title and a submit now button, and its
                    // listener calls the action info API instead of resubmitting.
                    OrderViewModel.Navigator.FAILED_NO_BCAN -> DialogUtils.showConfirmCancel(
                        fragment.childFragmentManager,
                        fragment.getString(R.string.common_system_message),
                        navigator.str,
                        okText = R.string.common_submit_now,
                        listener = ConfirmClickListener(fragment, ConfirmClickListener.FAILED_NO_BCAN_FLAG)
                    )
                    OrderViewModel.Navigator.INFO -> DialogUtils.show(fragment.childFragmentManager,
                        message = navigator.str)
                    // Opens the URL from navigator.str on top of this screen, which stays open
                    // underneath.
                    OrderViewModel.Navigator.TO_IN_APP_WEB_ACTIVITY -> {
                        val intent =
                            Intent(fragment.requireContext(),
                                InAppWebActivity::class.java)
                        intent.putExtra("KEY_URL", navigator.str)
                        intent.putExtra("IS_CLOSE_IMMEDIATELY", true)
                        fragment.startActivity(intent)
                    }
                    else -> {}
                }

                // Reset the event once it has been handled
                if (fragment.viewModel.navigatorEvents.value != OrderViewModel.Navigator.NULL)
                    // postValue is asynchronous and will call onChanged again with NULL, which
                    // falls into the else branch. The check above then skips posting, so the reset
                    // does not loop and a handled event is not handled twice.
                    fragment.viewModel.navigatorEvents.postValue(OrderViewModel.Navigator.NULL)
            }
            else -> {
                // This is an unchecked cast. Only the first code is used, and an empty list
                // returns without a request.
                val stockCode = (data as List<String>).getOrNull(0) ?: return
                // If the repository maps the code to nothing, no stream request is sent.
                val codes = fragment.viewModel.stockRepository.toHkexCodes(listOf(stockCode))
                    .ifEmpty { return }
                // Seventeen fields are listed and the filter drops askQty and bidQty, so fifteen
                // are requested.
                StreamDataRequest(codes,
                    listOf(StreamDataResponse.Field.engname,
                        StreamDataResponse.Field.tcname,
                        StreamDataResponse.Field.scname,

                        StreamDataResponse.Field.last,
                        StreamDataResponse.Field.change,
                        StreamDataResponse.Field.changepct,
                        StreamDataResponse.Field.lotsize,
                        StreamDataResponse.Field.vwap,
                        StreamDataResponse.Field.high,
                        StreamDataResponse.Field.low,
                        StreamDataResponse.Field.open,
                        StreamDataResponse.Field.prevclose,
                        StreamDataResponse.Field.bid,
                        StreamDataResponse.Field.bidQty,
                        StreamDataResponse.Field.ask,
                        StreamDataResponse.Field.askQty,
                        StreamDataResponse.Field.orderqueue
                    ).filter { it != StreamDataResponse.Field.askQty && it != StreamDataResponse.Field.bidQty })
                    .let {
                        fragment.viewModel.stockRepository.streamRequest(it)
                    }
            }
        }
    }
}
