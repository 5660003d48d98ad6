/*
 * Maps the result code of a biometric sign-in to what the login screen shows next. Code 0 finishes
 * the login through the view model's pending action prompts. Codes 7, 98 and 99 also log the
 * failure and delete the credential, then show a fixed message. Any other code shows the returned
 * text.
 */
package com.gallatia.mobile.ui.login_fido.fragment

import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.ui.debug.BiometricUserConsentUI
import com.gallatia.mobile.utils.Event

internal class AuthWithBiometricCallback(
    private val model: FidoLoginViewModel,
    private val accountId: String,
    private val ui: BiometricUserConsentUI?
) :
    ((Int, String) -> Unit
    ) {
    override fun invoke(code: Int, text: String) {
        when (code) {
            0 -> {
                model.navigateWithActions(Event(FidoLoginViewModel.Navigator.Finish))
            }
            7, 98, 99 -> {
                // Record the failure and drop the stored biometric credential
                model.recordBioAuthError(accountId, code, text)
                model.userRepository.deleteCredential(accountId)
                // Each of the three codes picks its own string resource, so a new code here also
                // needs its own branch.
                val dialogMessage = when(code) {
                    7 -> R.string.biometric_auth_error_13
                    98 -> R.string.biometric_auth_error_8
                    else -> R.string.biometric_auth_error_9
                }
                // When there is no consent UI or it has no activity, the string cannot be resolved
                // and the plain "Error" text is shown.
                model.showError(ui?.activity?.getString(dialogMessage) ?: "Error")
            }
            else -> {
                model.showError(text)
            }
        }
    }
}
