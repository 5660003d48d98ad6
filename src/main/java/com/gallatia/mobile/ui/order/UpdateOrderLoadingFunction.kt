/*
 * Adds the "UPDATE_ORDER" tag to the mediator's set of loading tags while the update request
 * loads. Once it finishes, the tag is removed and the source is detached.
 */
package com.gallatia.mobile.ui.order

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.gallatia.mobile.data.model.Resource
import com.gallatia.mobile.data.model.Status

internal class UpdateOrderLoadingFunction(
    private val source: LiveData<*>,
    private val mediator: MediatorLiveData<HashSet<String>>
) : (Resource<*>) -> Unit {

    override operator fun invoke(resource: Resource<*>) {
        if (resource.status == Status.LOADING) {
            mediator.value?.add("UPDATE_ORDER")
        } else {
            mediator.value?.remove("UPDATE_ORDER")
            mediator.removeSource(source)
        }
    }
}
