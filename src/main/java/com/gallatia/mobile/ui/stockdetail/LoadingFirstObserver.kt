/*
 * Tracks one of two loading sources. It records in loadingRef whether this resource is LOADING,
 * then publishes true while either flag is set.
 */
package com.gallatia.mobile.ui.stockdetail

import androidx.lifecycle.MediatorLiveData
import com.gallatia.mobile.data.model.Resource
import com.gallatia.mobile.data.model.Status
import kotlin.jvm.internal.Ref

internal class LoadingFirstObserver(
    private val result: MediatorLiveData<Boolean?>,
    private val loadingRef: Ref.BooleanRef,
    private val otherLoadingRef: Ref.BooleanRef
) : (Resource<*>) -> Unit {
    override fun invoke(resource: Resource<*>) {
        loadingRef.element = resource.status == Status.LOADING
        // Example: this source turns SUCCESS (false) while otherLoadingRef is still true, so
        // result stays true.
        result.value = loadingRef.element || otherLoadingRef.element
    }
}
