/*
 * Handles the dismiss button of the biometric terms dialog. When opened from the more tab, it only
 * closes the dialog. Otherwise it pops the dialog and tells the login view model to show the
 * password-bind success or to finish. If navigation throws, it falls back to a plain dismiss.
 */
package com.gallatia.mobile.ui.login_fido.fragment

import android.view.View
import androidx.navigation.fragment.findNavController
import com.gallatia.mobile.utils.Event
import timber.log.Timber

class DismissClickListener(private val fragment: ConfirmTncBiometricAuthDialogFragment, private val isConfirmed: Boolean) :
    View.OnClickListener {
    override fun onClick(v: View) {
        if (fragment.showOtp) {
            "MoreFragment: dismiss ConfirmTncBiometric Dialog".let { Timber.d(it) }
            fragment.dismiss()
        } else {
            try {
                fragment.findNavController().popBackStack()
                val loginViewModel = fragment.loginFragmentVM
                if (isConfirmed) {
                    loginViewModel?.showPasswordBindSuccess()
                } else {
                    loginViewModel?.navigateWithActions(Event(FidoLoginViewModel.Navigator.Finish))
                }
            } catch (ignored: Exception) {
                fragment.dismiss()
            }
        }
    }

}
