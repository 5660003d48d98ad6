package com.gallatia.mobile.data.repository

import com.gallatia.mobile.AppRun
import android.app.Application
import android.os.Looper
import androidx.preference.PreferenceManager
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.data.EventBusMsg
import com.gallatia.mobile.data.api.ApiClient
import com.gallatia.mobile.data.api.ErrorInterceptor
import com.gallatia.mobile.data.api.EtNetClientApiService
import com.gallatia.mobile.data.api.RestApiService
import com.gallatia.mobile.data.api.StatisticsInterceptor
import com.gallatia.mobile.data.constants.Statistics
import com.gallatia.mobile.data.db.CpyDB
import com.gallatia.mobile.data.model.Status
import com.gallatia.mobile.data.model.response.AccessInfo.AccessLevel
import com.gallatia.mobile.di.ApplicationModule_ProvideGsonFactory
import com.gallatia.mobile.ui.login_fido.const_.FidoBioAuthType
import com.gallatia.mobile.utils.EtNetAESUtils
import com.google.firebase.analytics.FirebaseAnalytics
import java.security.Signature
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import webauthnkit.core.authenticator.internal.PublicKeyCredentialSource
import webauthnkit.core.authenticator.internal.key.KeySupportChooser
import webauthnkit.core.authenticator.internal.ui.UserConsentUI

