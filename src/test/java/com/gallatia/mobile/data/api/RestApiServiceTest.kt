package com.gallatia.mobile.data.api

import com.gallatia.mobile.AppRun
import android.app.Application
import com.gallatia.mobile.android.prod.BuildConfig
import com.gallatia.mobile.data.constants.Statistics
import com.gallatia.mobile.data.model.response.VersionInfo
import com.gallatia.mobile.di.ApplicationModule_ProvideGsonFactory
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * RestApiService as the app builds it, against the stand-in server (stubs/server.py and its
 * data.json), reached through the gallatia.baseUrl.api.example setting.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class RestApiServiceTest {

    private lateinit var server: Process
    private lateinit var api: RestApiService

    @Before
    fun startServer() {
        server = AppRun.launchServer()
        // The Gson the component provides (ApplicationModule.provideGson).
        val statistics = StatisticsInterceptor(FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()))
        api = ApiClient.createRetrofit("https://api.example", ApplicationModule_ProvideGsonFactory().get(), ErrorInterceptor(), statistics)
            .create(RestApiService::class.java)
    }

    @After
    fun stopServer() {
        AppRun.pointBack()
        server.destroy()
    }

    @Test
    fun systemParametersAreParsedIntoTheModels() {
        val wrapper = runBlocking { api.getSystemParameters("en", Statistics.ApiKey.api_system_params) }!!
        val params = wrapper.systemParameters

        assertEquals(listOf("HKD", "USD", "CNY"), params.cCYs.map { it.ccyCode })
        assertEquals(listOf("HKD"), params.cCYs.filter { it.isBaseCcy }.map { it.ccyCode })
        assertEquals(listOf(2800 to 2849, 3000 to 3199),
            params.productSubTypes.single { it.type == "ETF" }.ranges.map { it.from to it.to })
        assertTrue("HKEX:00700" in params.defaultWatchLists!!.single { it.name == "HK Blue Chips" }.pidList)
        assertEquals("1615" to "1830", params.prelistStockTradingHourStart to params.prelistStockTradingHourEnd)
        assertEquals(7, params.daysToRemind)
        assertEquals(listOf("su", "busybox", "magisk"),
            params.rootedDetections.single { it.method == "symbolic-links" }.values)
        assertEquals(7.8, wrapper.toCacheParameters().findRate("usd"), 0.0)
    }

    @Test
    fun versionInfoForcesAnUpdateOnlyBelowTheMinimum() {
        fun versionInfo(appVersion: String) =
            api.getVersionInfo("en", appVersion, "Y", Statistics.ApiKey.api_version_check).execute().body()!!.versionInfo

        assertTrue(versionInfo("1.8.5").forceUpdate)
        assertFalse(versionInfo(BuildConfig.VERSION_NAME).forceUpdate)
    }

    @Test
    fun errorBodyBecomesApiErrorResponseWithItsMessage() {
        val call = api.getVersionInfo("en", "not-a-version", "Y", Statistics.ApiKey.api_version_check)

        assertEquals(ApiErrorResponse<VersionInfo.Wrapper>(400, "Invalid version 'not-a-version'."),
            ApiResponse.create(call.execute()))
    }
}
