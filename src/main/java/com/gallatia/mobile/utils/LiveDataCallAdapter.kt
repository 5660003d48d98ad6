/*
 * Adapts a Retrofit call into LiveData that runs the request once, the first time the LiveData
 * gains an active observer. It then posts an ApiResponse built from the result. Transport failures
 * become an ApiErrorResponse with code -1, and any HTTP response is handed to ApiResponse.create.
 */
package com.gallatia.mobile.utils

import androidx.lifecycle.LiveData
import com.gallatia.mobile.data.api.ApiErrorResponse
import com.gallatia.mobile.data.api.ApiResponse
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber
import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicBoolean

class LiveDataCallAdapter<R>(private val responseType: Type) :
    CallAdapter<R, LiveData<ApiResponse<R>>> {

    /**
     * This is the body type Retrofit's converter decodes into, as supplied by the factory.
     */
    override fun responseType() = responseType

    override fun adapt(call: Call<R>): LiveData<ApiResponse<R>> {
        return object : LiveData<ApiResponse<R>>() {
            private val started = AtomicBoolean(false)
            override fun onActive() {
                super.onActive()
                // compareAndSet lets only the first activation enqueue the call. Later activations
                // just see the last posted value.
                if (started.compareAndSet(false, true)) {
                    call.enqueue(object : Callback<R> {
                        override fun onFailure(call: Call<R>, throwable: Throwable) {
                            Timber.e("ApiResponse: ${throwable.message}")
                            // postValue works from whichever thread runs the callback. A null
                            // message becomes "unknown error".
                            postValue(ApiErrorResponse(-1, throwable.message ?: "unknown error"))
                        }

                        override fun onResponse(call: Call<R>, response: Response<R>) {
                            postValue(ApiResponse.create(response))
                        }
                    })

                }
            }
        }
    }
}
