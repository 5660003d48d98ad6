/*
 * Handles the result of registering the device's password credential. On code 0, a known biometric
 * type leads to the biometric confirmation step with the same tokens, and no type shows the
 * password bind success. Any other code shows the returned text.
 */
package com.gallatia.mobile.ui.login_fido.fragment

import com.gallatia.mobile.ui.login_fido.const_.FidoBioAuthType
import com.gallatia.mobile.utils.Event
import timber.log.Timber

class FidoPasswordCredentialBinding(private val bioAuthType: FidoBioAuthType?, private val model: FidoLoginViewModel, private val token:String, private val otpSessionToken:String):
    ((Int, String) -> Unit) {
    override fun invoke(code: Int, text: String) {
        when (code) {
            0 -> {
                // The type is the one captured when the registration started, not the view model's
                // current value.
                if (bioAuthType != null) {
                    model.navigatorEvents.value =
                        Event(
                            FidoLoginViewModel.Navigator.ToConfirmBioAuth(
                                token,otpSessionToken
                            )
                        )
                } else {
                    Timber.i("Device not support any Biometric Verify.")
                    model.showPasswordBindSuccess()
                }
            }

            else -> {
                model.showError(text)
            }
        }
    }
}
