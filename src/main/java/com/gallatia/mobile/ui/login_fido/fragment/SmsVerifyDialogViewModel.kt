/*
 * Holds the state of the SMS code dialog. Its arguments come from SavedStateHandle, each with a
 * default, and the title and message are built from resources. A countdown starts in init. Three
 * click listeners, created with 0, 1 and 2, share this view model. The resend and verify resources
 * read its token, session token and input, and the resend handler updates loadingStatus,
 * errorMessage and the timer.
 */
package com.gallatia.mobile.ui.login_fido.fragment

import android.content.res.Resources
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.data.api.RestApiService
import com.gallatia.mobile.data.repository.AppSettingRepository
import com.gallatia.mobile.utils.Event
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SmsVerifyDialogViewModel @Inject constructor(
    state: SavedStateHandle,
    private val resources: Resources,
    val restApiService: RestApiService,
    val appSettingRepository: AppSettingRepository) : ViewModel() {

    abstract class Navigator {
        object Dismiss : Navigator()

        data class OTPSuccess(val type: OtpType, val token: String, val optSessionToken: String) : Navigator()
        data class ShowToast(val str: String?) : Navigator()
    }

    /**
     * The default countdown is 2 × 60 × 1000 = 120000 ms, or two minutes, and remainingTime starts
     * at the same value.
     */
    val durationMillis = state.get<Long>("_duration_") ?: 2 * 60 * 1000L
    val remainingTime = MutableLiveData(durationMillis)
    val token = state.get<String>("_token_") ?: ""
    val optSessionToken = state.get<String>("_opt_session_token_") ?: ""
    /**
     * A missing type falls back to ForgotPassword, which selects the recovery endpoints and the
     * reset-password title.
     */
    val otpType = state.get<OtpType>("_otp_type_") ?: OtpType.ForgotPassword

    private val phone = state.get<String>("_phone_") ?: ""

    val otpInput = MutableLiveData<String>("")

    val title = when (otpType) {
        OtpType.Register -> resources.getString(R.string.otp_binding_title)
        OtpType.ForgotPassword -> resources.getString(R.string.otp_resetPassword_title)
        OtpType.BindingBioAuth -> resources.getString(R.string.otp_biometric_binding_title)
    }
    val message = resources.getString(R.string.otp_binding_msg, phone)

    val loadingStatus = MediatorLiveData<Boolean>()
    val errorMessage = MutableLiveData<String>("")

    /**
     * This is declared above the init block, so it is already set when init starts it.
     */
    val timer = OtpCountDownTimer(this, durationMillis)

    init {
        timer.start()
    }

    val successEvent = MutableLiveData<Event<Navigator>>()
    val successSource = successEvent

    companion object {
        enum class OtpType {
            Register,
            ForgotPassword,
            BindingBioAuth
        }

    }


    val confirmListener = SmsVerifyClickListener(this, 0)
    val resendListener = SmsVerifyClickListener(this, 1)
    val cancelListener = SmsVerifyClickListener(this, 2)

}
