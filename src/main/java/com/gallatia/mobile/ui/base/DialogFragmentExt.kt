package com.gallatia.mobile.ui.base

import androidx.fragment.app.DialogFragment

/**
 * Dismisses the dialog if it is still added; [allowStateLoss] lets it close after the host has
 * saved its state, where a plain dismiss would throw.
 */
fun DialogFragment.dismissSafely(allowStateLoss: Boolean = false) {
    if (!isAdded) return
    if (allowStateLoss) dismissAllowingStateLoss() else dismiss()
}
