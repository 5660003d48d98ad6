/*
 * Two handlers turn each status update of a request into view model state. Each one sets a loading
 * flag from the LOADING status. On the first other status it removes its source from that flag's
 * mediator, since it expects that source to be registered there. It then maps SUCCESS or ERROR
 * onto the model's events. ConfirmResultHandler serves ForgetPasswordViewModel and sends an OTP
 * dialog event or a toast. VerifyResultHandler serves SmsVerifyDialogViewModel and sends a success
 * event or an error message.
 */
package com.gallatia.mobile.ui.login_fido.fragment

import androidx.lifecycle.LiveData
import com.gallatia.mobile.data.model.Resource
import com.gallatia.mobile.data.model.Status
import com.gallatia.mobile.data.model.response.OTPInfo
import com.gallatia.mobile.utils.Event

internal class ConfirmResultHandler(
    val model: ForgetPasswordViewModel,
    val data: LiveData<Resource<OTPInfo>>
) : Function1<Resource<OTPInfo>, Unit> {
    override fun invoke(resource: Resource<OTPInfo>) {
        val loading = resource.status == Status.LOADING
        model.loading.value = loading
        if (!loading) {
            // Once a result is final, later emissions of data no longer reach this handler through
            // the mediator, so the outcome is delivered only once.
            model.loading.removeSource(data)
        }
        when (resource.status) {
            Status.ERROR -> {
                model.navigationEvents.value =
                    Event(
                        ForgetPasswordViewModel.Navigator.ShowToast(
                            resource.message ?: "Unknown Error"
                        )
                    )
            }
            Status.LOADING -> {}
            Status.SUCCESS -> {
                resource.data?.let { otpInfo ->
                    model.navigationEvents.value =
                        Event(ForgetPasswordViewModel.Navigator.ToOTPDialog(otpInfo))
                } ?: let {
                    // A SUCCESS that carries no data still shows a toast: the resource message if
                    // there is one, or the fixed fallback text.
                    model.navigationEvents.value =
                        Event(
                            ForgetPasswordViewModel.Navigator.ShowToast(
                                resource.message ?: "result data is null"
                            )
                        )
                }
            }
        }
    }
}

internal class VerifyResultHandler(private val viewModel: SmsVerifyDialogViewModel, private val liveData: LiveData<*>) :
    (Resource<*>) -> Unit {
    override fun invoke(resource: Resource<*>) {
        val loading = resource.status == Status.LOADING
        viewModel.loadingStatus.value = loading
        if (!loading) {
            viewModel.loadingStatus.removeSource(liveData)
        }
        when (resource.status) {
            Status.SUCCESS -> {
                // The type and both tokens are read from the view model when success arrives, not
                // when the handler was made.
                viewModel.successEvent.value = Event(SmsVerifyDialogViewModel.Navigator.OTPSuccess(viewModel.otpType, viewModel.token, viewModel.optSessionToken))
            }

            Status.ERROR -> {
                viewModel.errorMessage.value = resource.message ?: "Unknown Error"
            }

            else -> {

            }
        }
    }

}
