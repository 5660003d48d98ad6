/*
 * Inserts a hyphen after the seventh character of the phone input as the user types, then writes
 * the result back into emailInput and moves the cursor to its end. lastLength holds the previous
 * length, so the hyphen is added only while the text grows.
 */
package com.gallatia.mobile.ui.login_fido.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.Ref

/**
 * Phone number format observer.
 */
class PhoneNumberFormatObserver(val lastLength: Ref.IntRef, val fragment: ForgetPasswordDialogFragment) : Observer<String> {
    /**
     * Fires when the value is changed.
     */
    override fun onChanged(s: String) {
        if (!s.contains("-") && s.length >= 7 &&
            lastLength.element < s.length
        ) {
            // Example: "12345678" becomes "1234567-8", which is then cut to maxLength characters
            // if it is longer.
            s.subSequence(0, 7).toString().plus("-").plus(
                s.substring(7)
            ).let { formatted ->
                formatted
                    .substring(
                        0,
                        if (formatted.length > fragment.viewModel.maxLength) {
                            fragment.viewModel.maxLength
                        } else {
                            formatted.length
                        }
                    ).let { cropped ->
                        fragment.binding.emailInput.setText(cropped)
                        fragment.binding.emailInput.setSelection(cropped.length)
                    }
            }
        }
        lastLength.element = s.length
    }
}
