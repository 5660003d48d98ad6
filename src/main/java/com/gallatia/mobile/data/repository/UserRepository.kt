/*
 * Holds the signed-in user's session state as LiveData and runs the account flows against the REST
 * and market-data services: loading the profile, watch lists, market-data verification and device
 * list, FIDO registration and assertion, OTP, device deletion, language and unread counts. Most
 * requests record an id in pendingCalls when they start and remove it when they end, so isLoading
 * stays true while any is in flight. Companion functions take the repository as an argument, so
 * the nested observers and Retrofit callbacks can share the same steps. logout clears access and
 * cached user data, and updateTimeoutState forces it after idle time. Most LiveData writes use
 * setValue and so must run on the main thread.
 */
package com.gallatia.mobile.data.repository

import android.content.res.Resources
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.data.EventBusMsg
import com.gallatia.mobile.data.api.ApiSuccessResponse
import com.gallatia.mobile.data.api.EtNetClientApiService
import com.gallatia.mobile.data.api.RestApiService
import com.gallatia.mobile.data.constants.Statistics
import com.gallatia.mobile.data.model.Resource
import com.gallatia.mobile.data.model.Status
import com.gallatia.mobile.data.model.isNotLoading
import com.gallatia.mobile.data.model.etnet.EtNetVerifyResponse
import com.gallatia.mobile.data.model.fido.AssertionOptionsResponse
import com.gallatia.mobile.data.model.fido.MakeAssertionOptionsRequest
import com.gallatia.mobile.data.model.fido.MakeAssertionRequest
import com.gallatia.mobile.data.model.fido.MakeAssertionResponse
import com.gallatia.mobile.data.model.fido.MakeCredentialOptionsRequest
import com.gallatia.mobile.data.model.fido.MakeCredentialOptionsResponse
import com.gallatia.mobile.data.model.fido.MakeCredentialRequest
import com.gallatia.mobile.data.model.request.InitOTPRequest
import com.gallatia.mobile.data.model.request.LoginRequest
import com.gallatia.mobile.data.model.response.AccessInfo
import com.gallatia.mobile.data.model.response.LoginResult
import com.gallatia.mobile.data.model.response.MyDevicesInfo
import com.gallatia.mobile.data.model.response.OTPInfo
import com.gallatia.mobile.data.model.response.UserProfile
import com.gallatia.mobile.data.model.response.WatchListGroup
import com.gallatia.mobile.data.repository.base.NetworkOnlyResource
import com.gallatia.mobile.ui.debug.BiometricUserConsentUI
import com.gallatia.mobile.ui.login_fido.const_.FidoBioAuthType
import com.gallatia.mobile.utils.EtNetAESUtils
import com.gallatia.mobile.utils.ext.extractErrorMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber
import webauthnkit.core.authenticator.internal.ui.UserConsentUI
import webauthnkit.core.data.AuthenticatorAssertionResponse
import webauthnkit.core.data.AuthenticatorAttestationResponse
import webauthnkit.core.data.PublicKeyCredential
import webauthnkit.core.error.BiometricException
import webauthnkit.core.error.CancelledException
import webauthnkit.core.error.NotAllowedException
import webauthnkit.core.error.TimeoutException

/**
 * The result of a FIDO step: code 0 with the account id (or request id) on success, otherwise an
 * error code (-1, or the authenticator's, see getErrorCodeAndMessage) and a message to show.
 */
typealias FidoCallback = (Int, String) -> Unit

