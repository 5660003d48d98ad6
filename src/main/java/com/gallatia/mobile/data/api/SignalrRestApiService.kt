/*
 * Declares Retrofit endpoints for product details, price spread tables and product search. Each
 * call carries a Statistics.ApiKey tag, which StatisticsInterceptor reads to name the analytics
 * event that records the call's latency.
 */
package com.gallatia.mobile.data.api

import androidx.lifecycle.LiveData
import com.gallatia.mobile.data.constants.Statistics
import com.gallatia.mobile.data.model.response.ProductDetail
import com.gallatia.mobile.data.model.response.SearchProduct
import com.gallatia.mobile.data.model.response.SpreadTable
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Tag

interface SignalrRestApiService {
    /**
     * Several product IDs are placed into a single path segment, and the results come back as one
     * list.
     */
    @GET("/v1/products/{PIDs}")
    suspend fun getProductDetails(@Path("PIDs") PIDs: String, @Tag apiKey: Statistics.ApiKey): List<ProductDetail>

    /**
     * This call returns LiveData rather than suspending, so the Retrofit instance needs a call
     * adapter that produces LiveData of ApiResponse.
     */
    @GET("/v1/product-price-spread-table/{PID}")
    fun getSpreadTable(@Path("PID") PID: String, @Tag apiKey: Statistics.ApiKey): LiveData<ApiResponse<List<SpreadTable.SpreadTableItem>>>

    /**
     * The Accept-Language header is set per call, so search results follow the language passed by
     * the caller.
     */
    @GET("/v1/products")
    suspend fun searchProducts(@Query("keyword") keyword: String,
                               @Header("Accept-Language") language: String,
                               @Tag apiKey: Statistics.ApiKey): List<SearchProduct>
}
