/*
 * Handles the confirm and cancel views of the push-auth dialog. Type 0 asks the server for
 * assertion options for the view model's account, sending the device id, device token and
 * manufacturer. It records the call's hash in the repository's pendingCalls set and enqueues the
 * call with VerifyPushAuthCallback. That callback reports back through onResult, which turns the
 * result into a Success or error-dialog event. Any other type only posts CancelClicked, so the
 * observer of navigatorEvents decides how the dialog closes.
 */
package com.gallatia.mobile.ui.main.dialog

import android.os.Build
import android.view.View

import androidx.lifecycle.MediatorLiveData

import com.gallatia.mobile.data.constants.Statistics
import com.gallatia.mobile.data.model.fido.AssertionOptionsResponse
import com.gallatia.mobile.data.model.fido.MakeAssertionOptionsRequest
import com.gallatia.mobile.data.repository.VerifyPushAuthCallback
import com.gallatia.mobile.ui.main.dialog.PushAuthDialogViewModel.Navigator
import com.gallatia.mobile.utils.Event

import java.util.HashSet

import retrofit2.Call

class PushAuthClickListener(
    private val viewModel: PushAuthDialogViewModel,
    private val type: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                // Code 0 becomes Success. Any other code becomes ShowErrorDialog with the given
                // message; for example, code 2 with message "expired" shows "expired".
                val onResult: (Int, String) -> Unit = { code, message ->
                    viewModel.navigatorEvents.postValue(
                        if (code == 0) {
                            Event(Navigator.Success)
                        } else {
                            Event(Navigator.ShowErrorDialog(message))
                        }
                    )
                }
                val userRepository = viewModel.userRepo
                val accountId = viewModel.accountId
                val sessionId = viewModel.sessionId
                val lang = viewModel.lang
                val appSettingRepository = userRepository.appSettingRepository
                val deviceId = appSettingRepository.deviceId
                // If the token LiveData has not been loaded yet, both resource and deviceToken are
                // null, and null is passed to the API.
                val resource = appSettingRepository.deviceToken.value
                val deviceToken = resource?.data
                val manufacturer = Build.MANUFACTURER
                val request = MakeAssertionOptionsRequest(accountId, false)
                val call: Call<AssertionOptionsResponse.Wrapper> =
                    userRepository.restApiService.makeAssertionOptions(
                        lang,
                        deviceId,
                        manufacturer,
                        deviceToken,
                        request,
                        Statistics.ApiKey.api_assertion_options,
                    )
                // Register the call among the repository's pending requests
                val pendingCalls: MediatorLiveData<HashSet<Int>> = userRepository.pendingCalls
                // If pendingCalls has no value yet, callHashes is null: the add is skipped, null
                // is written back, and the call is not tracked.
                val callHashes = pendingCalls.value
                callHashes?.add(call.hashCode())
                // The set is changed in place, so writing it back is what notifies observers of
                // the change.
                pendingCalls.value = callHashes
                // The request runs asynchronously. The callback receives the localized resources
                // so its messages follow the dialog's language.
                call.enqueue(
                    VerifyPushAuthCallback(
                        userRepository,
                        onResult,
                        accountId,
                        sessionId,
                        lang,
                        viewModel.resources,
                    )
                )
            }

            else -> {
                // Cancel does not dismiss anything itself; it only posts an event for the
                // observer.
                viewModel.navigatorEvents.postValue(Event(Navigator.CancelClicked))
            }
        }
    }
}
