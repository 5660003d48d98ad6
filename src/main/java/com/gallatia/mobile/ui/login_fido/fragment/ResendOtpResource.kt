/*
 * Asks the server to send a fresh OTP and returns the raw string body. Register and BindingBioAuth
 * share the device endpoint, which is authorised by token and carries optSessionToken in the
 * request. ForgotPassword uses the recovery endpoint with optSessionToken as a bearer header
 * instead. Every call passes the default profile id and a Statistics API key.
 */
package com.gallatia.mobile.ui.login_fido.fragment

import androidx.lifecycle.LiveData
import com.gallatia.mobile.data.api.ApiResponse
import com.gallatia.mobile.data.api.ApiSuccessResponse
import com.gallatia.mobile.data.constants.Statistics
import com.gallatia.mobile.data.model.request.OTPResendRequest
import com.gallatia.mobile.data.model.request.PasswordRecoveryResendRequest
import com.gallatia.mobile.data.repository.base.NetworkOnlyResource

/**
 * Chooses the resend endpoint by otpType. The request is issued in createCall, and no cache is
 * read here.
 */
class ResendOtpResource(private val otpType: SmsVerifyDialogViewModel.Companion.OtpType, private val viewModel: SmsVerifyDialogViewModel) :
    NetworkOnlyResource<String, String>() {
    override fun createCall(): LiveData<ApiResponse<String>> {

        val appSettingRepo = viewModel.appSettingRepository
        // The when covers all three OtpType values with no else branch, so any new value must get
        // a branch here before this compiles.
        return when (otpType) {
            SmsVerifyDialogViewModel.Companion.OtpType.Register, SmsVerifyDialogViewModel.Companion.OtpType.BindingBioAuth ->
                viewModel.restApiService.resendDeviceOtp(
                    viewModel.token,
                    appSettingRepo.defaultProfileId,
                    OTPResendRequest(viewModel.optSessionToken, appSettingRepo.appHash),
                    Statistics.ApiKey.api_register_otp_resend
                )
            SmsVerifyDialogViewModel.Companion.OtpType.ForgotPassword -> viewModel.restApiService.resendPasswordRecoveryOtp(
                "Bearer ${viewModel.optSessionToken}",
                appSettingRepo.defaultProfileId,
                // The app hash lets SMS auto-fill match the code message.
                PasswordRecoveryResendRequest(appSettingRepo.appHash),
                Statistics.ApiKey.api_password_recovery_otp_resend
            )
        }
    }

    /**
     * The body string is passed through unchanged as the result.
     */
    override fun processResponse(response: ApiSuccessResponse<String>): String {
        return response.body
    }

}
