package com.gallatia.mobile.ui.login_fido.fragment

import androidx.lifecycle.LiveData
import com.gallatia.mobile.data.model.Resource
import com.gallatia.mobile.data.model.Status
import com.gallatia.mobile.utils.Event

/**
 * Handles verify results. Once a status other than LOADING arrives, liveData is detached so it no
 * longer drives the spinner.
 */
internal class ConfirmResultHandler(private val viewModel: SmsVerifyDialogViewModel, private val liveData: LiveData<*>) :
    (Resource) -> Unit {
    override fun invoke(resource: Resource) {
        val loading = resource.status == Status.LOADING
        viewModel.loadingStatus.value = loading
        if (!loading) {
            viewModel.loadingStatus.removeSource(liveData)
        }
        when (resource.status) {
            Status.SUCCESS -> {
                // Wraps the result in a one-shot Event carrying the type and both tokens.
                viewModel.successEvent.value = Event(SmsVerifyDialogViewModel.Navigator.OTPSuccess(viewModel.otpType, viewModel.token, viewModel.optSessionToken))
            }

            Status.ERROR -> {
                // A null message shows "Unknown Error".
                viewModel.errorMessage.value = resource.message ?: "Unknown Error"
            }

            else -> {

            }
        }
    }

}
