/*
 * One observer class serves two dialogs, chosen by viewType. With 0, the value is a flag that
 * clears the biometric setup dialog's password. With any other value, it sets the visibility of
 * the reset-password dialog's loading overlay.
 */
package com.gallatia.mobile.ui.login_fido.fragment

import android.view.View
import androidx.lifecycle.Observer
import com.gallatia.mobile.ui.base.BaseDialogFragment

class DialogObserver(private val dialogFragment: BaseDialogFragment, private val viewType: Int) :
    Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (viewType) {
            0 -> {
                // The casts assume each viewType is paired with its matching dialog; any other
                // pairing throws ClassCastException.
                val fragment = dialogFragment as FidoBioAuthRegisterSetupDialogFragment
                var clear = value as Boolean
                if (clear) {
                    fragment.viewModel.password.value = ""
                }
            }
            else -> {
                val fragment = dialogFragment as ResetPasswordDialogFragment
                val enableLeakButton = value as Boolean
                fragment.binding.loadingState.root.visibility = if (enableLeakButton) View.VISIBLE else View.GONE
            }
        }
    }

}
