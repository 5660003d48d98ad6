/*
 * Keeps the "ADD_ORDER" key in the shared loading set while the order resource is LOADING. On any
 * other status it drops the key and detaches the order source from the mediator.
 */
package com.gallatia.mobile.ui.order

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.gallatia.mobile.data.model.Resource
import com.gallatia.mobile.data.model.Status
import com.gallatia.mobile.data.model.response.PlaceOrderResponse

internal class AddOrderLoadingObserver(
    private val optionOrderLiveData: LiveData<Resource<PlaceOrderResponse>>,
    private val loadingList: MediatorLiveData<HashSet<String>>
) : (Resource<*>) -> Unit {

    override fun invoke(it: Resource<*>) {
        if (it.status == Status.LOADING) {
            val value = loadingList.value ?: HashSet()
            value.add("ADD_ORDER")
            // Setting the same mutated set still notifies observers.
            loadingList.value = value
        } else {
            val value = loadingList.value ?: HashSet()
            value.remove("ADD_ORDER")
            loadingList.value = value
            loadingList.removeSource(optionOrderLiveData)
        }
    }
}
