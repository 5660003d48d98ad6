/*
 * Handles the confirm button of the biometric terms dialog. If no biometric is enrolled, it opens
 * the system security settings. When opened from the more tab, it closes the dialog and calls
 * onConfirm. Otherwise it pops the dialog off the navigation stack and asks the login view model
 * either to bind the biometric now or to start a BindingBioAuth OTP step. If navigation throws, it
 * falls back to dismiss plus onConfirm.
 */
package com.gallatia.mobile.ui.login_fido.fragment

import android.content.Intent
import android.provider.Settings
import android.view.View
import androidx.navigation.fragment.findNavController
import com.gallatia.mobile.ui.login_fido.const_.FidoBioAuthType
import timber.log.Timber

class BiometricBindClickListener(private val fragment: ConfirmTncBiometricAuthDialogFragment, private val isBioBinding: Boolean, private val token: String, private val otpToken: String) :
    View.OnClickListener {

    override fun onClick(v: View) {
        // This check runs first, so a device with nothing enrolled never reaches binding or the
        // OTP request.
        if (fragment.bioAuthType == FidoBioAuthType.NONE_ENROLLED) {
            fragment.startActivity(Intent(Settings.ACTION_SECURITY_SETTINGS))
            return
        }
        // Opened from the more tab: only dismiss and notify the caller
        if (fragment.showOtp) {
            "Binding biometric in more fragment".let { Timber.d(it) }
            fragment.dismiss()
            fragment.onConfirm?.invoke()
        } else {
            try {
                fragment.findNavController().popBackStack()
                val loginViewModel = fragment.loginFragmentVM
                if (isBioBinding) {
                    loginViewModel?.fidoBiometricAuthBinding(fragment.bioAuthType, token, otpToken, fragment.requireActivity())
                } else {
                    loginViewModel?.initOTP(
                        fragment.bioAuthType,
                        token,
                        SmsVerifyDialogViewModel.Companion.OtpType.BindingBioAuth
                    )
                }
            } catch (ignored: Exception) {
                fragment.dismiss()
                fragment.onConfirm?.invoke()
            }
        }
    }

}
