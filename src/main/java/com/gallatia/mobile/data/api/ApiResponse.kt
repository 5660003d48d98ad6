/*
 * Turns a Retrofit Response into ApiSuccessResponse or ApiErrorResponse, so callers branch on one
 * sealed type instead of status codes.
 */
package com.gallatia.mobile.data.api

import com.gallatia.mobile.data.model.response.ErrorInfo
import com.google.gson.Gson
import retrofit2.Response
import timber.log.Timber

sealed class ApiResponse<T> {

    companion object {
        fun <T> create(response: Response<T>): ApiResponse<T> {
            val code = response.code()
            return if (response.isSuccessful) {
                val body = response.body()
                // A successful response with no body, or a 204, becomes an error carrying its
                // status, since the success branch needs a body.
                if (body == null || code == 204) {
                    ApiErrorResponse(code, "body is empty")
                } else {
                    ApiSuccessResponse(body = body)
                }
            } else {

                // The error body is read once as text; a missing or blank body logs and yields
                // e.g. Network Error(503).
                val errorMessage = response.errorBody()?.string().takeUnless { it.isNullOrBlank() }?.let {
                    val error = try {
                        Gson().fromJson(it, ErrorInfo::class.java)
                    } catch (t: Throwable) {
                        null
                    }
                    // When the text parses as ErrorInfo with errorDetails set, that wins;
                    // unparsable text is kept as is.
                    error?.errorDetails ?: it
                } ?: run {
                    Timber.e("ApiResponse Error: ${code} - ${response.raw().message}")
                    "Network Error(${code})."
                }

                // Covers a parsed but blank errorDetails, giving e.g. Code: 500.
                ApiErrorResponse(code, errorMessage.takeUnless { it.isNullOrBlank() } ?: "Code: $code")
            }
        }
    }
}
