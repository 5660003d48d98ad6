/*
 * Reacts to each state of a cancel request by mirroring LOADING into the view model's isLoading
 * and, on ERROR, publishing the message.
 */
package com.gallatia.mobile.ui.orderdetail

import androidx.lifecycle.LiveData
import com.gallatia.mobile.data.model.Resource
import com.gallatia.mobile.data.model.Status

class CancelOrderObserver(
    private val viewModel: OrderDetailViewModel,
    private val source: LiveData<*>
) : Function1<Resource<*>, Unit> {

    override fun invoke(resource: Resource<*>) {
        viewModel.isLoading.value = resource.status == Status.LOADING
        if (resource.status != Status.LOADING) {
            // Detaching at the first non-loading state stops later emissions from changing
            // isLoading.
            viewModel.isLoading.removeSource(source)
        }
        if (resource.status == Status.ERROR) {
            viewModel.errorMessage.value = resource.message ?: ""
        }
    }
}
