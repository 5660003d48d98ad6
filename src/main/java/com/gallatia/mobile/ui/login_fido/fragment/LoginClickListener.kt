/*
 * Routes the sign-in screen's buttons by mode: mode 0 posts a one-shot ToForgotPassword navigation
 * event. Any other mode calls onClickLogin with the stored account id, the pending state (an empty
 * string when it is null), a null argument, an error callback that forwards to showError, and
 * false.
 */
package com.gallatia.mobile.ui.login_fido.fragment

import android.view.View
import com.gallatia.mobile.utils.Event

/**
 * Login click listener.
 */
class LoginClickListener(
    private val viewModel: FidoLoginViewModel,
    private val mode: Int
) : View.OnClickListener {
    /**
     * Executes when view is clicked.
     */
    override fun onClick(view: View?) {
        when (mode) {
            // Forgot Password
            0 -> {
                viewModel.navigatorEvents.value =
                    Event(FidoLoginViewModel.Navigator.ToForgotPassword)
            }
            // Login
            else -> {
                viewModel.onClickLogin(
                    viewModel.accountId,
                    viewModel.pendingState.value.orEmpty(),
                    null,
                    { viewModel.showError(it) },
                    false
                )
            }
        }
    }
}
