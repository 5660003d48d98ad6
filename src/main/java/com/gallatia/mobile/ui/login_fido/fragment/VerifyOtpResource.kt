/*
 * Checks the code the user typed against the server and returns the response body as a string.
 * Register and BindingBioAuth go to the device endpoint, with token in the call and
 * optSessionToken inside the request. ForgotPassword uses the recovery endpoint, with
 * optSessionToken as a bearer header and optToken set to null.
 */
package com.gallatia.mobile.ui.login_fido.fragment

import androidx.lifecycle.LiveData
import com.gallatia.mobile.data.api.ApiResponse
import com.gallatia.mobile.data.api.ApiSuccessResponse
import com.gallatia.mobile.data.constants.Statistics
import com.gallatia.mobile.data.model.request.OTPVerifyRequest
import com.gallatia.mobile.data.repository.base.NetworkOnlyResource

class VerifyOtpResource(private val otpType: SmsVerifyDialogViewModel.Companion.OtpType, private val viewModel: SmsVerifyDialogViewModel) :
    NetworkOnlyResource<String, String>() {
    override fun createCall(): LiveData<ApiResponse<String>> {
        return when (otpType) {
            // In both branches the code is read from otpInput at the moment createCall runs, and a
            // null input is sent as an empty string.
            SmsVerifyDialogViewModel.Companion.OtpType.Register, SmsVerifyDialogViewModel.Companion.OtpType.BindingBioAuth ->
                viewModel.restApiService.verifyDeviceOtp(
                    viewModel.token,
                    viewModel.appSettingRepository.defaultProfileId,
                    OTPVerifyRequest(
                        otp = viewModel.otpInput.value ?: "",
                        optToken = viewModel.optSessionToken
                    ),
                    Statistics.ApiKey.api_register_otp_verify
                )
            SmsVerifyDialogViewModel.Companion.OtpType.ForgotPassword -> viewModel.restApiService.verifyPasswordRecoveryOtp(
                "Bearer ${viewModel.optSessionToken}",
                viewModel.appSettingRepository.defaultProfileId,
                OTPVerifyRequest(
                    otp = viewModel.otpInput.value ?: "",
                    optToken = null
                ),
                Statistics.ApiKey.api_password_recovery_otp_verify
            )
        }
    }

    /**
     * The body is returned as it is.
     */
    override fun processResponse(response: ApiSuccessResponse<String>): String {
        return response.body
    }

}
