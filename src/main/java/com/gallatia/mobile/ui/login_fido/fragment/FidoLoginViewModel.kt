/*
 * Holds the state and navigation of the FIDO login screen: the typed or selected account, the
 * error text and a single stream of navigation events. Password login, OTP set-up, credential
 * registration and biometric sign-in each start a repository call. Their results are routed back
 * into `navigatorEvents`, either as a LiveData source that is removed once it stops loading or as
 * a callback object. Most successful paths pass through `navigateWithActions`, which queues the
 * server's prompt dialogs and a user-info fetch before the final step. `bioAuthType` is shared
 * state: it is set by binding and OTP calls and read by the biometric and setup paths.
 */
package com.gallatia.mobile.ui.login_fido.fragment

import android.content.res.Resources
import android.os.Build
import android.util.Base64
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.data.api.RestApiService
import com.gallatia.mobile.data.constants.Statistics
import com.gallatia.mobile.data.model.Status
import com.gallatia.mobile.data.model.isNotLoading
import com.gallatia.mobile.data.model.request.LoginMessageDoNotShowAgainRequest
import com.gallatia.mobile.data.model.request.LoginRequest
import com.gallatia.mobile.data.model.request.MessageReadStatusRequest
import com.gallatia.mobile.data.model.response.AccessInfo
import com.gallatia.mobile.data.model.response.LoginResult
import com.gallatia.mobile.data.model.response.OTPInfo
import com.gallatia.mobile.data.repository.AppSettingRepository
import com.gallatia.mobile.data.repository.UserRepository
import com.gallatia.mobile.ui.base.view.OnSingleClickListener
import com.gallatia.mobile.ui.debug.BiometricUserConsentUI
import com.gallatia.mobile.ui.login_fido.const_.FidoBioAuthType
import com.gallatia.mobile.ui.login_fido.fragment.SmsVerifyDialogViewModel.Companion.OtpType
import com.gallatia.mobile.utils.Event
import com.gallatia.mobile.utils.SystemUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class FidoLoginViewModel @Inject constructor(
    private val resources: Resources,
    private val apiService: RestApiService,
    val userRepository: UserRepository,
    private val appSettingRepo: AppSettingRepository
) : ViewModel() {

    /**
     * Mirrors the repository's loading flag; the init block uses it to clear the error text when a
     * request starts.
     */
    val userLiveData = userRepository.isLoading
    val appVersion = "release - 1.10.2 (191) - prodGoogle"
    /**
     * Null means no biometric type is known yet; the biometric button, the setup navigation and
     * the biometric binding all depend on it.
     */
    var bioAuthType: FidoBioAuthType? = null


    val accountName = MutableLiveData<String>()
    val accountSuffix = MutableLiveData<String>()

    /**
     * Read by `loginBtnListener` and sent as the password of the login request.
     */
    val pendingState = MutableLiveData<String>()

    val errorMessage = MutableLiveData<String>()

    val accountList = appSettingRepo.accountListSource
    val isDropDownVisible = MutableLiveData(false)

    // Keeps the current selection while it is still in the list, otherwise falls back to the first account
    val selectedAccount = MediatorLiveData<String?>().apply {
        // Starts empty until the account list first emits.
        value = null
        // Example: with "B" selected and the list becoming ["A","B"], "B" stays; with the list
        // becoming ["A","C"], "A" is picked; an empty list gives null.
        addSource(accountList) {
            val current = value
            if (current == null || !it.contains(current))
                value = it.getOrNull(0)
        }
    }
    /**
     * True only when at least one stored account exists and the drop-down is closed; it
     * re-evaluates when either the visibility or the list changes.
     */
    val isUserDropDownMode = isDropDownVisible.switchMap { isDropDownVisible ->
        accountList.map { accountList ->
            accountList.isNotEmpty() && !isDropDownVisible
        }
    }

    /**
     * `bioAuthType` is read only when the drop-down mode emits, so setting it later does not
     * update the button until the mode emits again.
     */
    val showBioAuthButton = isUserDropDownMode.map {
        it && bioAuthType != null
    }

    init {
        userLiveData.observeForever {
            if (it) errorMessage.value = ""
        }
    }


    sealed class Navigator {
        object Finish : Navigator()
        data class ToBioAuthSetup(
            val type: FidoBioAuthType,
            val accountId: String
        ) : Navigator()

        data class ShowToast(val str: String) : Navigator()
        object ToForgotPassword : Navigator()

        data class ToResetPassword(val otpSessionToken: String) : Navigator()
        object ToResetSuccess : Navigator()
        object LoginResetPassword : Navigator()
        data class ToOTP(
            val otpType: OtpType,
            val info : OTPInfo,
            val token: String?,
        ) :
            Navigator()
        object BioAuthStart : Navigator()
        data class ToConfirmBioAuth(val token: String, val otpSessionToken: String) : Navigator()

        data class FetchUserInfo(val nextNavigator: Event<Navigator>?) : Navigator()
        data class DialogOpenWebView(val actionInfo : AccessInfo.ActionInfo, val nextNavigator: Event<Navigator>?) : Navigator()
        data class DialogActionInfo(val actionInfo : AccessInfo.ActionInfo, val nextNavigator: Event<Navigator>?) : Navigator()
        data class DialogBindDevicePasswordSuccess(val accountId: String, val mobileName: String) :
            Navigator()

        data class BindBioAuthSuccess(val type: FidoBioAuthType) : Navigator()

        data class LoginSuccessButErrorDialog(val title: String, val desc: String) : Navigator()
        data class ToConfirmRemoveHistory(val accountId: String) : Navigator()
    }

    /**
     * A MediatorLiveData so that the repository results can be attached as sources; each emission
     * is wrapped in Event.
     */
    val navigatorEvents = MediatorLiveData<Event<Navigator>>()
    /**
     * The read-only view that the screen observes.
     */
    val navigation = navigatorEvents as LiveData<Event<Navigator>>


    fun showError(message: String?) {
        // A null message still shows a generic text, so the field never becomes null through this
        // path.
        errorMessage.value = message ?: "error: unknown"
    }

    /**
     * Example: in drop-down mode with "C9" selected the result is "C9"; otherwise name "A123" and
     * suffix "7" give "A123-7", and a null suffix gives just "A123". With nothing set the result
     * is empty.
     */
    val accountId: String
        get() {
            var text = ""
            if (isUserDropDownMode.value == true) {
                text = selectedAccount.value ?: ""
            } else {
                text += accountName.value ?: ""
                text += accountSuffix.value?.let { "-$it" } ?: ""
            }
            return text
        }

    /**
     * Appends one entry to the stored biometric error history, saves the list as JSON and replaces
     * the in-memory list as well.
     */
    internal fun recordBioAuthError(accountId: String, code : Int, text : String){
        with(appSettingRepo) {
            val errHistory = bioAuthErrorHistory.toMutableList()

            // A fourteen-digit local timestamp from year down to second.
            val date = SimpleDateFormat("yyyyMMddHHmmss").format(Date())
            // Code 99 is labelled DATA_CHANGED; every other code that reaches here is labelled
            // MULTIPLE_FAIL.
            val errDisplay = if (code == 99) "DATA_CHANGED" else "MULTIPLE_FAIL"
            val message = text
            val log = LoginRequest.BiometricLog(accountId, Build.MODEL, deviceId, message, date, errDisplay)
            errHistory.add(log)
            val json = gson.toJson(errHistory)
            appSettingRepo.prefs.edit().putString("_LOCAL_BIO_CREDENTIAL_ERROR_HISTORY_", json).apply()
            appSettingRepo.bioAuthErrorHistory = errHistory
        }
    }

    /**
     * Wraps the event in a user info fetch and puts the prompts of all actions that need one in front of it.
     */
    internal fun navigateWithActions(actionsInfoEvent: Event<Navigator>?) {
        // Example: with prompts [a, b] the list is reversed to [b, a], and wrapping b and then a
        // yields DialogActionInfo(a, DialogActionInfo(b, FetchUserInfo(event))). The prompts
        // therefore appear in server order, then user info is loaded, then the given event runs.
        // With no prompts or no access info, only FetchUserInfo is sent.
        var nextEvent: Event<Navigator> = Event(Navigator.FetchUserInfo(actionsInfoEvent))
        val actions = userRepository.accessInfo.value?.actionInfos?.filter { it.needPrompt == "Y" }
        if (actions != null) {
            val newList = actions.reversed()
            for (actionInfo in newList) {
                nextEvent = Event(Navigator.DialogActionInfo(actionInfo, nextEvent))
            }
        }
        navigatorEvents.value = nextEvent
    }

    /**
     * @param type 狀態 : 現在綁定的類型
     */
    internal fun fidoBiometricAuthBinding(
        type: FidoBioAuthType?,
        token: String,
        otpSessionToken: String,
        activity : FragmentActivity?
    ) {
        // Uses the argument first, then the stored type; with neither, it logs and returns without
        // registering.
        val type = type ?: bioAuthType ?: kotlin.run {
            Timber.e("FidoBioAuthType = null")
            return
        }
        // Stored so that later biometric sign-in and the setup button use the type just bound.
        bioAuthType = type

        // Without an activity no consent UI is built and null is passed to the repository.
        val ui = activity?.let { BiometricUserConsentUI(it) }

        // Code 0 ends with the bind-success step after the prompts; any other code still goes
        // through the prompts and user info, ending in an error dialog, and also sets the error
        // text.
        userRepository.registerFIDO(token, otpSessionToken, type, ui) { errCode, errMessage ->
            when (errCode) {
                0 -> {
                    navigateWithActions(Event(Navigator.BindBioAuthSuccess(type)))
                }

                else -> {
                    navigateWithActions(
                        Event(
                            Navigator.LoginSuccessButErrorDialog(
                                title = resources.getString(R.string.biometric_auth_error_1),
                                desc = errMessage
                            )
                        )
                    )
                    showError(errMessage)
                }
            }
        }
    }
    /**
     * @param type initialOTP
     */
    internal fun initOTP(
        type: FidoBioAuthType?,
        token: String?,
        otpType: OtpType
    ) {
        // A null type keeps the type already stored instead of clearing it.
        bioAuthType = type ?: bioAuthType

        val result = userRepository.initOTP(token)
        navigatorEvents.addSource(result) {
            // The source is detached on the first result that is not loading, so later emissions
            // of the same LiveData are not handled; LOADING emissions change nothing.
            if (it.status.isNotLoading()) navigatorEvents.removeSource(result)

            when (it.status) {
                Status.SUCCESS -> {
                    // A success without data emits no navigation.
                    it.data?.let { info ->
                        navigatorEvents.value = Event(Navigator.ToOTP(otpType, info, token))
                    }
                }
                Status.ERROR -> {
                    showError(it.message)
                }
                Status.LOADING -> {}
            }
        }
    }

    internal fun onClickLogin(accountId: String,
                       password: String?,
                       onSuccess: (() -> Unit)? = null,
                       onError: ((String?) -> Unit)? = null,
                       errorCodeOnly: Boolean = false){
        // The account is saved as the last user before the request is sent, whatever its result.
        appSettingRepo.lastUserId = accountId
        // The credentials are sent as a Basic authorization header built from "account:password".
        val auth = SystemUtils.encodeBase64("$accountId:$password")
        val resource = userRepository.fidoLoginInit(accountId, "Basic $auth")

        navigatorEvents.addSource(resource) {
            if (it.status.isNotLoading()) navigatorEvents.removeSource(resource)
            when (it.status) {
                Status.SUCCESS -> { //登入成功
                    // `onSuccess` runs before any branching, so it runs even when the password
                    // must change or the device must register.
                    onSuccess?.invoke()
                    val loginInfo: LoginResult? = it.data
                    val needChangePassword = loginInfo?.isChgPwdRequired == "Y"
                    val needRegister = loginInfo?.isRegDeviceRequired == "Y"
                    // Without a FIDO token the OTP step receives an empty string instead of a
                    // bearer token.
                    val token = loginInfo?.fido2Token?.let { "Bearer $it" } ?: ""
                    val assertionOptions = loginInfo?.assertionOptions


                    // A password change takes priority over device registration and over the
                    // assertion step.
                    if (needChangePassword) {
                        navigatorEvents.value = Event(Navigator.LoginResetPassword)
                    } else {
                        if (needRegister) {
                            initOTP(null, token, OtpType.Register)
                        } else {
                            assertionOptions?.let { options ->
                                userRepository.authCredential(accountId, null, options, null, null, { code, errMessage ->
                                    when(code){
                                        // With `errorCodeOnly`, a successful assertion leads to
                                        // the biometric confirmation with the repository's bearer
                                        // token and an empty OTP session token; otherwise the
                                        // login finishes through the prompt chain.
                                        0 -> {
                                            if (errorCodeOnly) {
                                                navigatorEvents.value =
                                                    Event(
                                                        Navigator.ToConfirmBioAuth(
                                                            userRepository.bearerToken,
                                                            ""
                                                        )
                                                    )
                                            } else {
                                                navigateWithActions(Event(Navigator.Finish))
                                            }
                                        }
                                        else -> showError(errMessage)
                                    }
                                })
                            } ?: run {
                                // A successful login response without assertion options is
                                // reported to `onError` as "Unknown".
                                onError?.invoke("Unknown")
                            }

                        }
                    }
                }
                Status.ERROR -> {
                    onError?.invoke(it.message)
                }
                else -> {}
            }
        }
    }

    /**
     * Registers the device's password credential after the registration code;
     * FidoPasswordCredentialBinding then offers biometrics or shows the bind success.
     */
    internal fun fidoPasswordCredentialBinding(token: String, otpSessionToken: String) {
        // No biometric type or consent UI is passed here; the callback captures `bioAuthType` as
        // it is at this moment.
        userRepository.registerFIDO(
            token, otpSessionToken, null, null,
            FidoPasswordCredentialBinding(bioAuthType, this, token, otpSessionToken)
        )
    }

    /**
     * Biometric sign-in with the account's stored credential; AuthWithBiometricCallback handles
     * the result.
     */
    internal fun authWithBiometric(ui: BiometricUserConsentUI?) {
        // The account id is read once so the request and the callback refer to the same account
        // even if the inputs change meanwhile.
        val accountId = accountId
        userRepository.fidoBioAuth(accountId, null, bioAuthType, ui, AuthWithBiometricCallback(this, accountId, ui))
    }

    /**
     * Loads the signed-in user's data, then RequestUserInfoCallback emits nextNavigator (or
     * Finish).
     */
    internal fun requestUserInfo(nextNavigator: Event<Navigator>?) {
        // When the repository returns no LiveData, nothing is attached and no navigation follows.
        userRepository.loadUserData()?.let { data ->
            navigatorEvents.addSource(data, RequestUserInfoCallback(this, data, nextNavigator))
        }
    }

    /**
     * Marks a campaign's inbox message read once its page has been opened; a read one is left as
     * it is.
     */
    internal fun sendUpdateInboxStatus(clientInboxKey: String, isInboxUnread: Boolean) {
        if (!isInboxUnread) return
        // Runs in the view model scope, so it is cancelled when the view model is cleared;
        // failures are only logged.
        viewModelScope.launch {
            try {
                val response = apiService.markMessageRead(
                    userRepository.bearerToken,
                    MessageReadStatusRequest(MessageReadStatusRequest.Type.MESSAGE.value, clientInboxKey),
                    Statistics.ApiKey.api_message_read_status
                )
                if (response.isSuccessful) {
                    // The response carries the new unread count, which replaces the repository's
                    // value.
                    response.body()?.let { counts ->
                        userRepository.unreadCount.value = counts.count
                    }
                } else {
                    Timber.e(response.errorBody()?.string())
                }
            } catch (t: Throwable) {
                Timber.e(t)
            }
        }
    }

    internal fun showPasswordBindSuccess() {
        val accountId = accountId
        var mobileName = "Unknown"
        try {
            // The stored device name is Base64 text decoded as UTF-8; any failure keeps "Unknown".
            mobileName = String(Base64.decode(appSettingRepo.deviceName, Base64.DEFAULT), Charsets.UTF_8)
        } catch (e: Exception) {
        }
        navigateWithActions(
            Event(
                Navigator.DialogBindDevicePasswordSuccess(
                    accountId,
                    mobileName
                )
            )
        )
    }

    internal fun messageDoNotShowAgain(actionInfo: AccessInfo.ActionInfo) {
        viewModelScope.launch {
            try {
                val response = apiService.setDoNotShowLoginMessageAgain(
                    userRepository.bearerToken,
                    LoginMessageDoNotShowAgainRequest(actionInfo.actionMessageID),
                    Statistics.ApiKey.api_login_message_do_not_show_again
                )
                // Success and failure are both only logged; nothing on screen changes.
                if (response.isSuccessful) { //response status 200s
                    Timber.i(response.message())
                } else {
                    Timber.i(response.message())
                }
            } catch (t: Throwable) {
                Timber.e(t)
            }
        }
    }

    /** mark as read
     */
    internal fun readLoginMessage(actionInfo: AccessInfo.ActionInfo) {
        viewModelScope.launch {
            try {
                val response = apiService.markMessageRead(
                    userRepository.bearerToken,
                    MessageReadStatusRequest(MessageReadStatusRequest.Type.LOGIN_MESSAGE.value, actionInfo.actionMessageID),
                    Statistics.ApiKey.api_message_read_status
                )
                if (response.isSuccessful) {
                    // Same read-status call as for inbox messages, but with the login-message type
                    // and the action's message id.
                    response.body()?.let { counts ->
                        userRepository.unreadCount.value = counts.count
                    }
                } else {
                    Timber.e(response.errorBody()?.string())
                }
            } catch (t: Throwable) {
                Timber.e(t)
            }
        }
    }

    val loginBtnListener = View.OnClickListener {
        // Failures go to the error text; success handling is left to `onClickLogin`.
        onClickLogin(accountId, pendingState.value, onError = { showError(it) })
    }
    /** The sign-in button (mode 1) and the forgot-password subtitle (mode 0). */
    val onLoginClick = LoginClickListener(this, 1)
    val onLoginAction = LoginClickListener(this, 0)

    /**
     * A click on the user drop-down panel shows one message; a click on any other view shows
     * another.
     */
    val onLoginFailure = View.OnClickListener { view ->
        if (view.id == R.id.userDropDownPannel) showError(resources.getString(R.string.biometric_auth_error_6))
        else showError(resources.getString(R.string.biometric_auth_error_5))
    }

    val bioAuthClickListener = OnSingleClickListener {
        val accountId = accountId
        // The credential is looked up by the id just saved as last user, which is the current
        // `accountId`.
        appSettingRepo.lastUserId = accountId
        val credential =
            userRepository.credentialRepo.getCredentialById(appSettingRepo.lastUserId)
        // A stored credential starts biometric sign-in; without one, a known biometric type leads
        // to setup for this account, and otherwise an error is shown.
        if (credential != null) {
            navigatorEvents.value = Event(Navigator.BioAuthStart)
        } else {
            bioAuthType?.let {
                navigatorEvents.value = Event(
                    Navigator.ToBioAuthSetup(it, accountId)
                )
            } ?: run{
                showError(resources.getString(R.string.biometric_auth_error_5))
            }
        }

    }

}
