/*
 * Lets Retrofit service methods return LiveData<ApiResponse<T>>. For such return types it extracts
 * T and hands it to LiveDataCallAdapter; for any other return type it returns null, which leaves
 * the type to other factories.
 */
package com.gallatia.mobile.utils

import androidx.lifecycle.LiveData
import com.gallatia.mobile.data.api.ApiResponse
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class LiveDataCallAdapterFactory : CallAdapter.Factory() {
    override fun get(
        returnType: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        if (CallAdapter.Factory.getRawType(returnType) !== LiveData::class.java) {
            return null
        }
        val observableType = CallAdapter.Factory.getParameterUpperBound(0, returnType as ParameterizedType)
        val rawObservableType = CallAdapter.Factory.getRawType(observableType)
        // A LiveData of anything other than ApiResponse, or of a raw ApiResponse, fails with
        // IllegalArgumentException instead of falling through. For example,
        // LiveData<ApiResponse<User>> yields the body type User.
        require(rawObservableType === ApiResponse::class.java) { "type must be a resource" }
        require(observableType is ParameterizedType) { "resource must be parameterized" }
        val bodyType = CallAdapter.Factory.getParameterUpperBound(0, observableType)
        return LiveDataCallAdapter<Any>(bodyType)
    }
}