/**
 * The sign-in repositories, built as the DI component builds them (ids 0, 2, 11 and what they
 * need), against the stand-in server (stubs/server.py with stubs/signin.py and data.json).
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class UserRepositoryTest {

    private lateinit var server: Process
    private lateinit var baseUrl: String
    private lateinit var db: CpyDB
    private lateinit var appRepo: AppSettingRepository
    private lateinit var credentialRepo: CredentialRepository
    private lateinit var userRepo: UserRepository

    @Before
    fun setUp() {
        server = AppRun.launchServer()
        baseUrl = AppRun.baseUrl

        val context = RuntimeEnvironment.getApplication()
        val gson = ApplicationModule_ProvideGsonFactory().get()
        val statistics = StatisticsInterceptor(FirebaseAnalytics.getInstance(context))
        val restApi = ApiClient.createRetrofit("https://api.example", gson, ErrorInterceptor(), statistics)
            .create(RestApiService::class.java)
        val etNetClientApi = ApiClient.createEtNetRetrofit("https://app02.etnet.com.hk", gson, ErrorInterceptor(), statistics)
            .create(EtNetClientApiService::class.java)
        db = openCpyDB(context)

        appRepo = AppSettingRepository(context, PreferenceManager.getDefaultSharedPreferences(context), gson,
            restApi, db.cacheParametersDao())
        credentialRepo = CredentialRepository(db.credentialDao())
        userRepo = UserRepository(EtNetAESUtils(context), appRepo, credentialRepo, restApi, etNetClientApi)
    }

    @After
    fun tearDown() {
        AppRun.pointBack()
        server.destroy()
        db.close()
    }

    @Test
    fun deviceRegistrationWithTheOneTimeCodeSignsIn() {
        registerDevice()

        assertEquals(AccessLevel.CLIENT_RT, userRepo.accessInfo.value?.accessLevel)
        assertTrue(userRepo.isLoggedIn)
    }

    @Test
    fun passwordSignInOnARegisteredDeviceReachesTheAccessLevel() {
        registerDevice()
        userRepo.logout()
        assertFalse(userRepo.isLoggedIn)

        val login = userRepo.fidoLoginInit(ACCOUNT, basic(ACCOUNT, PASSWORD)).finished().data!!
        assertEquals("N", login.isRegDeviceRequired)
        val (code, _) = fido { userRepo.authCredential(ACCOUNT, null, login.assertionOptions, null, null, it) }

        assertEquals(0, code)
        assertEquals(AccessLevel.CLIENT_RT, userRepo.accessInfo.value?.accessLevel)
    }

    @Test
    fun wrongPasswordReportsTheServersMessage() {
        val result = userRepo.fidoLoginInit(ACCOUNT, basic(ACCOUNT, "not-the-password")).finished()

        assertEquals(Status.ERROR, result.status)
        assertEquals("Incorrect account ID or password.", result.message)
        assertFalse(userRepo.isLoggedIn)
    }

    @Test
    fun biometricCredentialRegisteredThenUsedToSignIn() {
        registerDevice()
        val consent = ConsentingUI()

        val (registered, _) = fido {
            userRepo.registerFIDO(userRepo.bearerToken, "", FidoBioAuthType.FINGERPRINT, consent, it)
        }
        assertEquals(0, registered)
        assertNotNull(credentialRepo.getCredentialById(ACCOUNT))
        userRepo.logout()

        val (signedIn, _) = fido { userRepo.fidoBioAuth(ACCOUNT, null, FidoBioAuthType.FINGERPRINT, consent, it) }
        assertEquals(0, signedIn)
        assertEquals(AccessLevel.CLIENT_RT, userRepo.accessInfo.value?.accessLevel)
        assertEquals(2, consent.asked)
    }

    @Test
    fun idleSessionShowsTheCountDownAndIsLoggedOutAfterThirtyAndAHalfMinutes() {
        registerDevice()
        var now = 1_700_000_000_000L
        appRepo.clock = { now }
        appRepo.setLastTouchTime(now)
        val flags = mutableListOf<Boolean>()
        userRepo.showCountDownDialog.observeForever { flags.add(it) }

        now += Duration.ofMinutes(29).toMillis()
        tick()
        assertFalse(flags.last())

        now += Duration.ofSeconds(70).toMillis()
        tick()
        assertTrue(flags.last())
        assertTrue(userRepo.isLoggedIn)

        now += Duration.ofSeconds(30).toMillis()
        tick()
        assertFalse(userRepo.isLoggedIn)
        assertFalse(flags.last())
        assertEquals(EventBusMsg.Logout(true, R.string.common_timeout_exceed, null),
            EventBus.getDefault().getStickyEvent(EventBusMsg.Logout::class.java))
    }

    @Test
    fun userDataAfterSignInCombinesProfileWatchListsMarketDataSessionAndDevices() {
        registerDevice()

        val data = userRepo.loadUserData()!!.finished()

        assertEquals(data.message, Status.SUCCESS, data.status)
        assertEquals("C8800123", data.userProfile.data?.basic?.clientID)
        assertEquals(ACCOUNT, userRepo.sessionToken)
        assertTrue(data.watchListGroup.data!!.lists!!.isNotEmpty())
        assertTrue(data.devicesInfo.data!!.devices!!.any { it.uuid == appRepo.deviceId })
        assertTrue(userRepo.hasValidAccess())
    }

    @Test
    fun logoutClearsTheAccessHereAndOnTheServer() {
        registerDevice()
        val bearer = userRepo.bearerToken

        userRepo.logout()

        assertEquals(userRepo.noAccessInfo, userRepo.accessInfo.value)
        assertEquals("", userRepo.bearerToken)
        val status = poll {
            runBlocking {
                userRepo.restApiService.getUnreadMessageCount(bearer, Statistics.ApiKey.api_unread_message_count)
            }.code().takeIf { it == 401 }
        }
        assertEquals(401, status)
    }

    private fun registerDevice() = userRepo.registerDevice(baseUrl, ACCOUNT, PASSWORD)

    /** Lets the session ticker (once a second on the main looper) run. */
    private fun tick() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    /** Stands in for the biometric prompt: the user always consents. */
    private class ConsentingUI : UserConsentUI {
        var asked = 0

        override suspend fun showBiometricUI(
            publicKeyCredentialSource: PublicKeyCredentialSource
        ): Pair<Signature, PublicKeyCredentialSource> {
            asked++
            val keySupport = KeySupportChooser(true).choose(listOf(publicKeyCredentialSource.alg))!!
            return keySupport.createSignature(publicKeyCredentialSource.privateKey()) to publicKeyCredentialSource
        }
    }

    private companion object {
        const val ACCOUNT = "8800123"
        const val PASSWORD = "Passw0rd!"
    }
}
