package com.gallatia.mobile.ui.login_fido.fragment

import androidx.lifecycle.LiveData
import com.gallatia.mobile.data.api.ApiResponse
import com.gallatia.mobile.data.api.ApiSuccessResponse
import com.gallatia.mobile.data.constants.Statistics
import com.gallatia.mobile.data.model.request.PasswordRecoveryValidateRequest
import com.gallatia.mobile.data.model.response.OTPInfo
import com.gallatia.mobile.data.repository.base.NetworkOnlyResource

// Validates the password recovery with the user name, mobile number and the given code;
// the response carries the OTP info.
class PwrValidateResource(val model: ForgetPasswordViewModel, val code: String) :
    NetworkOnlyResource<OTPInfo, OTPInfo.Wrapper>() {

    /**
     * Issues the recovery call. User name and mobile are read from the
     * model at call time, and null values are passed through unchanged.
     */
    override fun createCall(): LiveData<ApiResponse<OTPInfo.Wrapper>> =
        model.restApiService.validatePasswordRecovery(
            model.appSettingRepository.defaultProfileId,
            PasswordRecoveryValidateRequest(
                id = model.userName.value,
                email = model.mobileNumber.value,
                stockCode = code,
                // The app hash lets SMS auto-fill match the code message.
                otpMessageSuffix = model.appSettingRepository.appHash
            ),
            Statistics.ApiKey.api_password_recovery
        )

    /**
     * Unwraps the successful response body into the OTP info that forms the resource's data.
     */
    override fun processResponse(response: ApiSuccessResponse<OTPInfo.Wrapper>): OTPInfo =
        response.body.oTPInfo

}