class UserRepository(
    private val etNetAESUtils: EtNetAESUtils,
    private val appRepo: AppSettingRepository,
    val credentialRepo: CredentialRepository,
    private val apiService: RestApiService,
    private val etNetClientService: EtNetClientApiService
) {
    /**
     * Public aliases of the private constructor dependencies; appSettings and appSettingRepository
     * return the same object.
     */
    val appSettings: AppSettingRepository get() = appRepo
    val appSettingRepository: AppSettingRepository get() = appRepo
    val restApiService: RestApiService get() = apiService
    val etNetClientApi: EtNetClientApiService get() = etNetClientService

    companion object {
        /**
         * Adds requestId to the set when status is LOADING and removes it for any other status,
         * then reassigns the same set so observers of pendingCalls and isLoading are notified.
         * Example: {7} with LOADING for 9 gives {7, 9}; SUCCESS for 9 then gives {7} again.
         * Removing an id that was never added leaves the set unchanged. It uses setValue, so it
         * must run on the main thread.
         */
        fun updateLoadingState(
            repository: UserRepository,
            pendingCalls: MediatorLiveData<HashSet<Int>>,
            status: Status,
            requestId: Int,
        ) {
            // A null value starts from an empty set, which is then stored.
            val calls = pendingCalls.value ?: HashSet()
            if (status == Status.LOADING)
                calls.add(requestId)
            else
                calls.remove(requestId)

            pendingCalls.value = calls
        }

        /**
         * The server call, the reset of accessInfo and the sticky Logout event run only while
         * someone is logged in, so a second logout posts no second event. The cached market-data
         * verification, watch list group, profile, devices and counters are cleared on every call.
         * isForce, msgResId and msg only travel in the event.
         */
        fun logout(
            repository: UserRepository,
            isForce: Boolean = false,
            msgResId: Int? = null,
            msg: String? = null
        ) {
            if (repository.accessInfo.value != repository.noAccessInfo) {
                // The server's session ends too; its answer changes nothing here.
                repository.apiService.logout(repository.bearerToken, repository.profileId,
                    Statistics.ApiKey.api_logout).enqueue(object : Callback<String> {
                    override fun onResponse(call: Call<String>, response: Response<String>) = Unit
                    override fun onFailure(call: Call<String>, t: Throwable) = Unit
                })
                repository.accessInfo.value = repository.noAccessInfo
                // Posted sticky, so a subscriber that registers after this moment still receives
                // the Logout event with its reason.
                EventBus.getDefault().postSticky(EventBusMsg.Logout(isForce, msgResId, msg))
            }
            repository.etNetVerify.value = null
            repository.appRepo.saveWatchListGroup(null)
            repository.userProfile.value = null
            repository.deviceList.value = emptyList()
            repository.badgeCount.value = 0
            repository.unreadCount.value = 0

            // pendingCalls is emptied with postValue from an IO coroutine, so the reset is applied
            // later on the main thread, and isLoading turns false only then.
            CoroutineScope(Dispatchers.IO).launch {
                repository.pendingCalls.postValue(HashSet())
            }
        }

        /**
         * Uses the idle time since appRepo.lastActiveTime to decide whether the count-down dialog
         * shows and whether to force a logout. The dialog shows past 30 minutes (1,800,000 ms),
         * and logout happens past 30 minutes 30 seconds (1,830,000 ms). Example: idle for
         * 1,815,000 ms shows the dialog without logging out; 1,840,000 ms logs out with the
         * timeout message. When logged out, the dialog is hidden.
         */
        fun updateTimeoutState(
            repository: UserRepository, showCountDownDialog: MediatorLiveData<Boolean>?
        ) {
            if (repository.isLoggedIn()) {
                val currentTime = System.currentTimeMillis()
                // A null last-active time counts as now, which gives a duration of 0 and no
                // dialog.
                val duration =
                    currentTime - (repository.appRepo.lastActiveTime.value ?: currentTime)
                showCountDownDialog?.value = duration > 30 * 60 * 1000

                if (duration > 30 * 60 * 1000 + 30 * 1000) {
                    logout(repository, isForce = true, msgResId = R.string.common_timeout_exceed)
                }
            } else
                showCountDownDialog?.value = false
        }

        /**
         * Sends the signed assertion for accountId with the profile's language and tracks the Call
         * in pendingCalls under its hashCode. FidoMakeAssertionCallback receives the answer along
         * with the caller's callback.
         */
        fun fidoMakeAssertion(
            repository: UserRepository,
            accountId: String,
            assertionType: String?,
            credential: PublicKeyCredential<AuthenticatorAssertionResponse>,
            callback: FidoCallback
        ) {
            val profileId = repository.getProfileId()
            val request = MakeAssertionRequest(accountId, assertionType = assertionType,
                attestationResponse = credential)
            val assertionCall = repository.apiService.makeAssertion(
                profileId,
                request,
                Statistics.ApiKey.api_assertion_make
            )

            // The existing set is changed in place and reassigned to notify observers; if
            // pendingCalls held null, the id is not recorded. The same steps precede each enqueue
            // below.
            val pendingCallSet = repository.pendingCalls.value
            pendingCallSet?.add(assertionCall.hashCode())
            repository.pendingCalls.value = pendingCallSet

            assertionCall.enqueue(FidoMakeAssertionCallback(repository, callback, accountId))
        }

        /**
         * Sends a newly created credential, authorised by token, with the OTP session token in the
         * body. A non-null type marks the credential as coming from a one-time credential source,
         * and that flag is passed to FidoMakeCredentialCallback. A null callback becomes a no-op,
         * so the response handler always has one to call.
         */
        fun fidoMakeCredential(
            repository: UserRepository,
            accountId: String,
            type: FidoBioAuthType?,
            token: String,
            sessionToken: String,
            credential: PublicKeyCredential<AuthenticatorAttestationResponse>,
            callback: FidoCallback?
        ) {
            val isUseOneTimePublicKeyCredentialSource = type != null
            val profileId = repository.getProfileId()
            val request = MakeCredentialRequest(sessionToken, credential)
            val credentialCall = repository.apiService.makeCredential(
                token,
                profileId,
                request,
                Statistics.ApiKey.api_credential_make
            )

            val pendingCallSet = repository.pendingCalls.value
            pendingCallSet?.add(credentialCall.hashCode())
            repository.pendingCalls.value = pendingCallSet

            credentialCall.enqueue(FidoMakeCredentialCallback(
                repository,
                isUseOneTimePublicKeyCredentialSource,
                callback ?: { _, _ -> },
                accountId
            ))
        }

        /**
         * Works like fidoMakeAssertion but answers a pushed authentication request: the request
         * carries authRequestId, and the caller supplies profileId instead of the loaded profile's
         * language.
         */
        fun pushAuthAssertion(
            repository: UserRepository,
            accountId: String,
            authRequestId: String?,
            profileId: String,
            credential: PublicKeyCredential<AuthenticatorAssertionResponse>,
            callback: FidoCallback
        ) {
            val request = MakeAssertionRequest(accountId, authRequestId, attestationResponse = credential)
            val assertionCall = repository.apiService.makeAssertion(
                profileId,
                request,
                Statistics.ApiKey.api_assertion_make
            )

            val pendingCallSet = repository.pendingCalls.value
            pendingCallSet?.add(assertionCall.hashCode())
            repository.pendingCalls.value = pendingCallSet

            assertionCall.enqueue(FidoMakeAssertionCallback(repository, callback, accountId))
        }

        // Maps an authenticator error to an error code and a displayable message
        fun getErrorCodeAndMessage(
            repository: UserRepository,
            e: Throwable,
            resources: Resources?
        ): Pair<Int, String> {
            // Example: a BiometricException with a null code and a null reason gives (-1,
            // "BiometricException"). A CancelledException gives (10, the localized cancel text)
            // when resources are given, or (10, "CancelledException") without them. A
            // TimeoutException likewise gives -1 with its text.
            return when (e) {
                is BiometricException -> Pair(e.code ?: -1, e.reason ?: "BiometricException")
                is CancelledException -> Pair(
                    10,
                    resources?.getString(R.string.biometric_auth_error_4) ?: "CancelledException"
                )
                is TimeoutException -> Pair(
                    -1,
                    resources?.getString(R.string.biometric_auth_error_7) ?: "TimeoutException"
                )
                is NotAllowedException -> Pair(98, "Not Allowed")
                else -> Pair(-1, e.message ?: "UNKNOWN")
            }
        }

        // Publishes a combined result only once all four sources have a value and none is loading
        internal fun combineUserInfo(
                userProfileData: LiveData<Resource<UserProfile>>,
                watchListGroup: LiveData<Resource<WatchListGroup>>,
                etNetVerifyData: LiveData<Resource<EtNetVerifyResponse>>,
                devicesInfo: LiveData<Resource<MyDevicesInfo>>,
                combineMediator: MediatorLiveData<CombineUserLiveData>
        ) {
            // listOfNotNull drops sources that have not emitted yet. Example: if the profile,
            // watch list and devices have loaded but the market-data verification is still null,
            // the list holds 3 and nothing is published.
            val sourceLiveData = listOfNotNull(
                userProfileData.value,
                watchListGroup.value,
                etNetVerifyData.value,
                devicesInfo.value
            )

            if (sourceLiveData.size != 4) {
                return
            }

            // One source still LOADING holds the result back, even after the other three have
            // finished.
            if (sourceLiveData.any { !it.status.isNotLoading() }) {
                return
            }

            // A single ERROR among the four makes the whole result ERROR; each source's own
            // Resource stays in the result for callers to inspect.
            val combineStatus =
                if (sourceLiveData.any {
                            it.status == Status.ERROR
                        })
                    Status.ERROR
                else
                    Status.SUCCESS

            // These !! reads are covered by the size check above, which only passes when all four
            // values are non-null.
            combineMediator.value = CombineUserLiveData(
                    combineStatus,
                    message = sourceLiveData.joinToString(transform = MessageOrEmpty),
                    userProfile = userProfileData.value!!,
                    watchListGroup = watchListGroup.value!!,
                    etNetVerify = etNetVerifyData.value!!,
                    devicesInfo = devicesInfo.value!!
            )
        }
    }

    /** Records [requestId] in [pendingCalls] while [status] is LOADING. */
    fun updateLoadingState(pendingCalls: MediatorLiveData<HashSet<Int>>, status: Status, requestId: Int) =
        updateLoadingState(this, pendingCalls, status, requestId)

    /**
     * Holds the ids of requests in flight, which are hashCodes of Calls or of result LiveData. It
     * starts as an empty set rather than null, so the in-place adds elsewhere are recorded.
     */
    val pendingCalls: MediatorLiveData<HashSet<Int>> =
        MediatorLiveData<HashSet<Int>>().apply {
            value = HashSet()
        }

    /**
     * True while any request id is recorded; a null set counts as not loading.
     */
    val isLoading = pendingCalls.map { input ->
        input?.isNotEmpty() ?: false
    }

    /**
     * The logged-out marker: accessInfo starts with it, logout restores it, and isLoggedIn
     * compares against it.
     */
    val noAccessInfo = AccessInfo(AccessInfo.AccessLevel.NONE)

    /**
     * The current access; accessInfoSource below is the same object under another name, so a write
     * through either one is seen through both.
     */
    val accessInfo = MediatorLiveData<AccessInfo?>().apply {
        value = noAccessInfo
    }
    val accessInfoSource: MediatorLiveData<AccessInfo?> = accessInfo

    /**
     * unreadCountData is the same LiveData; refreshMessageUnreadCount sets it and logout resets it
     * to 0.
     */
    val unreadCount: MutableLiveData<Int> = MutableLiveData(0)
    val unreadCountData: MutableLiveData<Int> = unreadCount

    /**
     * Reset to 0 on logout; nothing else in this class writes it.
     */
    val badgeCount: MutableLiveData<Int> = MutableLiveData(0)

    /**
     * Fed from the profile request in loadUserData and cleared on logout; its prefLang drives
     * profileId.
     */
    val userProfile = MediatorLiveData<UserProfile?>()

    /**
     * Fed by getEtNetSessionId. Its sessionId becomes etNetToken, and its error code, package name
     * and token decide hasValidAccess.
     */
    val etNetVerify = MediatorLiveData<EtNetVerifyResponse?>()

    val etNetVerifyData: MediatorLiveData<EtNetVerifyResponse?> = etNetVerify

    /**
     * Starts empty, so isCurrentBioAuth reads false before any load; getDeviceList feeds it and
     * logout empties it.
     */
    val deviceList = MediatorLiveData<List<MyDevicesInfo.Device>>().apply {
        value = emptyList()
    }

    val deviceListData: MediatorLiveData<List<MyDevicesInfo.Device>> = deviceList

    /**
     * True only if the device list holds this device (its UUID) with biometrics enabled. A null
     * or empty list gives false.
     */
    val isCurrentBioAuth = deviceListData.map { input ->
        input?.find { it.uuid == appRepo.uuid && it.isBiometricEnabled == true } != null
    }

    /** Whether confirming with biometrics is offered: this device has it enabled. */
    val featureEnabledStatus: LiveData<Boolean> get() = isCurrentBioAuth

    val _isShowCountDownDialog = MediatorLiveData<Boolean>().apply {
        value = false
    }

    /**
     * True while the idle-timeout count-down dialog should show. It ticks (appRepo.sessionState)
     * only while observed.
     */
    val showCountDownDialog: LiveData<Boolean> get() = _isShowCountDownDialog

    /**
     * The client access levels that count for hasKyc and hasValidAccess; any other level,
     * including NONE, does not.
     */
    private val accessLevels = listOf(AccessInfo.AccessLevel.CLIENT_RT,
            AccessInfo.AccessLevel.CLIENT_RT_LV1)

    init {
        // The dialog flag is recomputed whenever login state, the session tick or last-active
        // time changes, but only while the flag has an active observer.
        _isShowCountDownDialog.addSource(accessInfoSource,
            LambdaObserver(CountDownAccessInfoObserver(this, _isShowCountDownDialog)))
        _isShowCountDownDialog.addSource(appRepo.sessionState,
            LambdaObserver(CountDownTickObserver(this, _isShowCountDownDialog)))
        _isShowCountDownDialog.addSource(appRepo.lastActiveTime,
            LambdaObserver(CountDownFinishObserver(this, _isShowCountDownDialog)))

        // The three loggers are attached with observeForever and are not removed in this class, so
        // they stay for the repository's lifetime.
        accessInfoSource.observeForever(LambdaObserver(AccessInfoLogger))
        userProfile.observeForever(LambdaObserver(UserProfileLogger))
        etNetVerifyData.observeForever(LambdaObserver(EtNetVerifyLogger))
    }

    /**
     * The joined result of loadUserData: the overall status from combineUserInfo, the joined
     * messages, and each source's own Resource.
     */
    data class CombineUserLiveData(
            val status: Status,
            val message: String?,
            val userProfile: Resource<UserProfile>,
            val watchListGroup: Resource<WatchListGroup>,
            val etNetVerify: Resource<EtNetVerifyResponse>,
            val devicesInfo: Resource<MyDevicesInfo>
    )

    /**
     * Starts the four user-data requests for the current access and returns a LiveData that emits
     * once all of them have finished. It returns null only if accessInfoSource holds null. Each
     * call adds new sources, so calling it again starts new requests instead of reusing running
     * ones.
     */
    fun loadUserData(): MediatorLiveData<CombineUserLiveData>? {
        return accessInfoSource.value?.let { rtInfo ->
            val userProfileData = UserProfileResource(this, rtInfo.token).resultLiveData
            // The loading observer tracks the request in pendingCalls, and the data observer
            // copies the profile into userProfile.
            pendingCalls.addSource(userProfileData, UserProfileLoadingObserver(this, userProfileData))
            userProfile.addSource(userProfileData, UserProfileDataObserver(this, userProfileData))

            val watchListGroup = WatchListResource(this, rtInfo.token).resultLiveData
            // The watch list is only tracked for loading here; it has no data observer in this
            // class.
            pendingCalls.addSource(watchListGroup, WatchListLoadingObserver(this, watchListGroup))

            val etNetVerifyData = getEtNetSessionId(rtInfo)

            // The device list request expects the full header value, so the Bearer scheme is added
            // here.
            val deviceInfoData = getDeviceList("Bearer ${rtInfo.token}")

            val combineResult = MediatorLiveData<CombineUserLiveData>()

            // All four sources feed the same combine step; each is detached once it has finished.
            // The result is emitted by whichever source finishes last.
            listOf(userProfileData, watchListGroup, etNetVerifyData, deviceInfoData).forEach {
                combineResult.addSource(it, ZippedUserInfoUpdater(it, userProfileData,
                    watchListGroup, etNetVerifyData, deviceInfoData, combineResult))
            }
            combineResult
        }
    }

    /**
     * Starts the device OTP request, sending a null fido2Token as an empty string; the caller
     * observes the returned LiveData for the OTPInfo.
     */
    fun initOTP(fido2Token: String?): MediatorLiveData<Resource<OTPInfo>> {
        val otpLiveData = InitOtpResource(this, fido2Token ?: "")

        val result = otpLiveData.resultLiveData

        pendingCalls.addSource(result, InitOtpLoadObserver(this, result))
        return result
    }

    /**
     * Starts the FIDO sign-in for accountId and sends, with the request, the stored biometric
     * error logs that belong to that account.
     */
    fun fidoLoginInit(accountId: String, auth: String): MediatorLiveData<Resource<LoginResult>> {
        // The account signing in; the device's credentials are registered under it.
        appRepo.lastUserId = accountId
        // Example: a history with entries for accounts A, B and A, signing in as A, sends the two
        // A entries and keeps only B's.
        val bioAuthLog = appRepo.bioAuthErrorHistory.filter { it.getClientAccountId() == accountId }
        val request = LoginRequest(ArrayList(bioAuthLog))

        // The logs of other accounts are kept, and this account's logs are dropped even if the
        // request later fails. Setting the history also stores it.
        appRepo.bioAuthErrorHistory =
            appRepo.bioAuthErrorHistory.filterNot { it.getClientAccountId() == accountId }

        // The ARN value is only logged here; it is not part of the request.
        val arnToken = appRepo.arnData.value?.data
        Timber.i("fidoLoginInit: ARN: $arnToken")

        val fidoAuthInitResource =
                FidoLoginInitResource(this, auth, request)
        val fidoAuthInitLiveData = fidoAuthInitResource.resultLiveData

        pendingCalls.addSource(fidoAuthInitLiveData, FidoLoginInitStatusObserver(this, fidoAuthInitLiveData))

        return fidoAuthInitLiveData
    }

    /**
     * Verifies the user with the market-data service: the AccessInfo fields, AES-encrypted, are
     * the token of VerifyUser. The answer (with its session id) goes to etNetVerify.
     */
    fun getEtNetSessionId(accessInfo: AccessInfo): MediatorLiveData<Resource<EtNetVerifyResponse>> {
        // The encrypted query string built with etNetAESUtils is the request's only input.
        val etNetSessionLiveData =
            EtNetSessionIdResource(this, accessInfo.toEncryptedQuery(etNetAESUtils)).resultLiveData

        pendingCalls.addSource(etNetSessionLiveData, EtNetSessionIdLoadingObserver(this, etNetSessionLiveData))
        etNetVerify.addSource(etNetSessionLiveData, EtNetSessionIdDataObserver(this, etNetSessionLiveData))

        return etNetSessionLiveData
    }

    /**
     * token must already include the Bearer scheme; the result feeds both pendingCalls and
     * deviceList.
     */
    fun getDeviceList(token: String): MediatorLiveData<Resource<MyDevicesInfo>> {
        val deviceListResource = DeviceListResource(this, token)
        val deviceListLiveData = deviceListResource.resultLiveData

        pendingCalls.addSource(deviceListLiveData, DeviceListLoadingObserver(this, deviceListLiveData))
        deviceList.addSource(deviceListLiveData, DeviceListDataObserver(this, deviceListLiveData))

        return deviceListLiveData
    }

    /**
     * Example: level CLIENT_RT with errCode "200", a package name and a token gives true. The same
     * with a different errCode, an empty token or no verification loaded gives false.
     */
    fun hasValidAccess(): Boolean {
        return (accessLevels.contains(accessInfo.value?.accessLevel) &&
                etNetVerify.value?.let {
                    it.error?.errCode == "200" && !it.packageName.isNullOrEmpty() &&
                            !it.token.isNullOrEmpty()
                } == true)
    }

    /** Whether the user may trade: signed in with a client access level. */
    fun hasKyc(): Boolean = accessLevels.contains(accessInfo.value?.accessLevel)

    /** Real-time quotes and the market-data stream need valid access (hasValidAccess). */
    fun hasRealtimeQuote(): Boolean = hasValidAccess()
    val isEtNetStreaming: Boolean get() = hasValidAccess()

    val isLoggedIn: Boolean
        /**
         * Any access value other than noAccessInfo counts as logged in. The JvmName keeps this
         * getter's JVM name apart from the isLoggedIn() function below, which would otherwise
         * clash with it.
         */
        @JvmName("isLoggedInValue") get() = accessInfo.value != noAccessInfo

    fun isLoggedIn(): Boolean = isLoggedIn

    val userId: String
        /**
         * Same JvmName reason: without it the getter would clash with getUserId(). A missing
         * etNetUserId gives "".
         */
        @JvmName("userIdValue") get() = if (isLoggedIn()) accessInfo.value?.etNetUserId ?: "" else ""

    fun getUserId(): String = userId

    /** The market-data session id, "" when logged out. */
    val etNetToken: String
        @JvmName("etNetTokenValue") get() = if (isLoggedIn()) etNetVerify.value?.sessionId ?: "" else ""

    fun getEtNetToken(): String = etNetToken

    /**
     * The Accept-Language of requests: the profile's prefLang, falling back to
     * appRepo.defaultProfileId when no profile is loaded or it has no prefLang.
     */
    val profileId: String
        @JvmName("profileIdValue") get() = userProfile.value?.basic?.prefLang ?: appRepo.defaultProfileId

    fun getProfileId() = profileId

    val bearerToken: String
        /**
         * Example: token "abc" gives "Bearer abc"; logged out gives "".
         */
        @JvmName("bearerTokenValue") get() = if (isLoggedIn()) "Bearer ${accessInfo.value?.token}" else ""

    fun getBearerToken(): String = bearerToken

    /** The session's token without the scheme, "" when logged out. */
    val token: String get() = if (isLoggedIn()) accessInfo.value?.token ?: "" else ""

    /** The account id the user signed in with (the saved account's and its credential's key), "" when logged out. */
    val sessionToken: String
        @JvmName("sessionTokenValue") get() = if (isLoggedIn()) appRepo.sessionToken else ""

    fun getSessionToken(): String = sessionToken

    /**
     * Uses the loaded profile's clientID first and then the one stored in appRepo; "" when logged
     * out.
     */
    val clientAccountId: String
        get() = if (isLoggedIn()) userProfile.value?.basic?.clientID ?: appRepo.clientAccountId else ""

    /** The account id the user signs in with. */
    val userName: String get() = appRepo.lastUserId

    /** The app's display language (eng, big5, gb). */
    val lang: String get() = appRepo.getLanguage()

    fun getLanguage(): String = appRepo.getLanguage()

    /** The rate of [ccyCode] to the base currency, from the system parameters. */
    fun getLatestRate(ccyCode: String): LiveData<Double> = appRepo.cacheParameters.map { it.findRate(ccyCode) }

    fun logout(isForce: Boolean = false, msgResId: Int? = null, message: String? = null) =
        logout(this, isForce, msgResId, message)

    /** Puts [accountId] first in the saved sign-in accounts. */
    fun addAccount(accountId: String) {
        // Example: history [B, A, C] with accountId A gives [A, B, C]; a new id D gives [D, B, A,
        // C].
        appRepo.setLoginAccountHistory(ArrayList(listOf(accountId) +
            appRepo.loginAccountHistory.filter { it != accountId }))
    }

    /**
     * Removes every occurrence of accountId. An id not in the history leaves the list unchanged,
     * but it is still stored again.
     */
    fun removeAccountId(accountId: String) {
        val accountIds = ArrayList<String>()
        accountIds.addAll(appRepo.loginAccountHistory.filter { it != accountId })
        appRepo.setLoginAccountHistory(accountIds)
    }

    /**
     * Only the credential kept by credentialRepo is deleted; the saved account history is left as
     * it is.
     */
    fun deleteCredential(accountId: String) {
        credentialRepo.deleteCredential(accountId)
    }

    /**
     * Sends the user's preferred language to the server; the loaded profile follows once it
     * answers OK. Nothing is sent while logged out.
     */
    fun updateLang(language: String) {
        if (isLoggedIn()) {
            // This request is not tracked in pendingCalls, so it does not affect isLoading.
            apiService.updatePreferredLanguage(bearerToken, language, Statistics.ApiKey.api_pref_lang)
                .enqueue(UpdateLanguageCallback(this, language))
        }
    }

    /**
     * Fetches the unread message count in the caller's coroutine context and writes it on the main
     * thread. A missing body counts as 0. A thrown exception is logged and leaves the count
     * unchanged, and nothing happens while logged out.
     */
    suspend fun refreshMessageUnreadCount() {
        if (isLoggedIn()) {
            try {
                val response = apiService.getUnreadMessageCount(getBearerToken(),
                        Statistics.ApiKey.api_unread_message_count)
                withContext(Dispatchers.Main) {
                    unreadCount.value = response.body()?.count ?: 0
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    /**
     * Uses the LiveData's hashCode as the request id, so LOADING and the terminal status share
     * one entry in pendingCalls. A null status is ignored.
     */
    private class InitOtpLoadObserver(
        val repository: UserRepository,
        val otpLiveData: LiveData<Resource<OTPInfo>>
    )
        : Observer<Resource<OTPInfo>?> {

        override fun onChanged(it: Resource<OTPInfo>?) {
            when (it?.status) {
                Status.SUCCESS -> updateLoadingState(repository, repository.pendingCalls,
                        Status.SUCCESS, otpLiveData.hashCode())
                Status.LOADING -> updateLoadingState(repository, repository.pendingCalls,
                        Status.LOADING, otpLiveData.hashCode())
                Status.ERROR -> updateLoadingState(repository, repository.pendingCalls,
                        Status.ERROR, otpLiveData.hashCode())
                else -> {}
            }
        }
    }

    /**
     * Gets a signed assertion from the local authenticator for the server's options and passes it
     * to fidoMakeAssertion. Any failure, including a user cancel, reaches callback through
     * getErrorCodeAndMessage.
     */
    fun authCredential(
        accountId: String,
        assertionType: String?,
        response: AssertionOptionsResponse?,
        type: FidoBioAuthType?,
        biometricUserConsentUI: UserConsentUI?,
        callback: FidoCallback
    ) {
        // A type selects the account's biometric credential; none, the device's password
        // credential.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val credential = credentialRepo.getAssertion(
                    accountId,
                    response,
                    type,
                    biometricUserConsentUI
                )
                fidoMakeAssertion(this@UserRepository, accountId, assertionType, credential, callback)
            } catch (e: Exception) {
                // The callback receives the authenticator's code and a message to show.
                val (code, message) = getErrorCodeAndMessage(this@UserRepository, e, (biometricUserConsentUI as? BiometricUserConsentUI)?.activity?.resources)
                Timber.e(e, "Assertion error: %d, %s", code, message)
                callback.invoke(code, message)
            }
        }
    }

    /**
     * First step of a biometric sign-in or confirmation: asks the server for assertion options,
     * sending the device id, the manufacturer and the ARN value. FidoBioAuthCallback handles the
     * next steps, and a null callback becomes a no-op.
     */
    fun fidoBioAuth(
        accountId: String,
        assertionType: String?,
        type: FidoBioAuthType?,
        biometricUserConsentUI: UserConsentUI?,
        callback: FidoCallback?
    ) {
        val profileId = getProfileId()
        val deviceId = appRepo.deviceId
        val xArn = appRepo.arnData.value?.data
        val requestInfo = Build.MANUFACTURER

        val assertionCall = apiService.makeAssertionOptions(
                profileId,
                deviceId,
                requestInfo,
                xArn,
                MakeAssertionOptionsRequest(accountId, true),
                Statistics.ApiKey.api_assertion_options
        )

        val pendingCallSet = pendingCalls.value
        pendingCallSet?.add(assertionCall.hashCode())
        pendingCalls.value = pendingCallSet

        assertionCall.enqueue(FidoBioAuthCallback(
                this,
                accountId,
                assertionType,
                type,
                biometricUserConsentUI,
                callback ?: { _, _ -> }
        ))
    }

    /**
     * Confirms the signed-in user with biometrics (for example assertionType "RECONFIRM" before
     * registering a bank account): the same steps as a biometric sign-in.
     */
    fun confirmWithBioAuth(
        accountId: String,
        assertionType: String?,
        type: FidoBioAuthType?,
        biometricUserConsentUI: UserConsentUI?,
        callback: FidoCallback
    ) = fidoBioAuth(accountId, assertionType, type, biometricUserConsentUI, callback)

    /**
     * Sends the device-registration code by SMS; the app hash lets SMS auto-fill match it.
     */
    private class InitOtpResource(
            private val repository: UserRepository,
            private val token: String
    ) : NetworkOnlyResource<OTPInfo, OTPInfo.Wrapper>() {

        override fun createCall() = repository.apiService.initDeviceOtp(
            repository.getProfileId(), token, InitOTPRequest(repository.appRepo.appHash),
            Statistics.ApiKey.api_register_otp_init)

        // Only the OTPInfo inside the wrapper reaches the caller.
        override fun processResponse(response: ApiSuccessResponse<OTPInfo.Wrapper>): OTPInfo =
            response.body.oTPInfo
    }

    fun deleteDevice(
        uuid: String,
        deviceModel: String,
        useFid02FlowInput: Boolean
    ): MediatorLiveData<Resource<String>> {
        // Progress is tracked in pendingCalls by DeleteDeviceStatusObserver under this LiveData's
        // hashCode.
        val deleteDeviceResource = DeleteDeviceResource(this, uuid, deviceModel, useFid02FlowInput)
        val deleteDeviceData = deleteDeviceResource.resultLiveData

        pendingCalls.addSource(deleteDeviceData, DeleteDeviceStatusObserver(this, deleteDeviceData))

        return deleteDeviceData
    }

    /**
     * Starts device registration by asking the server for credential creation options, sending the
     * device name and id, OS version, manufacturer and model. RegisterFidoCallback then creates
     * the credential locally and sends it through fidoMakeCredential. Progress and errors reach
     * callback, which may be null.
     */
    fun registerFIDO(
        token: String,
        otpSessionToken: String,
        type: FidoBioAuthType?,
        biometricUserConsentUI: UserConsentUI?,
        callback: FidoCallback?
    ) {
        val isUseOneTimeCredentialSource = type != null
        val profileId = getProfileId()
        val model = Build.MODEL
        val sdkInt = Build.VERSION.SDK_INT
        val manufacturer = Build.MANUFACTURER
        // With no type, the request registers the device's password credential (not biometric).
        val request = MakeCredentialOptionsRequest(otpSessionToken, isUseOneTimeCredentialSource, type?.name)

        val credentialOptionsCall = apiService.makeCredentialOptions(
                token,
                profileId,
                appRepo.deviceName,
                appRepo.deviceId,
                sdkInt,
                manufacturer,
                model,
                "1.10.2",
                request,
                Statistics.ApiKey.api_credential_options
        )

        val pendingCallSet = pendingCalls.value
        pendingCallSet?.add(credentialOptionsCall.hashCode())
        pendingCalls.value = pendingCallSet

        credentialOptionsCall.enqueue(RegisterFidoCallback(
                this,
                type,
                callback,
                isUseOneTimeCredentialSource,
                biometricUserConsentUI,
                token,
                otpSessionToken
        ))
    }

    /**
     * Handles the credential-options answer. It removes the request from pendingCalls under the
     * Call's hashCode, the same key added before enqueue, and then either creates the credential
     * or reports the server's error.
     */
    private class RegisterFidoCallback(
            val repository: UserRepository,
            val type: FidoBioAuthType?,
            val callback: FidoCallback?,
            val isUseOneTimeCredentialSource: Boolean,
            val biometricUserConsentUI: UserConsentUI?,
            val token: String,
            val sessionToken: String
    ) : Callback<MakeCredentialOptionsResponse.Wrapper> {

        override fun onResponse(
            call: Call<MakeCredentialOptionsResponse.Wrapper>,
            response: Response<MakeCredentialOptionsResponse.Wrapper>
        ) {
            // SUCCESS here only means the request ended: HTTP errors also clear the pending entry,
            // and the branches below decide the outcome.
            updateLoadingState(repository, repository.pendingCalls, Status.SUCCESS, call.hashCode())

            val credentialsOptions = response.body()?.attestationOptions

            // An OK answer whose body lacks attestationOptions also takes the error branch, with
            // code -1.
            if (response.isSuccessful && credentialsOptions != null) {
                // createCredential is awaited in a main-thread coroutine, so fidoMakeCredential's
                // setValue on pendingCalls runs on the main thread.
                CoroutineScope(Dispatchers.Main).launch {
                    try {
                        // The credential is kept under the account signing in (lastUserId).
                        val accountId = repository.appRepo.lastUserId
                        val credential = repository.credentialRepo.createCredential(
                                accountId,
                                credentialsOptions,
                                type,
                                biometricUserConsentUI
                        )
                        fidoMakeCredential(
                                repository,
                                accountId,
                                type,
                                token,
                                sessionToken,
                                credential,
                                callback
                        )
                    } catch (e: Exception) {
                        // No Resources are passed here, so messages are the fallback texts.
                        val (code, message) = getErrorCodeAndMessage(repository, e, null)
                        Timber.e(e, "credential error: %d, %s", code, message)
                        callback?.invoke(code, message)
                    }
                }
            } else {
                // The server's message (ErrorDetails) is what the user sees.
                val message = extractErrorMessage(response.errorBody())
                Timber.e("credential error: %d, %s", response.code(), message)
                callback?.invoke(-1, message)
            }
        }

        override fun onFailure(
            call: Call<MakeCredentialOptionsResponse.Wrapper>,
            t: Throwable
        ) {
            // A network failure also clears the pending entry, then reports -1 with the
            // exception's message.
            updateLoadingState(repository, repository.pendingCalls, Status.ERROR, call.hashCode())
            callback?.invoke(-1, t.message ?: "makeCredentialOptions onFailure")
            Timber.e(t, "credential network error")
        }
    }
}

/**
 * Module-wide shortcuts to the companion functions, so code outside the class can call them
 * without the class name.
 */
internal fun updateLoadingState(
    repository: UserRepository,
    pendingCalls: MediatorLiveData<HashSet<Int>>,
    status: Status,
    requestId: Int
) = UserRepository.updateLoadingState(repository, pendingCalls, status, requestId)

internal fun updateTimeoutState(repository: UserRepository, showCountDownDialog: MediatorLiveData<Boolean>) =
    UserRepository.updateTimeoutState(repository, showCountDownDialog)
