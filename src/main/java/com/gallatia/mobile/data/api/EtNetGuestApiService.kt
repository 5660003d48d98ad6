/*
 * Quote calls that need only a code, with separate paths for one and several quotes. As suspend
 * functions they return the parsed body and throw on an HTTP error.
 */
package com.gallatia.mobile.data.api

import com.gallatia.mobile.data.constants.Statistics
import com.gallatia.mobile.data.model.etnet.MultiQuoteResponse
import com.gallatia.mobile.data.model.etnet.SingleQuoteResponse
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Tag

interface EtNetGuestApiService {

    @GET("/content/cpymobile/api/json/quote.php")
    suspend fun getSingleQuote(
        @Query("code")
        code: String,
        @Tag
        apiKey: Statistics.ApiKey
    ): SingleQuoteResponse

    /**
     * The whole code string is sent as one query value.
     */
    @GET("/content/cpymobile/api/json/multi_quote.php")
    suspend fun getMultiQuote(
        @Query("code")
        code: String,
        @Tag
        apiKey: Statistics.ApiKey
    ): MultiQuoteResponse
}
