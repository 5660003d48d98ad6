/*
 * Ties the submit button to the terms checkbox, so the button is enabled only while the box is
 * checked.
 */
package com.gallatia.mobile.ui.login_fido.fragment

import android.widget.CompoundButton

class TncCheckedChangeListener(private val fragment: ConfirmTncBiometricAuthDialogFragment) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, checked: Boolean) {
        fragment.getBinding().btnSubmit.isEnabled = checked
    }

}
