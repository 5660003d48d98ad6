/*
 * Turns an update-order resource into navigator events. On success the response goes to the view
 * model's handler, and on error FAILED is posted carrying the message or an empty string.
 */
package com.gallatia.mobile.ui.order

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.gallatia.mobile.data.model.Resource
import com.gallatia.mobile.data.model.Status
import com.gallatia.mobile.data.model.response.PlaceOrderResponse

internal class UpdateOrderResultFunction(
    private val viewModel: OrderViewModel,
    private val mediator: MediatorLiveData<*>,
    private val source: LiveData<*>
) : (Resource<*>) -> Unit {

    override operator fun invoke(resource: Resource<*>) {
        when (resource.status) {
            Status.SUCCESS ->
                (resource.data as PlaceOrderResponse?)?.let {
                    viewModel.handleOrderResponse(
                        viewModel.navigatorEvents,
                        it
                    )
                }
            Status.ERROR -> viewModel.navigatorEvents.value =
                OrderViewModel.Navigator.FAILED
                    .apply { str = resource.message ?: "" }
            else -> {}
        }
        // Any final status detaches the source so that later emissions are ignored, while LOADING
        // keeps it attached.
        if (resource.status != Status.LOADING) mediator.removeSource(source)
    }
}
