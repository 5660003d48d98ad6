/*
 * Turns the placed order's resource into navigation: ERROR sends the FAILED event with the
 * message, and SUCCESS with data goes to the view model's order-response handler. SUCCESS without
 * data, or LOADING, does nothing. Any non-loading status then detaches the order source from the
 * mediator.
 */
package com.gallatia.mobile.ui.order

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.gallatia.mobile.data.model.Resource
import com.gallatia.mobile.data.model.Status
import com.gallatia.mobile.data.model.response.PlaceOrderResponse

internal class AddOrderResultObserver(
    private val orderViewModel: OrderViewModel,
    private val loadingList: MediatorLiveData<HashSet<String>>,
    private val optionOrderLiveData: LiveData<Resource<PlaceOrderResponse>>
) : (Resource<PlaceOrderResponse>) -> Unit {

    override fun invoke(it: Resource<PlaceOrderResponse>) {
        when (it.status) {
            Status.ERROR -> {
                val failed = OrderViewModel.Navigator.FAILED
                // A missing error message is sent as an empty string.
                failed.str = it.message ?: ""
                orderViewModel.navigatorEvents.value = failed
            }
            Status.SUCCESS -> {
                val placeOrderResponse = it.data
                if (placeOrderResponse != null) {
                    orderViewModel.handleOrderResponse(orderViewModel.navigatorEvents, placeOrderResponse)
                }
            }
            else -> Unit
        }
        if (it.status != Status.LOADING) {
            loadingList.removeSource(optionOrderLiveData)
        }
    }
}
