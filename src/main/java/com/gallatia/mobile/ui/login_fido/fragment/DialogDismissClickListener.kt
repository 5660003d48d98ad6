/*
 * Finishes the fragment's host activity when a dialog button is pressed. Modes 0, 1 and any other
 * value all lead to the same finish call, and nothing happens if the fragment has no activity.
 */
package com.gallatia.mobile.ui.login_fido.fragment

import android.content.DialogInterface

/**
 * Dialog dismiss click listener.
 */
class DialogDismissClickListener(
    /**
     * The fragment.
     */
    private val fragment: FidoLoginFragment,
    private val mode: Int,
) : DialogInterface.OnClickListener {
    /**
     * Executes when dialog button is clicked.
     */
    override fun onClick(dialog: DialogInterface?, i: Int) {
        when(mode){
            0 -> {
                fragment.activity?.finish()
            }
            1 -> {
                fragment.activity?.finish()
            }
            else -> {
                fragment.activity?.finish()
            }
        }
    }
}
