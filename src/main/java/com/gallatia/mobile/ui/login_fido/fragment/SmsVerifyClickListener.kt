/*
 * Dispatches the SMS verification dialog's buttons by mode: 0 verifies the entered code, 1 posts a
 * Dismiss event, and any other value resends the code. Verify and resend each clear errorMessage
 * and build a request from otpType and the view model. They then attach its result LiveData to
 * loadingStatus with a handler that is also given that LiveData.
 */
package com.gallatia.mobile.ui.login_fido.fragment

import android.view.View
import com.gallatia.mobile.utils.Event

/**
 * SMS verify click listener.
 */
class SmsVerifyClickListener(
    /**
     * The view model.
     */
    private val viewModel: SmsVerifyDialogViewModel,
    /**
     * The mode.
     */
    private val mode: Int
) : View.OnClickListener {
    /**
     * Executes when view is clicked.
     */
    override fun onClick(view: View?) {
        when(mode){
            0 ->
            {
                // Verify
                viewModel.errorMessage.value = ""
                val verifyLiveData = VerifyOtpResource(
                    viewModel.otpType,
                    viewModel
                ).getResultLiveData()
                viewModel.loadingStatus.addSource(
                    verifyLiveData,
                    VerifyResultHandler(
                        viewModel,
                        verifyLiveData
                    )
                )
            }
            1 ->
            {
                // Dismiss dialog
                viewModel.successEvent.value = Event(SmsVerifyDialogViewModel.Navigator.Dismiss)
            }
            else ->
            {
                // Resend
                if ((viewModel.remainingTime.value ?: 0L) <= 0L) {
                    // Resend runs only once remainingTime is zero or below, with null counted as
                    // zero. While the countdown runs, the click does nothing and the old error
                    // stays.
                    viewModel.errorMessage.value = ""
                    val resendLiveData = ResendOtpResource(
                        viewModel.otpType,
                        viewModel
                    ).getResultLiveData()
                    viewModel.loadingStatus.addSource(
                        resendLiveData,
                        ResendResultHandler(
                            viewModel,
                            resendLiveData
                        )
                    )
                }
            }
        }
    }
}
