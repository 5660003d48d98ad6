/*
 * Handles the two buttons of the push-auth dialog. Type 0 builds a reject request from the
 * fragment's view model, using its account id, device id and session id, and sends it inside that
 * view model's viewModelScope. It then posts either Cancel or an error-dialog event to
 * navigatorEvents, which the dialog observes. Any other type only dismisses the fragment.
 */
package com.gallatia.mobile.ui.main.dialog

import android.content.DialogInterface

import androidx.lifecycle.viewModelScope

import com.gallatia.mobile.data.constants.Statistics
import com.gallatia.mobile.data.model.request.RejectPushAuthRequest
import com.gallatia.mobile.ui.main.dialog.PushAuthDialogViewModel.Navigator
import com.gallatia.mobile.utils.Event
import com.gallatia.mobile.utils.ext.extractErrorMessage

import kotlinx.coroutines.launch

import timber.log.Timber

class PushAuthButtonListener(
    private val fragment: PushAuthDialogFragment,
    private val type: Int,
) : DialogInterface.OnClickListener {
    /**
     * The dialog and button id are ignored: the branch depends only on the type fixed at
     * construction, so each button needs its own instance.
     */
    override fun onClick(dialog: DialogInterface, id: Int) {
        when (type) {
            0 -> {
                fragment.viewModel.apply {
                    viewModelScope.launch {
                        try {
                            val rejectRequest = RejectPushAuthRequest(
                                accountID = accountId,
                                deviceUUID = appSettingRepository.deviceId,
                                sessionID = sessionId,
                            )
                            // The call suspends and returns a response object, so a non-success
                            // HTTP status arrives here as a value, not as an exception.
                            val rejectResponse =
                                restApiService.rejectPushAuth(
                                    lang,
                                    rejectRequest,
                                    Statistics.ApiKey.api_reject_push_auth,
                                )
                            if (rejectResponse.isSuccessful) {
                                navigatorEvents.postValue(Event(Navigator.Cancel))
                            } else {
                                // The error body is turned into display text by
                                // extractErrorMessage and carried in the ShowErrorDialog event.
                                navigatorEvents.postValue(
                                    Event(
                                        Navigator.ShowErrorDialog(
                                            extractErrorMessage(rejectResponse.errorBody()),
                                        ),
                                    ),
                                )
                            }
                        } catch (e: Throwable) {
                            // Network or parsing failures are only logged, and no navigation event
                            // is posted in that case.
                            Timber.e(e)
                        }
                    }
                }
            }
            else -> this.fragment.dismiss()
        }
    }
}
