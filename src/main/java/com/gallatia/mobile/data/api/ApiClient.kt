/*
 * Builds Retrofit instances: createRetrofit for general use and createEtNetRetrofit with
 * certificate pins for the quotes host. Both use the same 20-second timeouts, the
 * scalars-then-Gson converter chain and the LiveData call adapter. Both use a callback executor
 * that posts to the main looper. Each base URL first goes through resolveBaseUrl, so a system
 * property can redirect it. Callers supply the Gson and both interceptors, which run as
 * application interceptors on every call.
 */
package com.gallatia.mobile.data.api

import com.gallatia.mobile.utils.LiveDataCallAdapterFactory
import com.google.gson.Gson
import android.os.Handler
import android.os.Looper
import java.net.URI
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import timber.log.Timber

class ApiClient {

    companion object {

        const val DEFAULT_CODE = 0

        // Built when the class loads, but not attached to either client.
        private val logger =
            HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
                override fun log(message: String) {
                    Timber.d(message)
                }
            }).setLevel(HttpLoggingInterceptor.Level.BODY)

        /**
         * Enqueued calls report on the main thread (Retrofit's Android default, stated so it holds
         * wherever the platform is detected differently), since callbacks set LiveData values.
         */
        private val mainThread = Executor { Handler(Looper.getMainLooper()).post(it) }

        /**
         * The system property gallatia.baseUrl.<host> of the given URL's host, when set, replaces
         * that URL, e.g. -Dgallatia.baseUrl.api.example=http://127.0.0.1:8080/ for a local stand-in.
         * The market-data stream's URL goes through it too.
         */
        fun resolveBaseUrl(baseUrl: String): String =
            System.getProperty("gallatia.baseUrl.${URI(baseUrl).host}", baseUrl)

        /**
         * Each call builds a new OkHttpClient, so clients from separate calls share no connection
         * pool.
         */
        fun createRetrofit(
            baseUrl: String,
            gson: Gson,
            errorInterceptor: ErrorInterceptor,
            statisticsInterceptor: StatisticsInterceptor
        ): Retrofit {
            // Application interceptors run in the order added, so statisticsInterceptor sees each
            // request before errorInterceptor and gets the response after it.
            val okHttpClient = OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(statisticsInterceptor)
                .addInterceptor(errorInterceptor)
                .build()

            // Retrofit tries converter factories in order: the scalars factory claims String and
            // primitive bodies as raw text, and every other type falls to Gson.
            return Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(resolveBaseUrl(baseUrl))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(LiveDataCallAdapterFactory())
                .callbackExecutor(mainThread)
                .build()
        }

        /**
         * Set up like createRetrofit, but with certificate pins and the two interceptors in the
         * opposite order.
         */
        fun createEtNetRetrofit(
            baseUrl: String,
            gson: Gson,
            errorInterceptor: ErrorInterceptor,
            statisticsInterceptor: StatisticsInterceptor
        ): Retrofit {

            // A TLS connection to quotes.example must present a chain holding at least one of
            // these three keys, or the call fails. If resolveBaseUrl swaps in another host, these
            // pins don't match it and are not checked.
            val certificatePinner = CertificatePinner.Builder()
                .add("quotes.example", "sha256/ZoXhC9aKksLwiSFILYt2NY9wr5bOrzKB+c3uVGzV144=")
                .add("quotes.example", "sha256/RkhWTcfJAQN/YxOR12VkPo+PhmIoSfWd/JVkg44einY=")
                .add("quotes.example", "sha256/x4QzPSC810K5/cMjb05Qm4k3Bw5zBn4lTdO/nEW/Td4=")
                .build()
            // Here errorInterceptor is added first, so it runs before statisticsInterceptor on the
            // way out.
            val okHttpClient = OkHttpClient.Builder()
                .certificatePinner(certificatePinner)
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(errorInterceptor)
                .addInterceptor(statisticsInterceptor)
                .build()

            return Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(resolveBaseUrl(baseUrl))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(LiveDataCallAdapterFactory())
                .callbackExecutor(mainThread)
                .build()
        }
    }
}
