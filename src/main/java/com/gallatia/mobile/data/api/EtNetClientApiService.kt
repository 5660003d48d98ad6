/*
 * Retrofit endpoints for calls that carry a session: verifying a company and token, then fetching
 * quotes with the session id. Each call takes a Statistics.ApiKey as an OkHttp request tag, which
 * interceptors can read but which is not sent to the server.
 */
package com.gallatia.mobile.data.api

import androidx.lifecycle.LiveData
import com.gallatia.mobile.data.constants.Statistics
import com.gallatia.mobile.data.model.etnet.EtNetVerifyResponse
import com.gallatia.mobile.data.model.etnet.MultiQuoteResponse
import com.gallatia.mobile.data.model.etnet.SingleQuoteResponse
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Tag

interface EtNetClientApiService {

    /**
     * As a suspend function it returns the parsed body directly and throws on a non-2xx status or
     * network failure rather than wrapping it in ApiResponse.
     */
    @GET("/etnetProduct/User/VerifyUser")
    suspend fun verifyUser(
        @Query("company")
        company: String,
        @Query("token")
        token: String,
        @Tag
        apiKey: Statistics.ApiKey
    ): EtNetVerifyResponse

    /**
     * Same endpoint as verifyUser, delivered as LiveData of ApiResponse for observers instead of
     * coroutines.
     */
    @GET("/etnetProduct/User/VerifyUser")
    fun verifyUserLiveData(
        @Query("company")
        company: String,
        @Query("token")
        token: String,
        @Tag
        apiKey: Statistics.ApiKey
    ): LiveData<ApiResponse<EtNetVerifyResponse>>

    /**
     * All eight query values are non-null Strings, and Retrofit URL-encodes each into the query
     * string.
     */
    @GET("/etnetProduct/Feed/Quote")
    suspend fun getSingleQuote(
        @Query("company")
        company: String,
        @Query("sessionId")
        sessionId: String,
        @Query("code")
        code: String,
        @Query("channel")
        channel: String,
        @Query("groupId")
        groupId: String,
        @Query("level")
        level: String,
        @Query("quoteMeter")
        quoteMeter: String,
        @Query("userId")
        userId: String,
        @Tag
        apiKey: Statistics.ApiKey
    ): SingleQuoteResponse

    /**
     * Same path and parameters as getSingleQuote; only the type Gson maps the body into differs.
     */
    @GET("/etnetProduct/Feed/Quote")
    suspend fun getMultiQuote(
        @Query("company")
        company: String,
        @Query("sessionId")
        sessionId: String,
        @Query("code")
        code: String,
        @Query("channel")
        channel: String,
        @Query("groupId")
        groupId: String,
        @Query("level")
        level: String,
        @Query("quoteMeter")
        quoteMeter: String,
        @Query("userId")
        userId: String,
        @Tag
        apiKey: Statistics.ApiKey
    ): MultiQuoteResponse
}
