/*
 * Turns the result of starting an OTP for biometric binding into a navigation event.
 * MoreViewModel.initOTPObserver creates it and hands it the request LiveData. Once the status
 * stops being loading, it removes that LiveData from the navigation mediator. On a success that
 * carries data, it posts a ToOTP event with the binding OTP type, the chosen biometric type, the
 * current bearer token and the returned OTP info.
 */
package com.gallatia.mobile.ui.main.more

import androidx.lifecycle.LiveData
import com.gallatia.mobile.data.model.Resource
import com.gallatia.mobile.data.model.Status
import com.gallatia.mobile.data.model.isNotLoading
import com.gallatia.mobile.data.model.response.OTPInfo
import com.gallatia.mobile.ui.login_fido.const_.FidoBioAuthType
import com.gallatia.mobile.ui.login_fido.fragment.SmsVerifyDialogViewModel
import com.gallatia.mobile.utils.Event

internal class InitOtpObserver(
    private val viewModel: MoreViewModel,
    private val loadingData: LiveData<out Any?>,
    private val bioAuthType: FidoBioAuthType?,
) : (Resource<OTPInfo>) -> Unit {
    override fun invoke(r: Resource<OTPInfo>) {
        val isLoading = r.status.isNotLoading()
        if (isLoading) {
            viewModel.navigation.removeSource(loadingData)
        }
        when (r.status) {
            Status.SUCCESS -> {
                // A success with null data posts nothing, so no OTP step is shown.
                r.data?.let {
                    // The bearer token is read when the event is built, not when the request
                    // started.
                    viewModel.navigation.setValue(
                        Event(
                            MoreViewModel.Navigator.ToOTP(
                                SmsVerifyDialogViewModel.Companion.OtpType.BindingBioAuth,
                                bioAuthType,
                                viewModel.userRepository.bearerToken,
                                it
                            )
                        )
                    )
                }
            }
            Status.LOADING -> {
            }
            Status.ERROR -> {
            }
        }
    }
}
