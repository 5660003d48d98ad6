/*
 * Reacts to each resend result. It mirrors loading into loadingStatus and drops the source once a
 * final state arrives. On success it restarts the countdown; on error it posts the message.
 */
package com.gallatia.mobile.ui.login_fido.fragment

import androidx.lifecycle.LiveData
import com.gallatia.mobile.data.model.Resource
import com.gallatia.mobile.data.model.Status

internal class ResendResultHandler(private val viewModel: SmsVerifyDialogViewModel, private val liveData: LiveData<*>) :
    (Resource<*>) -> Unit {
    override fun invoke(resource: Resource<*>) {
        val loading = resource.status == Status.LOADING
        viewModel.loadingStatus.value = loading
        if (!loading) {
            // Once the first non-loading value has been seen, removing the source means later
            // emissions of this request are ignored.
            viewModel.loadingStatus.removeSource(liveData)
        }
        when (resource.status) {
            Status.SUCCESS -> {
                viewModel.remainingTime.value = viewModel.durationMillis
                viewModel.timer.cancel()
                viewModel.timer.start()
            }
            Status.ERROR -> {
                viewModel.errorMessage.value = resource.message ?: "Unknown Error"
            }
            else -> {

            }
        }
    }
}
