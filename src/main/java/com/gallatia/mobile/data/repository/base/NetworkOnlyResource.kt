/*
 * Runs one network call for a subclass and exposes its outcome as a stream of Resource values.
 * Construction publishes loading, then launches createCall on the main dispatcher. The first
 * success or error response becomes a success Resource (via processResponse) or an error Resource,
 * and the call is then detached.
 */
package com.gallatia.mobile.data.repository.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.gallatia.mobile.data.api.ApiErrorResponse
import com.gallatia.mobile.data.api.ApiResponse
import com.gallatia.mobile.data.api.ApiSuccessResponse
import com.gallatia.mobile.data.model.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A resource that fetches the data from the network only.
 */
abstract class NetworkOnlyResource<ResultType, RequestType> {

    val resultLiveData = MediatorLiveData<Resource<ResultType>>()

    init {
        // Set synchronously in the constructor, so observers see loading before any network
        // result.
        resultLiveData.value = Resource.loading(null)

        // launch on Dispatchers.Main dispatches rather than running inline, so createCall runs
        // after the subclass constructor has finished initialising its properties.
        CoroutineScope(Dispatchers.Main).launch {
            // Load data from network
            val networkSource = createCall()

            // Publish the first response, then stop listening to the call
            resultLiveData.addSource(networkSource) { response ->
                when (response) {
                    is ApiSuccessResponse -> {
                        // postValue delivers the result on the main thread later, not during this
                        // callback.
                        resultLiveData.postValue(Resource.success(processResponse(response)))
                    }
                    is ApiErrorResponse -> {
                        resultLiveData.postValue(Resource.error(null, response.errorMessage))
                    }
                    else -> Unit
                }
                // Runs for every response, including types matched by neither branch, so only the
                // first emission is ever handled.
                resultLiveData.removeSource(networkSource)
            }
        }
    }

    /**
     * Without the JvmName this method would clash with the JVM getter generated for the
     * resultLiveData property.
     */
    @JvmName("resultLiveData")
    fun getResultLiveData(): MediatorLiveData<Resource<ResultType>> {
        return resultLiveData
    }

    protected abstract fun createCall(): LiveData<ApiResponse<RequestType>>

    protected abstract fun processResponse(response: ApiSuccessResponse<RequestType>): ResultType

}
