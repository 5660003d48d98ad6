/*
 * Measures each HTTP call's round-trip time and logs it to Firebase Analytics under the event name
 * taken from the request's Statistics.ApiKey tag.
 */
package com.gallatia.mobile.data.api

import android.os.Bundle
import com.gallatia.mobile.data.constants.Statistics
import com.google.firebase.analytics.FirebaseAnalytics
import okhttp3.Interceptor
import okhttp3.Response

class StatisticsInterceptor(private val analytics: FirebaseAnalytics) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        // Requests without an ApiKey tag, or with a null name, pass through without logging.
        request.tag(Statistics.ApiKey::class.java)?.name?.let { event ->
            val params = Bundle()
            // Elapsed milliseconds between sending and receiving; for example, sent at 1000 and
            // received at 1250 logs a value of 250.
            params.putLong("value", response.receivedResponseAtMillis - response.sentRequestAtMillis)
            analytics.logEvent(event, params)
        }
        return response
    }
}
