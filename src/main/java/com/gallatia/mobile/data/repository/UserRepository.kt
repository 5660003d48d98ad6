package com.gallatia.mobile.data.repository

import android.content.res.Resources
import android.os.Build
import android.os.HandlerThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.data.EventBusMsg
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
import com.gallatia.mobile.data.model.fido.MakeCredentialResponse
import com.gallatia.mobile.data.model.request.LoginRequest
import com.gallatia.mobile.data.model.response.AccessInfo
import com.gallatia.mobile.data.model.response.UserProfile
import com.gallatia.mobile.ui.debug.BiometricUserConsentUI
import com.gallatia.mobile.ui.login_fido.const_.FidoBioAuthType
import com.gallatia.mobile.utils.EtNetAESUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber
import webauthnkit.core.data.PublicKeyCredential
import webauthnkit.core.error.BiometricException
import webauthnkit.core.error.CancelledException
import webauthnkit.core.error.NotAllowedException
import webauthnkit.core.error.TimeoutException

class UserRepository(
    private val etNetAESUtils: EtNetAESUtils,
    private val appRepo: AppSettingRepository,
    private val credentialRepo: CredentialRepository,
    private val apiService: RestApiService,
    private val etNetClientService: EtNetClientApiService
) {
    companion object {
        fun updateLoadingState(
            repository: UserRepository,
            pendingCalls: MediatorLiveData<HashSet<Int>?>,
            status: Status,
            requestId: Int,
        ) {
            // A null set is treated as empty. A repeated LOADING for one id leaves a single entry,
            // and removing an id that is not present changes nothing.
            val calls = pendingCalls.value ?: HashSet()
            // Any status other than LOADING, including ERROR, ends the request.
            if (status == Status.LOADING)
                calls.add(requestId)
            else
                calls.remove(requestId)

            // The same set instance is written back so that observers, including isLoading, are
            // notified. This must run on the main thread.
            pendingCalls.value = calls
        }

        fun logout(
            repository: UserRepository,
            isForce: Boolean = false,
            msgResId: Int? = null,
            msg: String? = null
        ) {
            // The sticky Logout event is posted only on the change from logged in to logged out. A
            // second call while logged out clears the fields below again but posts nothing.
            // Because the event is sticky, subscribers that register later still receive it.
            if (repository.accessInfo.value != repository.noAccessInfo) {
                // Setting LiveData values directly, here and below, requires the caller to be on
                // the main thread.
                repository.accessInfo.value = repository.noAccessInfo
                EventBus.getDefault().postSticky(EventBusMsg.Logout(msgResId, msg, isForce))
            }
            repository.etNetVerify.value = null
            repository.userProfile.value = null
            repository.badgeCount.value = 0
            repository.unreadCount.value = 0

            // postValue applies the empty set later on the main thread, not before this returns. A
            // pendingCalls value set in between is replaced by the empty set.
            CoroutineScope(Dispatchers.IO).launch {
                repository.pendingCalls.postValue(HashSet())
            }
        }

        fun updateTimeoutState(
            repository: UserRepository, showCountDownDialog: MediatorLiveData<Boolean>?
        ) {
            if (repository.isLoggedIn()) {
                val currentTime = System.currentTimeMillis()
                // A null lastActiveTime falls back to the current time, so the duration is 0 and
                // neither the dialog nor the logout fires.
                val duration =
                    currentTime - (repository.appRepo.lastActiveTime.value ?: currentTime)
                // 30 * 60 * 1000 is 1,800,000 ms. The countdown dialog shows once more than 30
                // minutes have passed since lastActiveTime.
                showCountDownDialog?.value = duration > 30 * 60 * 1000

                // Forced logout comes 30 seconds after the dialog threshold, at 1,800,000 + 30,000
                // = 1,830,000 ms. At 1,815,000 ms the dialog shows but the session stays.
                if (duration > 30 * 60 * 1000 + 30 * 1000) {
                    // logout replaces accessInfo, which is a source of the dialog mediator. While
                    // that mediator is observed, this method runs again and takes the else branch,
                    // which hides the dialog.
                    logout(repository, isForce = true, msgResId = R.string.common_timeout_exceed)
                }
            } else
                showCountDownDialog?.value = false
        }

        fun fidoMakeAssertion(
            repository: UserRepository,
            accountId: String,
            rpId: String?,
            credential: PublicKeyCredential<*>,
            callback: (Throwable?, AssertionData?) -> Unit
        ) {
            val profileId = repository.getProfileId()
            val request = MakeAssertionRequest(accountId, rpId = rpId, credential = credential)
            val assertionCall = repository.apiService.makeAssertion(
                profileId,
                request,
                Statistics.ApiKey.api_assertion_make
            )

            // The call's hashCode is the pending key, and FidoMakeAssertionCallback removes the
            // same key when the call completes. If the set is null, nothing is recorded.
            val pendingCallSet = repository.pendingCalls.value
            pendingCallSet?.add(assertionCall.hashCode())
            repository.pendingCalls.value = pendingCallSet

            // With Retrofit's default Android executor the callback runs on the main thread, which
            // the pendingCalls access inside it depends on.
            assertionCall.enqueue(FidoMakeAssertionCallback(repository, callback, accountId))
        }

        fun fidoMakeCredential(
            repository: UserRepository,
            accountId: String,
            type: FidoBioAuthType?,
            token: String,
            sessionToken: String,
            credential: PublicKeyCredential<*>,
            callback: ((Throwable?, CreateCredentialData?) -> Unit)?
        ) {
            // Any non-null type selects the one-time credential source. The type value itself is
            // not sent by this call.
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
                callback,
                accountId
            ))
        }

        fun pushAuthAssertion(
            repository: UserRepository,
            accountId: String,
            authRequestId: String?,
            profileId: String,
            credential: PublicKeyCredential<*>,
            callback: (Throwable?, AssertionData?) -> Unit
        ) {
            // Unlike fidoMakeAssertion, the profile id here is supplied by the caller instead of
            // being read from the loaded profile.
            val request = MakeAssertionRequest(accountId, authRequestId, credential = credential)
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
            // The codes are 10 for cancellation, 98 for not allowed, and -1 for timeout and
            // anything unrecognised. A BiometricException supplies its own code and text, falling
            // back to -1 and the class name. With resources null, the cancelled and timeout cases
            // return the exception name instead of a localised string.
            return when (e) {
                is BiometricException -> Pair(e.a ?: -1, e.b ?: "BiometricException")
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
    }

    /**
     * Starts as an empty set rather than null, so the ?.add calls in the FIDO methods actually
     * record their call. Entries are request ids: the hashCode of a LiveData or of a Retrofit
     * Call.
     */
    private val pendingCalls: MediatorLiveData<HashSet<Int>?> =
        MediatorLiveData<HashSet<Int>?>().apply {
            value = HashSet()
        }

    /**
     * True while at least one request id is pending. A null set counts as not loading.
     */
    val isLoading = Transformations.map(pendingCalls) { input ->
        input?.isNotEmpty() ?: false
    }

    /**
     * This is the logged-out value. isLoggedIn compares against it with equals, so logging out
     * must set this value rather than null.
     */
    private val noAccessInfo = AccessInfo(AccessInfo.AccessLevel.NONE)

    val accessInfo = MediatorLiveData<AccessInfo?>().apply {
        value = noAccessInfo
    }
    private val accessInfoSource: MediatorLiveData<AccessInfo?> = accessInfo

    private val unreadCount: MutableLiveData<Int> = MutableLiveData(0)
    val unreadCountData: MutableLiveData<Int> = unreadCount

    val badgeCount: MutableLiveData<Int> = MutableLiveData(0)

    val userProfile = MediatorLiveData<UserProfile?>()

    val etNetVerify = MediatorLiveData<EtNetVerifyResponse?>()

    private val etNetVerifyData: MediatorLiveData<EtNetVerifyResponse?> = etNetVerify

    private val deviceList = MediatorLiveData<List<DeviceInfo>?>().apply {
        value = emptyList()
    }

    private val deviceListData: MediatorLiveData<List<DeviceInfo>?> = deviceList

    /**
     * True only if the device list holds an entry with osTypeCode "02" that is also marked
     * current. A null or empty list gives false.
     */
    val isCurrentBioAuth = Transformations.map(deviceListData) { input ->
        input?.find { it.osTypeCode == "02" && it.isCurrent == true } != null
    }

    val _isShowCountDownDialog = MediatorLiveData<Boolean>().apply {
        value = false
    }

    private val accessLevels = listOf(AccessInfo.AccessLevel.CLIENT_RT,
            AccessInfo.AccessLevel.CLIENT_RT_LV1)

    init {
        val updateTimeoutState1 = {
            updateTimeoutState(this, _isShowCountDownDialog)
        }
        // The dialog flag is recomputed whenever login state, session state or last-active time
        // changes, but only while the flag has an active observer.
        _isShowCountDownDialog.addSource(accessInfoSource) { updateTimeoutState1() }
        _isShowCountDownDialog.addSource(appRepo.sessionState) { updateTimeoutState1() }
        _isShowCountDownDialog.addSource(appRepo.lastActiveTime)  { updateTimeoutState1() }

        HandlerThread("TimeOutHandlerThread").start()

        // These observers are never removed, so the three sources stay active for the repository's
        // lifetime. They only log.
        accessInfoSource.observeForever(AccessInfoObserver)
        userProfile.observeForever(UserProfileObserver)
        etNetVerifyData.observeForever(EtNetVerifyObserver)
    }

    /**
     * Holds one snapshot of the four login-time loads. Status is ERROR if any of them failed,
     * otherwise SUCCESS.
     */
    data class CombineUserLiveData(
            val status: Status,
            val message: String?,
            val userProfile: Resource<UserProfile>,
            val watchListGroup: Resource<WatchListResponse>,
            val etNetVerify: Resource<EtNetVerifyResponse>,
            val devicesInfo: Resource<DeviceInfoResponse>
    )

    /**
     * Starts four loads for the current access token and returns a mediator that emits once all of
     * them have finished. Returns null only when accessInfo holds null. Every call creates new
     * sources and new requests. It must run on the main thread because it adds LiveData sources.
     */
    fun loadUserData(): MediatorLiveData<CombineUserLiveData>? {
        return accessInfoSource.value?.let { rtInfo ->
            val userProfileResource = UserProfileResource(this, rtInfo.token)
            val userProfileData = userProfileResource.resultLiveData
            pendingCalls.addSource(userProfileData, UserProfileLoadObserver(this, userProfileData))
            userProfile.addSource(userProfileData, UserProfileStoreObserver(this, userProfileData))

            val watchListResource = WatchListResource(this, rtInfo.token)
            val watchListGroup = watchListResource.resultLiveData
            pendingCalls.addSource(watchListGroup, WatchListLoadObserver(this, watchListGroup))

            val etNetVerifyData = getETNetSessionId(rtInfo)

            // The device list call takes the full Authorization value, so the "Bearer " prefix is
            // added here. The profile and watch-list resources add the prefix themselves.
            val deviceInfoData = getDeviceList("Bearer ${rtInfo.token}")

            val combineResult = MediatorLiveData<CombineUserLiveData>()

            // All four sources feed the same combine step. The result is emitted by whichever
            // source finishes last, and again on any later change once all four are finished.
            combineResult.addSource(userProfileData) {
                combineUserInfo(
                    userProfileData,
                    watchListGroup,
                    etNetVerifyData,
                    deviceInfoData,
                    combineResult
                )
            }
            combineResult.addSource(watchListGroup) {
                combineUserInfo(
                    userProfileData,
                    watchListGroup,
                    etNetVerifyData,
                    deviceInfoData,
                    combineResult
                )
            }
            combineResult.addSource(etNetVerifyData) {
                combineUserInfo(
                    userProfileData,
                    watchListGroup,
                    etNetVerifyData,
                    deviceInfoData,
                    combineResult
                )
            }
            combineResult.addSource(deviceInfoData) {
                combineUserInfo(
                    userProfileData,
                    watchListGroup,
                    etNetVerifyData,
                    deviceInfoData,
                    combineResult
                )
            }
            combineResult
        }
    }

    // Publishes a combined result only once all four sources have a value and none is loading
    private fun combineUserInfo(
            userProfileData: LiveData<Resource<UserProfile>>,
            watchListGroup: LiveData<Resource<WatchListResponse>>,
            etNetVerifyData: LiveData<Resource<EtNetVerifyResponse>>,
            devicesInfo: LiveData<Resource<DeviceInfoResponse>>,
            combineMediator: MediatorLiveData<CombineUserLiveData>
    ) {
        val sourceLiveData = listOfNotNull(
            userProfileData.value,
            watchListGroup.value,
            etNetVerifyData.value,
            devicesInfo.value
        )

        // Nothing is emitted until every source has produced a value.
        if (sourceLiveData.size != 4) {
            return
        }

        // Any source still LOADING holds back the result, so reloading one source suppresses
        // output until it settles.
        if (sourceLiveData.any { !it.status.isNotLoading() }) {
            return
        }

        val combineStatus =
            if (sourceLiveData.any {
                        it.status == Status.ERROR
                    })
                Status.ERROR
            else
                Status.SUCCESS

        // The !! reads cannot fail, because the size check above saw all four values non-null on
        // this same thread. The message joins with ", " and turns a null message into "". For
        // example, messages null, "x", null, "y" give ", x, , y".
        combineMediator.value = CombineUserLiveData(
                combineStatus,
                message = sourceLiveData.joinToString(transform = { it.message ?: "" }),
                userProfile = userProfileData.value!!,
                watchListGroup = watchListGroup.value!!,
                etNetVerify = etNetVerifyData.value!!,
                devicesInfo = devicesInfo.value!!
        )
    }

    fun initOTP(fido2Token: String): MediatorLiveData<Resource<OTPOptionsResponse>> {
        val otpLiveData = InitOtpResource(this, fido2Token)

        val result = otpLiveData.resultLiveData

        pendingCalls.addSource(result, InitOtpLoadObserver(this, result))
        return result
    }

    fun fidoLoginInit(accountId: String, auth: String): MediatorLiveData<Resource<FIDOAuthInitResponse>> {
        // The logs sent with this login are taken before pruning.
        val bioAuthLog = appRepo.biometricLogs.filter { it.clientAccountId == accountId }
        val request = LoginRequest(bioAuthLog)

        // The logs of other accounts are kept, and this account's logs are dropped even if the
        // request later fails.
        val remainingBioAuthLog = appRepo.biometricLogs.filterNot { it.clientAccountId == accountId }
        // apply() writes asynchronously, so the in-memory list is updated separately below.
        val json = appRepo.gson.toJson(remainingBioAuthLog)
        appRepo.preferences
                .edit()
                .putString("_LOCAL_BIO_CREDENTIAL_ERROR_HISTORY_", json)
                .apply()
        appRepo.biometricLogs = remainingBioAuthLog

        val arnToken = appRepo.arnData.value?.data
        Timber.i("fidoLoginInit: ARN: $arnToken")

        val fidoAuthInitResource =
                FidoLoginInitResource(this, auth, request)
        val fidoAuthInitLiveData = fidoAuthInitResource.resultLiveData

        pendingCalls.addSource(fidoAuthInitLiveData, FidoLoginInitObserver(this, fidoAuthInitLiveData))

        return fidoAuthInitLiveData
    }

    private fun getETNetSessionId(accessInfo: AccessInfo): MediatorLiveData<Resource<EtNetVerifyResponse>> {
        // mapOf and toMutableMap keep insertion order, so the fields are joined in the order
        // listed. location and clientip are appended last, and only when non-null.
        val etNetPlainText = mapOf(
                "userId" to accessInfo.etNetUserId,
                "services" to "FEEDAPP",
                "timestamp" to accessInfo.eTNetTimestamp,
                "lang" to "eng",
                "packageName" to accessInfo.etNetPackageName,
                "quotaInput" to accessInfo.etNetQuotaInput,
                "channel" to "WEB"
        ).toMutableMap()

        if (accessInfo.eTNetLocation != null) {
            etNetPlainText["location"] = accessInfo.eTNetLocation
        }

        if (accessInfo.eTNetClientIP != null) {
            etNetPlainText["clientip"] = accessInfo.eTNetClientIP
        }

        // For example:
        // "userId=u1&services=FEEDAPP&timestamp=t&lang=eng&packageName=p&quotaInput=q&channel=WEB".
        val text = etNetPlainText.map { "${it.key}=${it.value}" }.joinToString("&")
        // Only the encrypted form of this string is handed to the session request.
        val etNetTextData = etNetAESUtils.encrypt(text)

        val etNetSessionResource = EtNetSessionResource(this, etNetTextData)
        val etNetSessionLiveData = etNetSessionResource.resultLiveData

        // The same session LiveData feeds both the loading set and etNetVerify.
        pendingCalls.addSource(etNetSessionLiveData, EtNetSessionLoadObserver(this, etNetSessionLiveData))
        etNetVerify.addSource(etNetSessionLiveData, EtNetSessionStoreObserver(this, etNetSessionLiveData))

        return etNetSessionLiveData
    }

    fun getDeviceList(token: String): MediatorLiveData<Resource<DeviceInfoResponse>> {
        val deviceListResource = DeviceListResource(this, token)
        val deviceListLiveData = deviceListResource.resultLiveData

        pendingCalls.addSource(deviceListLiveData, DeviceListLoadObserver(this, deviceListLiveData))
        deviceList.addSource(deviceListLiveData, DeviceListStoreObserver(this, deviceListLiveData))

        return deviceListLiveData
    }

    fun hasValidAccess(): Boolean {
        // Needs an access level listed in accessLevels and a session response with error code
        // "200" and a non-empty packageName and token. With no session response, the comparison
        // with true gives false.
        return (accessLevels.contains(accessInfo.value?.accessLevel) &&
                etNetVerify.value?.let {
                    it.error?.code == "200" && !it.packageName.isNullOrEmpty() &&
                            !it.token.isNullOrEmpty()
                } == true)
    }

    fun isLoggedIn(): Boolean {
        // Only a value equal to noAccessInfo counts as logged out. Any other value, null included,
        // counts as logged in.
        return accessInfo.value != noAccessInfo
    }

    /**
     * Returns "" when logged out or when the user id is null.
     */
    fun getUserId(): String {
        return if (isLoggedIn()) accessInfo.value?.etNetUserId ?: "" else ""
    }

    fun getEtNetToken(): String {
        return if (isLoggedIn()) etNetVerify.value?.sessionId ?: "" else ""
    }

    /**
     * Falls back to appRepo.defaultProfileId when no profile is loaded or the profile has no
     * prefLang.
     */
    fun getProfileId() = userProfile.value?.basic?.prefLang ?: appRepo.defaultProfileId

    /**
     * Returns "" when logged out, not a bare "Bearer " prefix.
     */
    fun getBearerToken(): String {
        return if (isLoggedIn()) "Bearer ${accessInfo.value?.token}" else ""
    }

    fun getSessionToken(): String {
        return if (isLoggedIn()) appRepo.sessionToken else ""
    }

    fun removeAccountId(accountId: String) {
        // Every entry equal to accountId is dropped. An unknown id saves the list unchanged.
        val accountIds = ArrayList<String>()
        accountIds.addAll(appRepo.savedAccountIds.filter { it != accountId })
        appRepo.saveAccountIds(accountIds)
    }

    fun deleteCredential(accountId: String) {
        credentialRepo.credentialStore.deleteCredential(accountId)
    }

    private object AccessInfoObserver : Observer<AccessInfo?> {

        override fun onChanged(it: AccessInfo?) {
            Timber.d("accessLevel: %s", it?.accessLevel)
        }
    }

    private object UserProfileObserver : Observer<UserProfile?> {

        override fun onChanged(it: UserProfile?) {
            Timber.d("userProfile loaded: %s", it != null)
        }
    }

    /**
     * Does nothing when logged out. Errors are logged and leave the count as it was. A response
     * without a body sets the count to 0.
     */
    suspend fun refreshMessageUnreadCount() {
        if (isLoggedIn()) {
            try {
                val response = apiService.getUnreadMessageCount(getBearerToken(),
                        Statistics.ApiKey.api_unread_message_count)
                // LiveData setValue must run on the main thread, so only the assignment moves
                // there.
                withContext(Dispatchers.Main) {
                    unreadCount.value = response.body()?.data?.unReadCount ?: 0
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    /**
     * Each load observer uses its LiveData's hashCode as the request id, so LOADING and the
     * terminal status of one source share one entry in pendingCalls. A null status is ignored.
     */
    private class DeviceListLoadObserver(
        val repository: UserRepository,
        val deviceListLiveData: LiveData<Resource<DeviceInfoResponse>>
    )
        : Observer<Resource<DeviceInfoResponse>?> {

        override fun onChanged(it: Resource<DeviceInfoResponse>?) {
            when (it?.status) {
                Status.SUCCESS -> updateLoadingState(
                    repository,
                    repository.pendingCalls,
                    Status.SUCCESS,
                    deviceListLiveData.hashCode()
                )
                Status.LOADING -> updateLoadingState(
                    repository,
                    repository.pendingCalls,
                    Status.LOADING,
                    deviceListLiveData.hashCode()
                )
                Status.ERROR -> updateLoadingState(
                    repository,
                    repository.pendingCalls,
                    Status.ERROR,
                    deviceListLiveData.hashCode()
                )
                null -> Unit
            }
        }
    }

    private class DeviceListStoreObserver(
        val repository: UserRepository,
        val deviceListLiveData: LiveData<Resource<DeviceInfoResponse>>
    )
        : Observer<Resource<DeviceInfoResponse>?> {

        override fun onChanged(it: Resource<DeviceInfoResponse>?) {
            // Emissions without data set the list to null, so isCurrentBioAuth reads false until a
            // successful load.
            repository.deviceList.value = it?.data?.data
        }
    }

    private class EtNetSessionLoadObserver(
        val repository: UserRepository,
        val etNetSessionLiveData: LiveData<Resource<EtNetVerifyResponse>>
    )
        : Observer<Resource<EtNetVerifyResponse>?> {

        override fun onChanged(it: Resource<EtNetVerifyResponse>?) {
            when (it?.status) {
                Status.SUCCESS -> {
                    updateLoadingState(repository, repository.pendingCalls, Status.SUCCESS,
                            etNetSessionLiveData.hashCode())
                }
                Status.LOADING -> {
                    updateLoadingState(repository, repository.pendingCalls, Status.LOADING,
                            etNetSessionLiveData.hashCode())
                }
                Status.ERROR -> {
                    updateLoadingState(repository, repository.pendingCalls, Status.ERROR,
                            etNetSessionLiveData.hashCode())
                }
                else -> {}
            }
        }
    }

    private class EtNetSessionStoreObserver(
        val repository: UserRepository,
        val etNetSessionLiveData: LiveData<Resource<EtNetVerifyResponse>>
    )
        : Observer<Resource<EtNetVerifyResponse>?> {

        override fun onChanged(it: Resource<EtNetVerifyResponse>?) {
            // After a terminal status, this source is detached from etNetVerify so that later
            // emissions from it are ignored. The terminal value itself is still stored, because
            // the assignment below comes after the removal.
            if (it?.status == Status.ERROR || it?.status == Status.SUCCESS) {
                repository.etNetVerifyData.removeSource(etNetSessionLiveData)
            }

            // Data that is null on error clears etNetVerify, which makes hasValidAccess return
            // false.
            repository.etNetVerify.value = it?.data
        }
    }

    private object EtNetVerifyObserver : Observer<EtNetVerifyResponse?> {

        override fun onChanged(it: EtNetVerifyResponse?) {
            Timber.d("etNetVerify code: %s", it?.error?.code)
        }
    }

    private class FidoLoginInitObserver(
        val repository: UserRepository,
        val fidoAuthInitLiveData: LiveData<Resource<FIDOAuthInitResponse>>
    )
        : Observer<Resource<FIDOAuthInitResponse>?> {

        override fun onChanged(it: Resource<FIDOAuthInitResponse>?) {
            when (it?.status) {
                Status.SUCCESS -> updateLoadingState(
                    repository,
                    repository.pendingCalls,
                    Status.SUCCESS,
                    fidoAuthInitLiveData.hashCode()
                )
                Status.LOADING -> updateLoadingState(
                    repository,
                    repository.pendingCalls,
                    Status.LOADING,
                    fidoAuthInitLiveData.hashCode()
                )
                Status.ERROR -> updateLoadingState(
                    repository,
                    repository.pendingCalls,
                    Status.ERROR,
                    fidoAuthInitLiveData.hashCode()
                )
                null -> Unit
            }
        }
    }

    private class InitOtpLoadObserver(
        val repository: UserRepository,
        val otpLiveData: LiveData<Resource<OTPOptionsResponse>>
    )
        : Observer<Resource<OTPOptionsResponse>?> {

        override fun onChanged(it: Resource<OTPOptionsResponse>?) {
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

    private class UserProfileLoadObserver(
        val repository: UserRepository,
        val userProfileData: LiveData<Resource<UserProfile>>
    )
        : Observer<Resource<UserProfile>?> {

        override fun onChanged(it: Resource<UserProfile>?) {
            when (it?.status) {
                Status.SUCCESS -> {
                    updateLoadingState(
                        repository,
                        repository.pendingCalls,
                        Status.SUCCESS,
                        userProfileData.hashCode()
                    )
                }
                Status.LOADING -> {
                    updateLoadingState(
                        repository,
                        repository.pendingCalls,
                        Status.LOADING,
                        userProfileData.hashCode()
                    )
                }
                Status.ERROR -> {
                    updateLoadingState(
                        repository,
                        repository.pendingCalls,
                        Status.ERROR,
                        userProfileData.hashCode()
                    )
                }
                else -> {}
            }
        }
    }

    private class UserProfileStoreObserver(
        val repository: UserRepository,
        val userProfileData: LiveData<Resource<UserProfile>>
    )
        : Observer<Resource<UserProfile>?> {

        override fun onChanged(it: Resource<UserProfile>?) {
            // On ERROR this source stops feeding pendingCalls, while userProfile keeps receiving
            // its emissions.
            if (it?.status == Status.ERROR) {
                repository.pendingCalls.removeSource(userProfileData)
            }

            // Any emission without data, including LOADING and ERROR, clears the stored profile.
            // getProfileId then falls back to the default.
            repository.userProfile.value = it?.data
        }
    }

    private class WatchListLoadObserver(
        val repository: UserRepository,
        val watchListData: LiveData<Resource<WatchListResponse>>
    )
        : Observer<Resource<WatchListResponse>?> {

        override fun onChanged(it: Resource<WatchListResponse>?) {
            when (it?.status) {
                Status.SUCCESS -> {
                    updateLoadingState(
                        repository,
                        repository.pendingCalls,
                        Status.SUCCESS,
                        watchListData.hashCode()
                    )
                }
                Status.LOADING -> {
                    updateLoadingState(
                        repository,
                        repository.pendingCalls,
                        Status.LOADING,
                        watchListData.hashCode()
                    )
                }
                Status.ERROR -> {
                    updateLoadingState(
                        repository,
                        repository.pendingCalls,
                        Status.ERROR,
                        watchListData.hashCode()
                    )
                }
                else -> {}
            }
        }
    }

    /**
     * Runs the authenticator on the main dispatcher and then posts the assertion.
     * fidoMakeAssertion writes pendingCalls.value, which requires the main thread.
     */
    fun authCredential(
        accountId: String,
        rpId: String?,
        response: AssertionOptionsResponse?,
        type: FidoBioAuthType?,
        biometricUserConsentUI: BiometricUserConsentUI?,
        callback: (Throwable?, AssertionData?) -> Unit
    ) {
        // Any non-null type selects the app credential. Only whether it is present matters here.
        val useAppCredential = type != null
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val credential = credentialRepo.getAssertion(
                    response,
                    useAppCredential,
                    biometricUserConsentUI
                )
                fidoMakeAssertion(this@UserRepository, accountId, rpId, credential, callback)
            } catch (e: Exception) {
                // The code and message are used only for the log. The callback receives the
                // original exception.
                val (code, message) = getErrorCodeAndMessage(this@UserRepository, e, null)
                Timber.e(e, "Assertion error: %d, %s", code, message)
                callback.invoke(e, null)
            }
        }
    }

    /**
     * This is the first step of biometric login. It fetches assertion options, and
     * FidoBioAuthCallback then continues with authCredential.
     */
    fun fidoBioAuth(
        accountId: String,
        rpId: String?,
        type: FidoBioAuthType?,
        biometricUserConsentUI: BiometricUserConsentUI?,
        callback: ((Throwable?, AssertionData?) -> Unit)?
    ) {
        val profileId = getProfileId()
        val xClaimsId = appRepo.clientId
        val xArn = appRepo.arnData.value?.data
        val requestInfo = Build.MANUFACTURER

        val assertionCall = apiService.makeAssertionOptions(
                profileId,
                xClaimsId,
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
                rpId,
                type,
                biometricUserConsentUI,
                callback
        ))
    }

    /**
     * email holds the account id that was passed to fidoBioAuth.
     */
    private class FidoBioAuthCallback(
            val repository: UserRepository,
            val email: String,
            val rpId: String?,
            val type: FidoBioAuthType?,
            val biometricUserConsentUI: BiometricUserConsentUI?,
            val callback: ((Throwable?, AssertionData?) -> Unit)?
    ) : Callback<AssertionOptionsResponse.Wrapper> {

        override fun onResponse(
                call: Call<AssertionOptionsResponse.Wrapper>,
                response: Response<AssertionOptionsResponse.Wrapper>
        ) {
            val assertionOptionsWrapper = response.body()?.data
            // A 2xx response without data is handled as an error.
            if (response.isSuccessful && assertionOptionsWrapper != null) {
                // authCredential needs a non-null callback, so a missing one is replaced by a
                // no-op.
                repository.authCredential(
                    email,
                    rpId,
                    assertionOptionsWrapper,
                    type,
                    biometricUserConsentUI,
                    callback ?: { _, _ -> }
                )
            } else {
                repository.pendingCalls.value?.remove(call.hashCode())
                val error = Exception("Assertion options error: ${response.message()}")
                callback?.invoke(error, null)
                Timber.e(error, "Assertion options error: ${response.code()}, ${response.message()}")
            }
        }

        override fun onFailure(call: Call<AssertionOptionsResponse.Wrapper>, t: Throwable) {
            repository.pendingCalls.value?.remove(call.hashCode())
            callback?.invoke(t, null)
            Timber.e(t, "Assertion options error")
        }
    }

    private class FidoLoginInitResource(
            private val repository: UserRepository,
            private val bioAuthInfoStringInput: String,
            private val request: LoginRequest
    ) : NetworkBoundResource<FIDOAuthInitResponse, FIDOAuthInitResponse.Wrapper>() {

        override fun getApiInterface(): Call<FIDOAuthInitResponse.Wrapper?> {
            val profileId = repository.getProfileId()
            val token = repository.getBearerToken()
            val clientId = repository.appRepo.clientId
            val arn = repository.appRepo.arnData.value?.data
            val requestInfo = Build.MANUFACTURER
            val initRequest = FidoAuthInitRequest(request)
            // oauthToken carries the auth argument given to fidoLoginInit. The bearer token is
            // empty when logged out.
            return repository.apiService.fidoAuthLoginInit(
                profileId = profileId,
                oauthToken = bioAuthInfoStringInput,
                token = token,
                xClaimsId = clientId,
                xArn = arn,
                xRequestInfo = requestInfo,
                request = initRequest,
                apiKey = Statistics.ApiKey.api_bio_credential_init
            )
        }
    }

    private class EtNetSessionResource(
            private val repository: UserRepository,
            private val encryptedParams: String
    ) : NetworkBoundResource<EtNetVerifyResponse, EtNetVerifyResponse>() {

        override fun getApiInterface(): Call<EtNetVerifyResponse?> {
            return repository.etNetClientService.verify(repository.appRepo.etnetCid,
                    repository.appRepo.etnetServices,
                    repository.appRepo.etNetSecretKey,
                    encryptedParams)
        }
    }

    private class DeviceListResource(
        private val repository: UserRepository,
        private val token: String
    ) : NetworkBoundResource<DeviceInfoResponse, DeviceInfoResponse.Wrapper>() {

        override fun getApiInterface(): Call<DeviceInfoResponse.Wrapper?> {
            val profileId = repository.getProfileId()
            val xClaimsId = repository.appRepo.clientId
            val xRequestInfo = Build.MANUFACTURER
            return repository.apiService.getDeviceInfo(
                authorization = token,
                profileId = profileId,
                xClaimsId = xClaimsId,
                xRequestInfo = xRequestInfo,
                apiKey = Statistics.ApiKey.api_device_list_get
            )
        }
    }

    private class UserProfileResource(
            private val repository: UserRepository,
            private val token: String
    ) : NetworkBoundResource<UserProfile, UserProfile.Wrapper>() {

        override fun getApiInterface(): Call<UserProfile.Wrapper?> {
            val profileId = repository.getProfileId()
            val xRequestInfo = Build.MANUFACTURER
            return repository.apiService.getCustomerProfile(
                authorization = "Bearer $token",
                profileId = profileId,
                xRequestInfo = xRequestInfo,
                apiKey = Statistics.ApiKey.api_customer_profile_get
            )
        }
    }

    private class WatchListResource(
            private val repository: UserRepository,
            private val token: String
    ) : NetworkBoundResource<WatchListResponse, WatchListResponseWrapper>() {

        override fun getApiInterface(): Call<WatchListResponseWrapper?> {
            val profileId = repository.getProfileId()
            return repository.apiService.getWatchLists(
                authorization = "Bearer $token",
                profileId = profileId,
                pageNo = null,
                pageSize = null,
                apiKey = Statistics.ApiKey.api_watchlist_group_list_get
            )
        }
    }

    private class InitOtpResource(
            private val repository: UserRepository,
            private val token: String
    ) : NetworkBoundResource<OTPOptionsResponse, OTPOptionsResponse.Wrapper>() {

        override fun getApiInterface(): Call<OTPOptionsResponse.Wrapper?> {
            val profileId = repository.getProfileId()
            // A missing ARN is sent as an empty string.
            return repository.apiService.initOtp(profileId, Build.DEVICE, Build.MANUFACTURER,
                    repository.appRepo.arnData.value?.data.orEmpty(), Build.MODEL,
                    repository.appRepo.deviceToken, repository.appRepo.clientId,
                    Build.VERSION.SDK_INT, Build.MANUFACTURER, token,
                    Statistics.ApiKey.api_credential_otp_init)
        }
    }

    private class FidoMakeCredentialCallback(
            val repository: UserRepository,
            val isUseOneTimePublicKeyCredentialSource: Boolean,
            val callback: ((Throwable?, CreateCredentialData?) -> Unit)?,
            val accountId: String,
    ) : Callback<MakeCredentialResponse> {

        override fun onResponse(
                call: Call<MakeCredentialResponse>,
                response: Response<MakeCredentialResponse>
        ) {
            // The pending key is removed before any outcome is reported, on both the error and the
            // success path.
            repository.pendingCalls.value?.remove(call.hashCode())
            val credentialData = response.body()?.credentialData

            // A non-2xx status and a body without credentialData both report an exception carrying
            // the HTTP code.
            if (!response.isSuccessful || credentialData == null) {
                callback?.invoke(
                        Exception("Credential attestation error: ${response.code()}"), null)
                return
            }

            callback?.invoke(null, credentialData)
        }

        override fun onFailure(call: Call<MakeCredentialResponse>, t: Throwable) {
            repository.pendingCalls.value?.remove(call.hashCode())
            callback?.invoke(t, null)
            Timber.e(t, "Credential attestation error")
        }
    }

    private class FidoMakeAssertionCallback(
            val repository: UserRepository,
            val callback: (Throwable?, AssertionData?) -> Unit,
            val email: String
    ) : Callback<MakeAssertionResponse> {

        override fun onResponse(
                call: Call<MakeAssertionResponse>,
                response: Response<MakeAssertionResponse>
        ) {
            repository.pendingCalls.value?.remove(call.hashCode())
            if (response.isSuccessful) {
                // A 2xx response without assertionData is reported with the same message as a
                // non-2xx status.
                val assertionData = response.body()?.assertionData
                if (assertionData == null) {
                    callback.invoke(Exception("Credential assertion error: ${response.code()}"), null)
                } else {
                    callback.invoke(null, assertionData)
                }
            } else {
                callback.invoke(Exception("Credential assertion error: ${response.code()}"), null)
            }
        }

        override fun onFailure(call: Call<MakeAssertionResponse>, t: Throwable) {
            repository.pendingCalls.value?.remove(call.hashCode())
            callback.invoke(t, null)
            Timber.e(t, "Assertion network error")
        }
    }

    fun deleteDevice(
        uuid: String,
        deviceModel: String,
        useFid02FlowInput: Boolean
    ): MediatorLiveData<Resource<DeviceInfoResponse.Wrapper>> {
        // Progress is tracked in pendingCalls by DeleteDeviceObserver under this LiveData's
        // hashCode.
        val deleteDeviceResource = DeleteDeviceResource(this, uuid, deviceModel, useFid02FlowInput)
        val deleteDeviceData = deleteDeviceResource.resultLiveData

        pendingCalls.addSource(deleteDeviceData, DeleteDeviceObserver(this, deleteDeviceData))

        return deleteDeviceData
    }

    /**
     * Registration fetches credential options, creates the credential on this device, and then
     * sends it with fidoMakeCredential. The callback receives the server's credential data or the
     * first error.
     */
    fun registerFIDO(
        token: String,
        otpSessionToken: String,
        type: FidoBioAuthType?,
        biometricUserConsentUI: BiometricUserConsentUI?,
        callback: ((Throwable?, CreateCredentialData?) -> Unit)?
    ) {
        val isUseOneTimeCredentialSource = type != null
        val profileId = getProfileId()
        val model = Build.MODEL
        val deviceToken = appRepo.deviceToken
        val clientId = appRepo.clientId
        val sdkInt = Build.VERSION.SDK_INT
        val manufacturer = Build.MANUFACTURER
        // With no type, the request sends an empty bioAuthType and a false one-time flag.
        val bioAuthType = type?.name ?: ""
        val request = MakeCredentialOptionsRequest(otpSessionToken, bioAuthType, isUseOneTimeCredentialSource)

        val credentialOptionsCall = apiService.makeCredentialOptions(
                token,
                profileId,
                deviceToken,
                clientId,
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

    private class RegisterFidoCallback(
            val repository: UserRepository,
            val type: FidoBioAuthType?,
            val callback: ((Throwable?, CreateCredentialData?) -> Unit)?,
            val isUseOneTimeCredentialSource: Boolean,
            val biometricUserConsentUI: BiometricUserConsentUI?,
            val token: String,
            val sessionToken: String
    ) : Callback<MakeCredentialOptionsResponse.Wrapper> {

        override fun onResponse(
            call: Call<MakeCredentialOptionsResponse.Wrapper>,
            response: Response<MakeCredentialOptionsResponse.Wrapper>
        ) {
            // The options call leaves pendingCalls before the credential step, and
            // fidoMakeCredential adds a key for its own call.
            repository.pendingCalls.value?.remove(call.hashCode())

            val credentialsOptions = response.body()?.data

            if (response.isSuccessful && credentialsOptions != null) {
                CoroutineScope(Dispatchers.Main).launch {
                    try {
                        val credential = repository.credentialRepo.createCredential(
                                credentialsOptions,
                                isUseOneTimeCredentialSource,
                                biometricUserConsentUI
                        )
                        // The credential is registered under getUserId, which is "" when logged
                        // out.
                        fidoMakeCredential(
                                repository,
                                repository.getUserId(),
                                type,
                                token,
                                sessionToken,
                                credential,
                                callback
                        )
                    } catch (e: Exception) {
                        val (code, message) = getErrorCodeAndMessage(repository, e, null)
                        Timber.e(e, "credential error: %d, %s", code, message)
                        callback?.invoke(e, null)
                    }
                }
            } else {
                val error = Exception(
                        "credential error: ${response.code()}, ${response.message()}")
                Timber.e(error)
                callback?.invoke(error, null)
            }
        }

        override fun onFailure(
            call: Call<MakeCredentialOptionsResponse.Wrapper>,
            t: Throwable
        ) {
            repository.pendingCalls.value?.remove(call.hashCode())
            callback?.invoke(t, null)
            Timber.e(t, "credential network error")
        }
    }

    private class DeleteDeviceResource(
            private val repository: UserRepository,
            private val uuid: String,
            private val deviceModel: String,
            private val useFid02FlowInput: Boolean
    ) : NetworkBoundResource<DeviceInfoResponse.Wrapper, DeleteDeviceResponse.Wrapper>() {

        override fun getApiInterface(): Call<DeleteDeviceResponse.Wrapper?> {
            val token = repository.getBearerToken()
            val profileId = repository.getProfileId()
            val xClaimsId = repository.appRepo.clientId
            val request = DeleteDeviceRequest(deviceModel, useFid02FlowInput)
            return repository.apiService.deleteDevice(
                authorization = token,
                profileId = profileId,
                xClaimsId = xClaimsId,
                deviceId = uuid,
                request = request,
                apiKey = Statistics.ApiKey.api_device_list_delete
            )
        }
    }

    private class DeleteDeviceObserver(
        val repository: UserRepository,
        val deleteDeviceLiveData: LiveData<Resource<DeviceInfoResponse.Wrapper>>
    )
        : Observer<Resource<DeviceInfoResponse.Wrapper>?> {

        override fun onChanged(it: Resource<DeviceInfoResponse.Wrapper>?) {
            when (it?.status) {
                Status.SUCCESS -> updateLoadingState(
                    repository,
                    repository.pendingCalls,
                    Status.SUCCESS,
                    deleteDeviceLiveData.hashCode()
                )
                Status.LOADING -> updateLoadingState(
                    repository,
                    repository.pendingCalls,
                    Status.LOADING,
                    deleteDeviceLiveData.hashCode()
                )
                Status.ERROR -> updateLoadingState(
                    repository,
                    repository.pendingCalls,
                    Status.ERROR,
                    deleteDeviceLiveData.hashCode()
                )
                null -> {
                }
            }
        }
    }
}
