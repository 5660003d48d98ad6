/*
 * Handles a close or confirm button for two different fragments, chosen by mode: mode 0 treats the
 * fragment as FidoLoginFragment and finishes its activity, and any other mode treats it as
 * ResetPasswordDialogFragment and submits a new password. In the reset path the two password
 * fields are compared as plain strings. A mismatch shows a short toast, and a match starts a
 * change-password request whose result LiveData is attached to passwordResult with a
 * ResetPasswordResultHandler.
 */
package com.gallatia.mobile.ui.login_fido.fragment

import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.gallatia.mobile.android.prod.R

/**
 * FIDO close or reset click listener.
 */
class FidoCloseOrResetClickListener(
    private val mode: Int,
    /**
     * The fragment.
     */
    private val fragment: Fragment
) : View.OnClickListener {
    /**
     * Executes when view is clicked.
     */
    override fun onClick(view: View?) {
        // The casts are unchecked, so the caller must pair the mode with the matching fragment
        // type; any other pairing throws ClassCastException.
        when(mode){
            0
            ->{
                (fragment as FidoLoginFragment).activity?.finish()
            }
            else
            ->{
                (fragment as ResetPasswordDialogFragment).binding.let { binding ->
                    val password = binding.etNewPassword.text.toString()
                    val confirmPassword = binding.etConfirmPassword.text.toString()
                    if (password != confirmPassword) {
                        Toast.makeText(
                            fragment.context,
                            fragment.resources.getString(R.string.login_reset_password_different),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        val resetPasswordLiveData =
                            fragment.ChangePasswordResource(password).getResultLiveData()
                        // ResetPasswordResultHandler is given the same LiveData it is attached to
                        // through passwordResult.
                        fragment.passwordResult.addSource(
                            resetPasswordLiveData,
                            fragment.ResetPasswordResultHandler(
                                resetPasswordLiveData
                            )
                        )
                    }
                }
            }
        }
    }
}
