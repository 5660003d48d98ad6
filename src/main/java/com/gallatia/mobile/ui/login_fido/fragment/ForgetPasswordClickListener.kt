package com.gallatia.mobile.ui.login_fido.fragment

import android.view.View
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.utils.Event

/**
 * Forget password click listener.
 */
class ForgetPasswordClickListener(
    private val viewModel: ForgetPasswordViewModel,
    private val mode: Int
) : View.OnClickListener {
    /**
     * Executes when dialog button is clicked.
     */
    override fun onClick(view: View?) {
        when(mode){
            0 ->
            {
                // Check if a selected option is RadioButton "Question".
                val isQuestion = viewModel.isRadioChecked.value == true
                // When Question is not selected, the code is always sent as empty, whatever was
                // typed.
                val confirmCode = if (isQuestion) viewModel.confirmCode.value.orEmpty() else ""
                // Question selected with an empty code shows a hint toast and skips validation.
                if (isQuestion && confirmCode.isEmpty()) {
                    // Case of "Question" selected but no question is input.
                    viewModel.navigationEvents.value =
                        Event(
                            ForgetPasswordViewModel.Navigator.ShowToast(
                                viewModel.resources.getString(
                                    R.string.forgot_password_question_hint
                                )
                            )
                        )
                } else {
                    // Call password reset validation.
                    val resetPasswordValidateLiveData = PwrValidateResource(
                        viewModel,
                        confirmCode
                    ).getResultLiveData()
                    // ConfirmResultHandler is given the same LiveData it observes through the loading
                    // mediator.
                    viewModel.loading.addSource(
                        resetPasswordValidateLiveData,
                        ConfirmResultHandler(
                            viewModel,
                            resetPasswordValidateLiveData
                        )
                    )
                }
            }
            else
            ->
            {
                // Every mode other than 0 dismisses without validating.
                viewModel.navigationEvents.value = Event(ForgetPasswordViewModel.Navigator.Dismiss)
            }
        }
    }
}
