/*
 * Passes each request down the chain unchanged and returns the response as is.
 */
package com.gallatia.mobile.data.api

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class ErrorInterceptor
    : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(chain.request())
    }
}
