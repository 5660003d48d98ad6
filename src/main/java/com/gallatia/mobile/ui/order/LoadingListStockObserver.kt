/*
 * Holds "STOCK_RESPONSE" in the key set during LOADING and drops it otherwise. It pushes that same
 * set to the mediator on every update.
 */
package com.gallatia.mobile.ui.order

import androidx.lifecycle.MediatorLiveData
import com.gallatia.mobile.data.model.Resource
import com.gallatia.mobile.data.model.Status

internal class LoadingListStockObserver(
    private val loadingKeys: HashSet<String>,
    private val loadingList: MediatorLiveData<HashSet<String>>
) : (Resource<*>) -> Unit {

    override fun invoke(it: Resource<*>) {
        if (it.status == Status.LOADING) {
            loadingKeys.add("STOCK_RESPONSE")
        } else {
            loadingKeys.remove("STOCK_RESPONSE")
        }
        loadingList.value = loadingKeys
    }
}
